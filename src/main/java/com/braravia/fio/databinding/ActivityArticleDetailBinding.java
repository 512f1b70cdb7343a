/*
 * Binds the article detail layout, rooted at a CoordinatorLayout, using the same child ids as the
 * about detail binding plus a text view for the article body. The inflate overloads create the
 * tree and pass it to bind. bind resolves eight children by id in declaration order and throws on
 * the first missing one, so a returned binding holds all eight. Ids are searched only beneath this
 * root, so the same ids in other layouts do not interfere.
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

public final class ActivityArticleDetailBinding implements ViewBinding {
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

  private ActivityArticleDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llStandardDetailAdditionalInfo,
      @NonNull LinearLayout llStandardDetailContentContainer, @NonNull NestedScrollView nsvContainer,
      @NonNull StickerWidget standardDetailStickerWidget,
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
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, and the returned
    // root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating so the binding always wraps the inflated root
    // rather than the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_standard_detail_additional_info;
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
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.standard_detail_sticker_widget;
      StickerWidget standardDetailStickerWidget = ViewBindings.findChildViewById(rootView, id);
      if (standardDetailStickerWidget == null) {
        break missingId;
      }

      // The article body lookup sits between the sticker widget and the additional-info text. If
      // both the body and the additional-info text are absent, the error names
      // tv_article_detail_content.
      id = R.id.tv_article_detail_content;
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

      // Each found view is cast to its field type on assignment. A view of another class therefore
      // throws ClassCastException rather than taking the missing-id path.
      id = R.id.tv_standard_detail_main_title;
      CircularStdMediumTextView tvStandardDetailMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDetailMainTitle == null) {
        break missingId;
      }

      return new ActivityArticleDetailBinding((CoordinatorLayout) rootView,
          llStandardDetailAdditionalInfo, llStandardDetailContentContainer, nsvContainer,
          standardDetailStickerWidget, tvArticleDetailContent, tvStandardDetailAdditionalInfo,
          tvStandardDetailMainSubtitle, tvStandardDetailMainTitle);
    }
    // The message joins the fixed prefix with the full resource name. For example, it ends in
    // id/ll_standard_detail_content_container when that container is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
