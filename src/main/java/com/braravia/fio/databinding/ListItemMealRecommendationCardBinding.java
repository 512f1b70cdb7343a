/*
 * Gives typed access to the list_item_meal_recommendation_card layout: a ConstraintLayout root
 * with a background image, a premium icon, an included free-label layout, and subtitle and title
 * text views. inflate creates the tree and hands it to bind. bind finds each child by id in a
 * fixed order and wraps the free-label view in its own ContentFreeLabelBinding. Only then does it
 * build the object, so an instance always has every reference set. A missing id makes bind throw
 * instead of returning a partial binding.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;

public final class ListItemMealRecommendationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMealRecommendationCardBg;

  @NonNull
  public final ImageView ivMealRecommendationCardPremiumIcon;

  /**
   * Holds the nested binding rather than a plain View, so the views inside the included label are
   * reached through this field.
   */
  @NonNull
  public final ContentFreeLabelBinding tvMealRecommendationCardFreeLabel;

  @NonNull
  public final CircularStdBookTextView tvMealRecommendationCardSubtitle;

  @NonNull
  public final CircularStdBoldTextView tvMealRecommendationCardTitle;

  /**
   * Only bind calls this, after every lookup and the nested bind have succeeded.
   */
  private ListItemMealRecommendationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMealRecommendationCardBg,
      @NonNull ImageView ivMealRecommendationCardPremiumIcon,
      @NonNull ContentFreeLabelBinding tvMealRecommendationCardFreeLabel,
      @NonNull CircularStdBookTextView tvMealRecommendationCardSubtitle,
      @NonNull CircularStdBoldTextView tvMealRecommendationCardTitle) {
    this.rootView = rootView;
    this.ivMealRecommendationCardBg = ivMealRecommendationCardBg;
    this.ivMealRecommendationCardPremiumIcon = ivMealRecommendationCardPremiumIcon;
    this.tvMealRecommendationCardFreeLabel = tvMealRecommendationCardFreeLabel;
    this.tvMealRecommendationCardSubtitle = tvMealRecommendationCardSubtitle;
    this.tvMealRecommendationCardTitle = tvMealRecommendationCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMealRecommendationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no layout params from a parent
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMealRecommendationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attaching is done by the
    // explicit addView below. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.list_item_meal_recommendation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMealRecommendationCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before looking it up. For example, if both images are found but the
    // free-label view is not, the break leaves id at R.id.tv_meal_recommendation_card_free_label,
    // and subtitle and title are never checked.
    missingId: {
      id = R.id.iv_meal_recommendation_card_bg;
      ImageView ivMealRecommendationCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMealRecommendationCardBg == null) {
        break missingId;
      }

      id = R.id.iv_meal_recommendation_card_premium_icon;
      ImageView ivMealRecommendationCardPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMealRecommendationCardPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tv_meal_recommendation_card_free_label;
      // Typed as a plain View because only ContentFreeLabelBinding.bind needs its concrete type.
      View tvMealRecommendationCardFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMealRecommendationCardFreeLabel == null) {
        break missingId;
      }
      // The nested bind runs before the subtitle and title lookups, so any exception it throws
      // reaches the caller first, even when those later views are also missing.
      ContentFreeLabelBinding binding_tvMealRecommendationCardFreeLabel = ContentFreeLabelBinding.bind(tvMealRecommendationCardFreeLabel);

      id = R.id.tv_meal_recommendation_card_subtitle;
      CircularStdBookTextView tvMealRecommendationCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealRecommendationCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_meal_recommendation_card_title;
      CircularStdBoldTextView tvMealRecommendationCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealRecommendationCardTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here.
      return new ListItemMealRecommendationCardBinding((ConstraintLayout) rootView,
          ivMealRecommendationCardBg, ivMealRecommendationCardPremiumIcon,
          binding_tvMealRecommendationCardFreeLabel, tvMealRecommendationCardSubtitle,
          tvMealRecommendationCardTitle);
    }
    // Reached only through a break. The id is converted to its resource name so the message names
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
