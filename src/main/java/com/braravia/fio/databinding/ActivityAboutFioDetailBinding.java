/*
 * Binds the detail screen layout, rooted at a CoordinatorLayout, to typed fields for its scroll
 * container, its content and additional-info containers, the sticker widget, and the title,
 * subtitle and additional-info text. The inflate overloads turn the layout resource into a view
 * tree and hand it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves all
 * seven children by id in a fixed order. It either returns a binding that holds every one of them
 * or throws naming the first that is absent, so callers never get a binding with only some of its
 * views.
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

public final class ActivityAboutFioDetailBinding implements ViewBinding {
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
  public final TextView tvStandardDetailAdditionalInfo;

  @NonNull
  public final CircularStdBookTextView tvStandardDetailMainSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvStandardDetailMainTitle;

  private ActivityAboutFioDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llStandardDetailAdditionalInfo,
      @NonNull LinearLayout llStandardDetailContentContainer, @NonNull NestedScrollView nsvContainer,
      @NonNull StickerWidget standardDetailStickerWidget,
      @NonNull TextView tvStandardDetailAdditionalInfo,
      @NonNull CircularStdBookTextView tvStandardDetailMainSubtitle,
      @NonNull CircularStdMediumTextView tvStandardDetailMainTitle) {
    this.rootView = rootView;
    this.llStandardDetailAdditionalInfo = llStandardDetailAdditionalInfo;
    this.llStandardDetailContentContainer = llStandardDetailContentContainer;
    this.nsvContainer = nsvContainer;
    this.standardDetailStickerWidget = standardDetailStickerWidget;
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
  public static ActivityAboutFioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so there is nothing to build layout
    // parameters from and the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutFioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // parameters from parent. The manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_fio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutFioDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id holding
    // whichever id was assigned last.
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

      // If the first six lookups succeed and only the main title is absent, id is
      // R.id.tv_standard_detail_main_title at the break. The exception message is then "Missing
      // required view with ID: " followed by that id's full resource name.
      id = R.id.tv_standard_detail_main_title;
      CircularStdMediumTextView tvStandardDetailMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDetailMainTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type surfaces
      // here as ClassCastException rather than as the missing-view error.
      return new ActivityAboutFioDetailBinding((CoordinatorLayout) rootView,
          llStandardDetailAdditionalInfo, llStandardDetailContentContainer, nsvContainer,
          standardDetailStickerWidget, tvStandardDetailAdditionalInfo, tvStandardDetailMainSubtitle,
          tvStandardDetailMainTitle);
    }
    // getResourceName returns the package:type/entry form, which identifies the missing view in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
