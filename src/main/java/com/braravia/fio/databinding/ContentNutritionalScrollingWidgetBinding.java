/*
 * Binds four text views that the content_nutritional_scrolling_widget layout places directly into
 * a caller's parent rather than under a root of its own. inflate adds the layout's contents to
 * parent and then binds parent, so getRoot returns that parent; bind may also be called on any
 * view that already holds the four ids.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentNutritionalScrollingWidgetBinding implements ViewBinding {
  /**
   * Typed only as View, since the root is whichever view bind received, here the parent the
   * contents were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdMediumTextView tvNutritionCarb;

  @NonNull
  public final CircularStdMediumTextView tvNutritionEnergy;

  @NonNull
  public final CircularStdMediumTextView tvNutritionFat;

  @NonNull
  public final CircularStdMediumTextView tvNutritionProtein;

  private ContentNutritionalScrollingWidgetBinding(@NonNull View rootView,
      @NonNull CircularStdMediumTextView tvNutritionCarb,
      @NonNull CircularStdMediumTextView tvNutritionEnergy,
      @NonNull CircularStdMediumTextView tvNutritionFat,
      @NonNull CircularStdMediumTextView tvNutritionProtein) {
    this.rootView = rootView;
    this.tvNutritionCarb = tvNutritionCarb;
    this.tvNutritionEnergy = tvNutritionEnergy;
    this.tvNutritionFat = tvNutritionFat;
    this.tvNutritionProtein = tvNutritionProtein;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the two-argument LayoutInflater.inflate attaches to a non-null
   * parent, so parent is required and checked at run time despite the annotation.
   */
  @NonNull
  public static ContentNutritionalScrollingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.content_nutritional_scrolling_widget, parent);
    // Binds parent itself, because after attaching the inflated views sit directly inside it.
    return bind(parent);
  }

  @NonNull
  public static ContentNutritionalScrollingWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.tv_nutrition_carb;
      CircularStdMediumTextView tvNutritionCarb = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionCarb == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_energy;
      CircularStdMediumTextView tvNutritionEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionEnergy == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_fat;
      CircularStdMediumTextView tvNutritionFat = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionFat == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_protein;
      CircularStdMediumTextView tvNutritionProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionProtein == null) {
        break missingId;
      }

      // No cast is made, so any View whose descendants hold the four ids is accepted as root.
      return new ContentNutritionalScrollingWidgetBinding(rootView, tvNutritionCarb,
          tvNutritionEnergy, tvNutritionFat, tvNutritionProtein);
    }
    // Names only the first missing id, in the lookup order carb, energy, fat, protein.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
