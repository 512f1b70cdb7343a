/*
 * Binds three text views, an image view and a container group of a MealRecommendationTabFragment
 * from a supplied root view, and releases them on unbind. No click or touch handling is attached,
 * so unbind needs no listener cleanup.
 */
package com.braravia.fio.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class MealRecommendationTabFragment_ViewBinding implements Unbinder {
  private MealRecommendationTabFragment target;

  public MealRecommendationTabFragment_ViewBinding(MealRecommendationTabFragment target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_meal_recommendation_tab_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_meal_recommendation_tab_description, "field 'description'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.tv_meal_recommendation_tab_image_title, "field 'imageTitle'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.iv_meal_recommendation_tab, "field 'bannerImage'", ImageView.class);
    // The container is typed only as ViewGroup, so any layout class at that id passes the cast.
    target.container = Utils.findRequiredViewAsType(source, R.id.cl_meal_recommendation_tab, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MealRecommendationTabFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.imageTitle = null;
    target.bannerImage = null;
    target.container = null;
  }
}
