/*
 * Binds the meal-prep detail layout to typed fields. Its root is a CoordinatorLayout that holds a
 * NestedScrollView, two LinearLayouts, a StickerWidget and several text views of the app's own
 * widget types. The inflate overloads inflate R.layout.activity_meal_prep_detail and pass the root
 * to bind. bind resolves the eight children one by one in a fixed order and stops at the first one
 * that is absent. Callers therefore get either an instance with every field set, or a
 * NullPointerException naming the missing id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.StickerWidget;

public final class ActivityMealPrepDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llStandardDetailAdditionalInfo;

  @NonNull
  public final LinearLayout llStandardDetailContentContainer;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final StickerWidget standardDetailStickerWidget;

  @NonNull
  public final CircularStdBookTextView tvArticleDetailContent;

  @NonNull
  public final TextView tvStandardDetailAdditionalInfo;

  @NonNull
  public final CircularStdBookTextView tvStandardDetailMainSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvStandardDetailMainTitle;

  /**
   * The parameter order must match the argument order in bind's constructor call. Every argument
   * has already been checked for null by the time this runs.
   */
  private ActivityMealPrepDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llStandardDetailAdditionalInfo,
      @NonNull LinearLayout llStandardDetailContentContainer,
      @NonNull NestedScrollView nsvContainer, @NonNull StickerWidget standardDetailStickerWidget,
      @NonNull CircularStdBookTextView tvArticleDetailContent,
      @NonNull TextView tvStandardDetailAdditionalInfo,
      @NonNull CircularStdBookTextView tvStandardDetailMainSubtitle,
      @NonNull CircularStdMediumTextView tvStandardDetailMainTitle) {
    this.rootView = rootView;
    this.llStandardDetailAdditionalInfo = llStandardDetailAdditionalInfo;
    this.llStandardDetailContentContainer = llStandardDetailContentContainer;
    this.nsvContainer = nsvContainer;
    this.standardDetailStickerWidget = standardDetailStickerWidget;
    this.tvArticleDetailContent = tvArticleDetailContent;
    this.tvStandardDetailAdditionalInfo = tvStandardDetailAdditionalInfo;
    this.tvStandardDetailMainSubtitle = tvStandardDetailMainSubtitle;
    this.tvStandardDetailMainTitle = tvStandardDetailMainTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealPrepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealPrepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root and not the parent, which the
    // CoordinatorLayout cast in bind depends on. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meal_prep_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealPrepDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any break jumps past the return to the throw below. Reaching code after this block therefore
    // always means a lookup failed.
    missingId: {
      id = R.id.ll_standard_detail_additional_info;
      // The generic lookup result is cast to the declared type on assignment. If the layout holds
      // a different view class under this id, bind throws ClassCastException instead of the
      // missing-view error.
      LinearLayout llStandardDetailAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStandardDetailAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.ll_standard_detail_content_container;
      LinearLayout llStandardDetailContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStandardDetailContentContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      // If more than one descendant carries nsv_container, the first one found in child order is
      // bound and any others are ignored.
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.standard_detail_sticker_widget;
      StickerWidget standardDetailStickerWidget = ViewBindings.findChildViewById(rootView, id);
      if (standardDetailStickerWidget == null) {
        break missingId;
      }

      id = R.id.tv_article_detail_content;
      // CircularStdBookTextView is checked like any other view, so a plain TextView under this id
      // would fail the cast.
      CircularStdBookTextView tvArticleDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_standard_detail_additional_info;
      TextView tvStandardDetailAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDetailAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_standard_detail_main_subtitle;
      CircularStdBookTextView tvStandardDetailMainSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDetailMainSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_standard_detail_main_title;
      // This is the last lookup. If it fails, the error names tv_standard_detail_main_title even
      // though the seven earlier views were found.
      CircularStdMediumTextView tvStandardDetailMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDetailMainTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      // This cast happens only after all eight lookups succeed.
      return new ActivityMealPrepDetailBinding((CoordinatorLayout) rootView,
          llStandardDetailAdditionalInfo, llStandardDetailContentContainer, nsvContainer,
          standardDetailStickerWidget, tvArticleDetailContent, tvStandardDetailAdditionalInfo,
          tvStandardDetailMainSubtitle, tvStandardDetailMainTitle);
    }
    // Example: if the first two LinearLayouts resolve but nsv_container does not, id holds
    // R.id.nsv_container and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
