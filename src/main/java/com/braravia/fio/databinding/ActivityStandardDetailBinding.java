/*
 * Holds typed references to the standard detail screen's views: a scroll container, title,
 * subtitle and additional-info text, a sticker widget, a take-tour action row and a nested app bar
 * binding. inflate builds R.layout.activity_standard_detail and hands the root to bind. bind
 * checks twelve IDs in field order and returns only once all of them are found, throwing a
 * NullPointerException that names the first one absent. The fields are final, so the binding does
 * not change after construction; callers attach getRoot() and work through the public fields.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.StickerWidget;

public final class ActivityStandardDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Checked first in bind, so when it is missing the error names it even if later views are
   * missing too.
   */
  @NonNull
  public final ActionCardView aboutTakeTourActionCard;

  @NonNull
  public final CircularStdBookTextView aboutTakeTourExploreTv;

  @NonNull
  public final Space aboutTakeTourExtraSpace;

  @NonNull
  public final LinearLayout aboutTakeTourLl;

  /**
   * Nested binding wrapping the included app bar layout found under R.id.detail_app_bar_layout.
   */
  @NonNull
  public final ContentDetailAppBarLayoutBinding detailAppBarLayout;

  @NonNull
  public final LinearLayout llStandardDetailAdditionalInfo;

  @NonNull
  public final LinearLayout llStandardDetailContentContainer;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * Not looked up by ID: bind stores the cast root here, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout standardDetailActivityCoordinatorLayout;

  @NonNull
  public final StickerWidget standardDetailStickerWidget;

  @NonNull
  public final TextView tvStandardDetailAdditionalInfo;

  @NonNull
  public final CircularStdBookTextView tvStandardDetailMainSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvStandardDetailMainTitle;

  /**
   * Private, so bind is the one way to get an instance; it receives views already found and
   * performs no checks of its own.
   */
  private ActivityStandardDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionCardView aboutTakeTourActionCard,
      @NonNull CircularStdBookTextView aboutTakeTourExploreTv,
      @NonNull Space aboutTakeTourExtraSpace, @NonNull LinearLayout aboutTakeTourLl,
      @NonNull ContentDetailAppBarLayoutBinding detailAppBarLayout,
      @NonNull LinearLayout llStandardDetailAdditionalInfo,
      @NonNull LinearLayout llStandardDetailContentContainer, @NonNull NestedScrollView nsvContainer,
      @NonNull CoordinatorLayout standardDetailActivityCoordinatorLayout,
      @NonNull StickerWidget standardDetailStickerWidget,
      @NonNull TextView tvStandardDetailAdditionalInfo,
      @NonNull CircularStdBookTextView tvStandardDetailMainSubtitle,
      @NonNull CircularStdMediumTextView tvStandardDetailMainTitle) {
    this.rootView = rootView;
    this.aboutTakeTourActionCard = aboutTakeTourActionCard;
    this.aboutTakeTourExploreTv = aboutTakeTourExploreTv;
    this.aboutTakeTourExtraSpace = aboutTakeTourExtraSpace;
    this.aboutTakeTourLl = aboutTakeTourLl;
    this.detailAppBarLayout = detailAppBarLayout;
    this.llStandardDetailAdditionalInfo = llStandardDetailAdditionalInfo;
    this.llStandardDetailContentContainer = llStandardDetailContentContainer;
    this.nsvContainer = nsvContainer;
    this.standardDetailActivityCoordinatorLayout = standardDetailActivityCoordinatorLayout;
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

  /**
   * Inflates with no parent, so the returned root is detached and its layout attributes get no
   * parent LayoutParams.
   */
  @NonNull
  public static ActivityStandardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root rather than parent, since bind must
    // receive that root; attaching is done by hand afterwards, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_standard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.about_take_tour_action_card;
      // findChildViewById is generic, so its result is cast to the local's type; a view of another
      // class under this ID throws ClassCastException here instead of reaching the null check.
      ActionCardView aboutTakeTourActionCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutTakeTourActionCard == null) {
        break missingId;
      }

      id = R.id.about_take_tour_explore_tv;
      CircularStdBookTextView aboutTakeTourExploreTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTakeTourExploreTv == null) {
        break missingId;
      }

      id = R.id.about_take_tour_extra_space;
      Space aboutTakeTourExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (aboutTakeTourExtraSpace == null) {
        break missingId;
      }

      id = R.id.about_take_tour_ll;
      LinearLayout aboutTakeTourLl = ViewBindings.findChildViewById(rootView, id);
      if (aboutTakeTourLl == null) {
        break missingId;
      }

      id = R.id.detail_app_bar_layout;
      // The included layout is first found as a plain View and only then wrapped, so this null
      // check covers the included layout's root, not the views inside it.
      View detailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAppBarLayout == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so anything
      // ContentDetailAppBarLayoutBinding.bind throws surfaces ahead of a missing view later in
      // this list.
      ContentDetailAppBarLayoutBinding binding_detailAppBarLayout = ContentDetailAppBarLayoutBinding.bind(detailAppBarLayout);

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

      // The root is cast in field order, between two lookups; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the sticker widget and text views
      // are checked.
      CoordinatorLayout standardDetailActivityCoordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.tv_standard_detail_main_title;
      CircularStdMediumTextView tvStandardDetailMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDetailMainTitle == null) {
        break missingId;
      }

      // rootView and standardDetailActivityCoordinatorLayout are passed as the same object, cast
      // twice.
      return new ActivityStandardDetailBinding((CoordinatorLayout) rootView,
          aboutTakeTourActionCard, aboutTakeTourExploreTv, aboutTakeTourExtraSpace,
          aboutTakeTourLl, binding_detailAppBarLayout, llStandardDetailAdditionalInfo,
          llStandardDetailContentContainer, nsvContainer, standardDetailActivityCoordinatorLayout,
          standardDetailStickerWidget, tvStandardDetailAdditionalInfo, tvStandardDetailMainSubtitle,
          tvStandardDetailMainTitle);
    }
    // Reached only by a break, with id still holding the last ID tried; for example, if only the
    // subtitle view is missing, id is R.id.tv_standard_detail_main_subtitle and the message ends
    // in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
