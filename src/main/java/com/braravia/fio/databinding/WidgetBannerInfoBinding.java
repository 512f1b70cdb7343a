/*
 * Gives typed access to a banner layout's image, title and description views, held under a
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * also wraps an existing tree. Each child is resolved once, and the first missing one stops
 * construction with an exception naming its id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class WidgetBannerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerInfo;

  @NonNull
  public final CircularStdBookTextView tvBannerInfoDescription;

  @NonNull
  public final CircularStdMediumTextView tvBannerInfoTitle;

  private WidgetBannerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBannerInfo,
      @NonNull CircularStdBookTextView tvBannerInfoDescription,
      @NonNull CircularStdMediumTextView tvBannerInfoTitle) {
    this.rootView = rootView;
    this.ivBannerInfo = ivBannerInfo;
    this.tvBannerInfoDescription = tvBannerInfoDescription;
    this.tvBannerInfoTitle = tvBannerInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done below, so bind gets the layout root. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order image, description, then title, and only the first absent id reaches
    // the message.
    missingId: {
      id = R.id.iv_banner_info;
      ImageView ivBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerInfo == null) {
        break missingId;
      }

      id = R.id.tv_banner_info_description;
      // The generic lookup casts on assignment, so a view of another class here throws
      // ClassCastException.
      CircularStdBookTextView tvBannerInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_banner_info_title;
      CircularStdMediumTextView tvBannerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerInfoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WidgetBannerInfoBinding((LinearLayout) rootView, ivBannerInfo,
          tvBannerInfoDescription, tvBannerInfoTitle);
    }
    // For example, a missing title gives a message ending in
    // com.braravia.fio:id/tv_banner_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
