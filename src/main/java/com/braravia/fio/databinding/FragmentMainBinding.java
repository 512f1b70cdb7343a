/*
 * Holds typed references to the views of the fragment_main layout, whose root is a
 * CustomSwipeRefreshLayout. The two inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order. It then either hands every view
 * it found to the private constructor or throws when the first one is absent. Each field is final
 * and set once in the constructor, so a binding always refers to the view tree it was built from;
 * inflating again yields a new binding rather than updating this one.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.BannerSectionCtaWidget;
import com.braravia.fio.widgets.BannerTabBar;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdBookCountdownTextView;
import com.braravia.fio.widgets.CircularStdMediumCountdownTextView;
import com.braravia.fio.widgets.CustomSwipeRefreshLayout;
import com.braravia.fio.widgets.EmojiCircularStdMediumTextView;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.braravia.fio.widgets.ProgramProgressCardWidget;
import com.braravia.fio.widgets.StickerWidget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The layout root. bind also casts the same view into swipeRefreshLayout, so getRoot() and
   * swipeRefreshLayout return one object.
   */
  @NonNull
  private final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final View bannerOverlayView;

  @NonNull
  public final StickerWidget bannerStickerWidget;

  @NonNull
  public final BannerTabBar bannerTabBar;

  @NonNull
  public final BannerSectionCtaWidget bscwMain;

  @NonNull
  public final ImageButton ibMainActionCard;

  @NonNull
  public final ImageView ivBannerBody;

  @NonNull
  public final ImageView ivBannerMind;

  @NonNull
  public final ImageView ivBannerNutrition;

  @NonNull
  public final RelativeLayout mainActionCard;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final HorizontalCardRecyclerWidget mainArticlesRecyclerWidget;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ImageView mainFioLogo;

  @NonNull
  public final LinearLayout mainLiveViewDescriptions;

  @NonNull
  public final HorizontalCardRecyclerWidget mainPreviousClassesRecyclerWidget;

  @NonNull
  public final HorizontalCardRecyclerWidget mainRecipesRecyclerWidget;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ProgramProgressCardWidget ppcwMain;

  @NonNull
  public final RelativeLayout rlActionCardShadow;

  /**
   * This is not a separate child view: bind fills it by casting the root, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CircularStdBookCountdownTextView tvBannerSubtitle;

  @NonNull
  public final CircularStdBoldTextView tvBannerTitle;

  @NonNull
  public final EmojiCircularStdMediumTextView tvMainActionCardTitle;

  @NonNull
  public final CircularStdMediumCountdownTextView tvMainToolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameter order must match the argument list built at the end of bind.
   */
  private FragmentMainBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull View bannerOverlayView, @NonNull StickerWidget bannerStickerWidget,
      @NonNull BannerTabBar bannerTabBar, @NonNull BannerSectionCtaWidget bscwMain,
      @NonNull ImageButton ibMainActionCard, @NonNull ImageView ivBannerBody,
      @NonNull ImageView ivBannerMind, @NonNull ImageView ivBannerNutrition,
      @NonNull RelativeLayout mainActionCard, @NonNull AppBarLayout mainAppbar,
      @NonNull HorizontalCardRecyclerWidget mainArticlesRecyclerWidget,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull ImageView mainFioLogo,
      @NonNull LinearLayout mainLiveViewDescriptions,
      @NonNull HorizontalCardRecyclerWidget mainPreviousClassesRecyclerWidget,
      @NonNull HorizontalCardRecyclerWidget mainRecipesRecyclerWidget, @NonNull Toolbar mainToolbar,
      @NonNull ProgramProgressCardWidget ppcwMain, @NonNull RelativeLayout rlActionCardShadow,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout,
      @NonNull CircularStdBookCountdownTextView tvBannerSubtitle,
      @NonNull CircularStdBoldTextView tvBannerTitle,
      @NonNull EmojiCircularStdMediumTextView tvMainActionCardTitle,
      @NonNull CircularStdMediumCountdownTextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.bannerOverlayView = bannerOverlayView;
    this.bannerStickerWidget = bannerStickerWidget;
    this.bannerTabBar = bannerTabBar;
    this.bscwMain = bscwMain;
    this.ibMainActionCard = ibMainActionCard;
    this.ivBannerBody = ivBannerBody;
    this.ivBannerMind = ivBannerMind;
    this.ivBannerNutrition = ivBannerNutrition;
    this.mainActionCard = mainActionCard;
    this.mainAppbar = mainAppbar;
    this.mainArticlesRecyclerWidget = mainArticlesRecyclerWidget;
    this.mainCollapsing = mainCollapsing;
    this.mainFioLogo = mainFioLogo;
    this.mainLiveViewDescriptions = mainLiveViewDescriptions;
    this.mainPreviousClassesRecyclerWidget = mainPreviousClassesRecyclerWidget;
    this.mainRecipesRecyclerWidget = mainRecipesRecyclerWidget;
    this.mainToolbar = mainToolbar;
    this.ppcwMain = ppcwMain;
    this.rlActionCardShadow = rlActionCardShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvBannerTitle = tvBannerTitle;
    this.tvMainActionCardTitle = tvMainActionCardTitle;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  /**
   * Returns the view that was passed to bind, typed as CustomSwipeRefreshLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container turns the root's layout_ attributes into
   * LayoutParams. The result is not attached anywhere.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, because with true LayoutInflater would return parent
    // instead of the layout root and bind would search from the wrong view. parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Attaching by hand after inflation means bind receives the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_main tree, not a child. Every lookup searches below
   * it, and the root itself is cast to CustomSwipeRefreshLayout.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break in this labeled block skips the final return and falls through to the exception
    // below, so only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.banner_overlay_view;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The checks run one after another, so if both banner_overlay_view and
      // banner_tab_bar are absent, only banner_overlay_view is reported.
      View bannerOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (bannerOverlayView == null) {
        break missingId;
      }

      id = R.id.banner_sticker_widget;
      StickerWidget bannerStickerWidget = ViewBindings.findChildViewById(rootView, id);
      if (bannerStickerWidget == null) {
        break missingId;
      }

      id = R.id.banner_tab_bar;
      BannerTabBar bannerTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bannerTabBar == null) {
        break missingId;
      }

      id = R.id.bscw_main;
      BannerSectionCtaWidget bscwMain = ViewBindings.findChildViewById(rootView, id);
      if (bscwMain == null) {
        break missingId;
      }

      id = R.id.ib_main_action_card;
      ImageButton ibMainActionCard = ViewBindings.findChildViewById(rootView, id);
      if (ibMainActionCard == null) {
        break missingId;
      }

      id = R.id.iv_banner_body;
      ImageView ivBannerBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBody == null) {
        break missingId;
      }

      id = R.id.iv_banner_mind;
      ImageView ivBannerMind = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerMind == null) {
        break missingId;
      }

      id = R.id.iv_banner_nutrition;
      ImageView ivBannerNutrition = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerNutrition == null) {
        break missingId;
      }

      id = R.id.main_action_card;
      RelativeLayout mainActionCard = ViewBindings.findChildViewById(rootView, id);
      if (mainActionCard == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_articles_recycler_widget;
      HorizontalCardRecyclerWidget mainArticlesRecyclerWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainArticlesRecyclerWidget == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.main_fio_logo;
      ImageView mainFioLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainFioLogo == null) {
        break missingId;
      }

      id = R.id.main_live_view_descriptions;
      LinearLayout mainLiveViewDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (mainLiveViewDescriptions == null) {
        break missingId;
      }

      id = R.id.main_previous_classes_recycler_widget;
      HorizontalCardRecyclerWidget mainPreviousClassesRecyclerWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainPreviousClassesRecyclerWidget == null) {
        break missingId;
      }

      id = R.id.main_recipes_recycler_widget;
      HorizontalCardRecyclerWidget mainRecipesRecyclerWidget = ViewBindings.findChildViewById(rootView, id);
      if (mainRecipesRecyclerWidget == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.ppcw_main;
      ProgramProgressCardWidget ppcwMain = ViewBindings.findChildViewById(rootView, id);
      if (ppcwMain == null) {
        break missingId;
      }

      id = R.id.rl_action_card_shadow;
      RelativeLayout rlActionCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlActionCardShadow == null) {
        break missingId;
      }

      // The root is cast here, after the nineteen lookups above have succeeded. A root of the
      // wrong type therefore surfaces as ClassCastException only when none of those views is
      // missing; otherwise the missing-view exception comes first.
      CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView;

      id = R.id.tv_banner_subtitle;
      CircularStdBookCountdownTextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      CircularStdBoldTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_action_card_title;
      EmojiCircularStdMediumTextView tvMainActionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainActionCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      CircularStdMediumCountdownTextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (four
      // ImageViews, three HorizontalCardRecyclerWidgets, two RelativeLayouts, two
      // CustomSwipeRefreshLayouts), so swapping a pair would still compile but would store the
      // wrong views in the fields.
      return new FragmentMainBinding((CustomSwipeRefreshLayout) rootView, bannerOverlayView,
          bannerStickerWidget, bannerTabBar, bscwMain, ibMainActionCard, ivBannerBody, ivBannerMind,
          ivBannerNutrition, mainActionCard, mainAppbar, mainArticlesRecyclerWidget, mainCollapsing,
          mainFioLogo, mainLiveViewDescriptions, mainPreviousClassesRecyclerWidget,
          mainRecipesRecyclerWidget, mainToolbar, ppcwMain, rlActionCardShadow, swipeRefreshLayout,
          tvBannerSubtitle, tvBannerTitle, tvMainActionCardTitle, tvMainToolbarTitle);
    }
    // The name has the form "package:type/entry", for example "com.braravia.fio:id/banner_tab_bar"
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so bind never returns null. The
    // exception reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
