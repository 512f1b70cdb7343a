/*
 * Binds the widget_sliding_meal_recommendation layout's TabLayout and ViewPager into one holder.
 * inflate adds the layout's views into the supplied parent and passes that parent to bind. bind
 * finds the TabLayout and then the ViewPager by id, and throws with the resource name of whichever
 * is absent first.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.R;
import com.google.android.material.tabs.TabLayout;

public final class WidgetSlidingMealRecommendationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tlMealRecommendationWidget;

  @NonNull
  public final ViewPager vpMealRecommendationWidget;

  private WidgetSlidingMealRecommendationBinding(@NonNull View rootView,
      @NonNull TabLayout tlMealRecommendationWidget,
      @NonNull ViewPager vpMealRecommendationWidget) {
    this.rootView = rootView;
    this.tlMealRecommendationWidget = tlMealRecommendationWidget;
    this.vpMealRecommendationWidget = vpMealRecommendationWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSlidingMealRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views go straight into parent, so a parent is required; this check fails early
    // with the parameter name instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_sliding_meal_recommendation, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSlidingMealRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If the TabLayout lookup fails, the ViewPager is never searched and the message names
    // tl_meal_recommendation_widget; the holder is built only when both views are found.
    missingId: {
      id = R.id.tl_meal_recommendation_widget;
      TabLayout tlMealRecommendationWidget = ViewBindings.findChildViewById(rootView, id);
      if (tlMealRecommendationWidget == null) {
        break missingId;
      }

      id = R.id.vp_meal_recommendation_widget;
      ViewPager vpMealRecommendationWidget = ViewBindings.findChildViewById(rootView, id);
      if (vpMealRecommendationWidget == null) {
        break missingId;
      }

      return new WidgetSlidingMealRecommendationBinding(rootView, tlMealRecommendationWidget,
          vpMealRecommendationWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
