/*
 * Gives typed access to the list_item_meal_recommendation_category layout: a LinearLayout root
 * with a sub-action button, a RecyclerView and a title text view. Both inflate overloads end in
 * bind. bind finds the three children by id and creates an instance only when all are present. A
 * missing child stops bind with an exception, so callers never receive a binding with a null view.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookButton;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ListItemMealRecommendationCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdBookButton bMealRecommendationCategorySubAction;

  @NonNull
  public final RecyclerView rvMealRecommendationCategory;

  @NonNull
  public final WorkSansMediumTextView tvMealRecommendationCategoryTitle;

  /**
   * Private, so every instance comes from bind and holds views already confirmed to exist.
   */
  private ListItemMealRecommendationCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdBookButton bMealRecommendationCategorySubAction,
      @NonNull RecyclerView rvMealRecommendationCategory,
      @NonNull WorkSansMediumTextView tvMealRecommendationCategoryTitle) {
    this.rootView = rootView;
    this.bMealRecommendationCategorySubAction = bMealRecommendationCategorySubAction;
    this.rvMealRecommendationCategory = rvMealRecommendationCategory;
    this.tvMealRecommendationCategoryTitle = tvMealRecommendationCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMealRecommendationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no parent layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMealRecommendationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attaching is done by the
    // explicit addView below. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.list_item_meal_recommendation_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMealRecommendationCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order button, RecyclerView, title. If the button alone is missing, the
    // break happens on the first step, with id still
    // R.id.b_meal_recommendation_category_sub_action, even if the others are missing too.
    missingId: {
      id = R.id.b_meal_recommendation_category_sub_action;
      CircularStdBookButton bMealRecommendationCategorySubAction = ViewBindings.findChildViewById(rootView, id);
      if (bMealRecommendationCategorySubAction == null) {
        break missingId;
      }

      id = R.id.rv_meal_recommendation_category;
      RecyclerView rvMealRecommendationCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvMealRecommendationCategory == null) {
        break missingId;
      }

      id = R.id.tv_meal_recommendation_category_title;
      WorkSansMediumTextView tvMealRecommendationCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealRecommendationCategoryTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ListItemMealRecommendationCategoryBinding((LinearLayout) rootView,
          bMealRecommendationCategorySubAction, rvMealRecommendationCategory,
          tvMealRecommendationCategoryTitle);
    }
    // Reached only through a break. The id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
