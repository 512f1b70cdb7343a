/*
 * Wraps one premium-content benefit row, a RelativeLayout holding an icon ImageView, a description
 * text view and a title text view. inflate builds the row from
 * R.layout.adapter_item_premium_content_benefit and passes it to bind. bind checks each of the
 * three children in a fixed order and returns a binding only when all are found. The public fields
 * are final, so a binding stays tied to one inflated row for its whole life.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;

public final class AdapterItemPremiumContentBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPremiumContentBenefitIcon;

  @NonNull
  public final CircularStdBookTextView tvPremiumContentBenefitDescription;

  @NonNull
  public final CircularStdBoldTextView tvPremiumContentBenefitTitle;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private AdapterItemPremiumContentBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPremiumContentBenefitIcon,
      @NonNull CircularStdBookTextView tvPremiumContentBenefitDescription,
      @NonNull CircularStdBoldTextView tvPremiumContentBenefitTitle) {
    this.rootView = rootView;
    this.ivPremiumContentBenefitIcon = ivPremiumContentBenefitIcon;
    this.tvPremiumContentBenefitDescription = tvPremiumContentBenefitDescription;
    this.tvPremiumContentBenefitTitle = tvPremiumContentBenefitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPremiumContentBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the row gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPremiumContentBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields the same root either way, so
    // bind always receives the row itself and not the parent.
    View root = inflater.inflate(R.layout.adapter_item_premium_content_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPremiumContentBenefitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run icon, then description, then title, and the first miss ends the block. If
    // both the description and the title are absent, id still holds
    // tv_premium_content_benefit_description, so only that name reaches the exception.
    missingId: {
      id = R.id.iv_premium_content_benefit_icon;
      ImageView ivPremiumContentBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumContentBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tv_premium_content_benefit_description;
      CircularStdBookTextView tvPremiumContentBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumContentBenefitDescription == null) {
        break missingId;
      }

      id = R.id.tv_premium_content_benefit_title;
      CircularStdBoldTextView tvPremiumContentBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumContentBenefitTitle == null) {
        break missingId;
      }

      // Any root other than a RelativeLayout makes this cast throw ClassCastException.
      return new AdapterItemPremiumContentBenefitBinding((RelativeLayout) rootView,
          ivPremiumContentBenefitIcon, tvPremiumContentBenefitDescription,
          tvPremiumContentBenefitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
