/*
 * Binds the fragment_meal_recommendation_tab layout, whose root ConstraintLayout is exposed both
 * through getRoot() and as clMealRecommendationTab. bind casts the root, then looks up an image
 * view and three text views by id. If any of them is absent it throws, naming the first missing
 * one; otherwise it builds the binding.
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
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class FragmentMealRecommendationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout clMealRecommendationTab;

  @NonNull
  public final ImageView ivMealRecommendationTab;

  @NonNull
  public final CircularStdBookTextView tvMealRecommendationTabDescription;

  @NonNull
  public final CircularStdMediumTextView tvMealRecommendationTabImageTitle;

  @NonNull
  public final CircularStdMediumTextView tvMealRecommendationTabTitle;

  private FragmentMealRecommendationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMealRecommendationTab, @NonNull ImageView ivMealRecommendationTab,
      @NonNull CircularStdBookTextView tvMealRecommendationTabDescription,
      @NonNull CircularStdMediumTextView tvMealRecommendationTabImageTitle,
      @NonNull CircularStdMediumTextView tvMealRecommendationTabTitle) {
    this.rootView = rootView;
    this.clMealRecommendationTab = clMealRecommendationTab;
    this.ivMealRecommendationTab = ivMealRecommendationTab;
    this.tvMealRecommendationTabDescription = tvMealRecommendationTabDescription;
    this.tvMealRecommendationTabImageTitle = tvMealRecommendationTabImageTitle;
    this.tvMealRecommendationTabTitle = tvMealRecommendationTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealRecommendationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when attachToParent is true,
   * so bind always receives the layout root. In that case parent must be non-null.
   */
  @NonNull
  public static FragmentMealRecommendationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meal_recommendation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealRecommendationTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even when child views are also missing.
      ConstraintLayout clMealRecommendationTab = (ConstraintLayout) rootView;

      // Only these four child ids are checked. The root is never looked up by id, so it needs no
      // id for bind to succeed.
      id = R.id.iv_meal_recommendation_tab;
      ImageView ivMealRecommendationTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMealRecommendationTab == null) {
        break missingId;
      }

      id = R.id.tv_meal_recommendation_tab_description;
      CircularStdBookTextView tvMealRecommendationTabDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMealRecommendationTabDescription == null) {
        break missingId;
      }

      id = R.id.tv_meal_recommendation_tab_image_title;
      CircularStdMediumTextView tvMealRecommendationTabImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealRecommendationTabImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_meal_recommendation_tab_title;
      CircularStdMediumTextView tvMealRecommendationTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealRecommendationTabTitle == null) {
        break missingId;
      }

      // The two CircularStdMediumTextView arguments share a type, so only their order here ties
      // the image title and the tab title to the correct fields.
      return new FragmentMealRecommendationTabBinding((ConstraintLayout) rootView,
          clMealRecommendationTab, ivMealRecommendationTab, tvMealRecommendationTabDescription,
          tvMealRecommendationTabImageTitle, tvMealRecommendationTabTitle);
    }
    // Names the first missing child, such as "com.braravia.fio:id/iv_meal_recommendation_tab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
