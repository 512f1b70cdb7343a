/*
 * Binds the nutrition detail layout to typed fields. Its root is a CoordinatorLayout holding an
 * included app bar, a NestedScrollView, a LinearLayout body and several widgets of the app's own
 * types. The inflate overloads inflate R.layout.activity_nutrition_detail and pass the root to
 * bind. bind first resolves the app bar and wraps it in its own ContentDetailAppBarLayoutBinding,
 * then looks up the six remaining children in a fixed order. bind throws a NullPointerException
 * naming the first missing id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.NutritionalScrollingWidget;
import com.braravia.fio.widgets.StickerLabelWidget;
import com.braravia.fio.widgets.TitleDescriptionWidget;

public final class ActivityNutritionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the included app bar's binding rather than a bare View, so the app bar's children are
   * reached through it.
   */
  @NonNull
  public final ContentDetailAppBarLayoutBinding detailAppBarLayout;

  @NonNull
  public final LinearLayout llNutritionDetailBody;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final NutritionalScrollingWidget nutritionDetailNutritionalScrollingWidget;

  @NonNull
  public final StickerLabelWidget nutritionDetailStickerLabelWidget;

  @NonNull
  public final TitleDescriptionWidget nutritionDetailTitleDescriptionWidget;

  @NonNull
  public final CircularStdMediumTextView tvNutritionDetailTitle;

  /**
   * The parameter order must match the argument order in bind's constructor call. Every argument
   * is non-null by the time this runs.
   */
  private ActivityNutritionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentDetailAppBarLayoutBinding detailAppBarLayout,
      @NonNull LinearLayout llNutritionDetailBody, @NonNull NestedScrollView nsvContainer,
      @NonNull NutritionalScrollingWidget nutritionDetailNutritionalScrollingWidget,
      @NonNull StickerLabelWidget nutritionDetailStickerLabelWidget,
      @NonNull TitleDescriptionWidget nutritionDetailTitleDescriptionWidget,
      @NonNull CircularStdMediumTextView tvNutritionDetailTitle) {
    this.rootView = rootView;
    this.detailAppBarLayout = detailAppBarLayout;
    this.llNutritionDetailBody = llNutritionDetailBody;
    this.nsvContainer = nsvContainer;
    this.nutritionDetailNutritionalScrollingWidget = nutritionDetailNutritionalScrollingWidget;
    this.nutritionDetailStickerLabelWidget = nutritionDetailStickerLabelWidget;
    this.nutritionDetailTitleDescriptionWidget = nutritionDetailTitleDescriptionWidget;
    this.tvNutritionDetailTitle = tvNutritionDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CoordinatorLayout root rather than the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nutrition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Break paths lead only to the throw after this block. Success returns from inside it.
    missingId: {
      id = R.id.detail_app_bar_layout;
      // Found as a plain View, because the app bar's structure is resolved by
      // ContentDetailAppBarLayoutBinding.
      View detailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAppBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before any other lookup. If it throws, that happens before the body
      // or scroll view is checked.
      ContentDetailAppBarLayoutBinding binding_detailAppBarLayout = ContentDetailAppBarLayoutBinding.bind(detailAppBarLayout);

      id = R.id.ll_nutrition_detail_body;
      LinearLayout llNutritionDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (llNutritionDetailBody == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      // If several descendants share nsv_container, the first one found in child order is bound
      // and any others are ignored.
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.nutrition_detail_nutritional_scrolling_widget;
      // The lookup result is cast to NutritionalScrollingWidget on assignment. A different view
      // class under this id raises ClassCastException instead of the missing-view error.
      NutritionalScrollingWidget nutritionDetailNutritionalScrollingWidget = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDetailNutritionalScrollingWidget == null) {
        break missingId;
      }

      id = R.id.nutrition_detail_sticker_label_widget;
      StickerLabelWidget nutritionDetailStickerLabelWidget = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDetailStickerLabelWidget == null) {
        break missingId;
      }

      id = R.id.nutrition_detail_title_description_widget;
      TitleDescriptionWidget nutritionDetailTitleDescriptionWidget = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDetailTitleDescriptionWidget == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_detail_title;
      // This is the last lookup. If it is missing, the error names tv_nutrition_detail_title even
      // though every earlier view was found.
      CircularStdMediumTextView tvNutritionDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionDetailTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout, and
      // it runs only after all lookups succeed.
      return new ActivityNutritionDetailBinding((CoordinatorLayout) rootView,
          binding_detailAppBarLayout, llNutritionDetailBody, nsvContainer,
          nutritionDetailNutritionalScrollingWidget, nutritionDetailStickerLabelWidget,
          nutritionDetailTitleDescriptionWidget, tvNutritionDetailTitle);
    }
    // Example: with the app bar and body found but nsv_container absent, id holds
    // R.id.nsv_container and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
