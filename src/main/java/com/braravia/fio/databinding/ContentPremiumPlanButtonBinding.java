/*
 * Holds typed references to the icon, title, tagline, weekly price and total amount views of the
 * content_premium_plan_button layout, so callers need no repeated lookups. Both inflate overloads
 * build the layout from R.layout.content_premium_plan_button and pass its root to bind. bind finds
 * each child by id in a fixed order, then either builds the binding or throws an exception that
 * names the first id it could not find. The private constructor sets every field once, and the
 * fields never change after that.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;

public final class ContentPremiumPlanButtonBinding implements ViewBinding {
  /**
   * Top view of the layout. It is typed as LinearLayout because bind casts the root to that class,
   * so a layout with any other root element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView premiumPlanIcon;

  @NonNull
  public final CircularStdBoldTextView premiumPlanPricingPerWeek;

  @NonNull
  public final TextView premiumPlanTagline;

  @NonNull
  public final CircularStdBoldTextView premiumPlanTitle;

  @NonNull
  public final CircularStdBoldTextView premiumPlanTotalAmount;

  private ContentPremiumPlanButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView premiumPlanIcon, @NonNull CircularStdBoldTextView premiumPlanPricingPerWeek,
      @NonNull TextView premiumPlanTagline, @NonNull CircularStdBoldTextView premiumPlanTitle,
      @NonNull CircularStdBoldTextView premiumPlanTotalAmount) {
    this.rootView = rootView;
    this.premiumPlanIcon = premiumPlanIcon;
    this.premiumPlanPricingPerWeek = premiumPlanPricingPerWeek;
    this.premiumPlanTagline = premiumPlanTagline;
    this.premiumPlanTitle = premiumPlanTitle;
    this.premiumPlanTotalAmount = premiumPlanTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPremiumPlanButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPremiumPlanButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_premium_plan_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPremiumPlanButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in field order. If premium_plan_icon is found but
    // premium_plan_pricing_per_week is not, id still holds R.id.premium_plan_pricing_per_week when
    // the break runs, and the last three views are never searched.
    missingId: {
      id = R.id.premium_plan_icon;
      ImageView premiumPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanIcon == null) {
        break missingId;
      }

      id = R.id.premium_plan_pricing_per_week;
      CircularStdBoldTextView premiumPlanPricingPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanPricingPerWeek == null) {
        break missingId;
      }

      id = R.id.premium_plan_tagline;
      TextView premiumPlanTagline = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanTagline == null) {
        break missingId;
      }

      id = R.id.premium_plan_title;
      CircularStdBoldTextView premiumPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanTitle == null) {
        break missingId;
      }

      id = R.id.premium_plan_total_amount;
      CircularStdBoldTextView premiumPlanTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlanTotalAmount == null) {
        break missingId;
      }

      // Reached only when all five lookups return a view.
      return new ContentPremiumPlanButtonBinding((LinearLayout) rootView, premiumPlanIcon,
          premiumPlanPricingPerWeek, premiumPlanTagline, premiumPlanTitle, premiumPlanTotalAmount);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/premium_plan_pricing_per_week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
