/*
 * Holds typed references to the views of the activity_pitch_sign_up layout, so callers can reach
 * them without looking each one up again. A binding is made by inflate, which inflates the layout
 * and hands its root to bind, or by calling bind directly on a view tree that already exists. bind
 * looks up twenty-one views by id in a fixed order and takes the root itself as rlContent. It
 * builds the object only once every lookup has succeeded, and the first missing view stops the
 * search with an exception naming its id. All references are final, so a binding never changes
 * after it is built.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.PremiumPlanCardsWidget;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; callers then read the public fields.
 */
public final class ActivityPitchSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; rlContent refers to this same view object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPitchStepOne;

  @NonNull
  public final ImageView imgPitchStepTwo;

  @NonNull
  public final ImageView imgPitchUnavailableBg;

  @NonNull
  public final ImageView imgPitchUnavailableBg2;

  @NonNull
  public final ImageView ivBannerBody;

  @NonNull
  public final LinearLayout llPitchActionArea;

  @NonNull
  public final LinearLayout llStepTwo;

  @NonNull
  public final ImageView mainFioLogo;

  @NonNull
  public final LinearLayout mainLiveViewDescriptions;

  @NonNull
  public final ActionCardView pitchSignUpActionCard;

  @NonNull
  public final PremiumPlanCardsWidget pitchSignUpPremiumPlanCardsWidget;

  @NonNull
  public final StickyScrollView pitchStickyScrollView;

  /**
   * Unlike every other field, this one is not searched for: bind casts the root view into it, so
   * it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlPitchContent;

  @NonNull
  public final RecyclerView rvPitchRecommendedWorkouts;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final Space spPitchBottom;

  @NonNull
  public final CircularStdBookTextView tvBannerSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvBannerTitle;

  @NonNull
  public final CircularStdBookTextView tvPitchSignUpSkipSubscription;

  @NonNull
  public final CircularStdMediumTextView tvPitchStepOne;

  @NonNull
  public final CircularStdMediumTextView tvPitchStepTwo;

  /**
   * Stores each reference as given, with no checks of its own. bind calls it only after every
   * lookup returned non-null, and passes the root twice, once as rootView and once as rlContent.
   */
  private ActivityPitchSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPitchStepOne, @NonNull ImageView imgPitchStepTwo,
      @NonNull ImageView imgPitchUnavailableBg, @NonNull ImageView imgPitchUnavailableBg2,
      @NonNull ImageView ivBannerBody, @NonNull LinearLayout llPitchActionArea,
      @NonNull LinearLayout llStepTwo, @NonNull ImageView mainFioLogo,
      @NonNull LinearLayout mainLiveViewDescriptions, @NonNull ActionCardView pitchSignUpActionCard,
      @NonNull PremiumPlanCardsWidget pitchSignUpPremiumPlanCardsWidget,
      @NonNull StickyScrollView pitchStickyScrollView, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlPitchContent, @NonNull RecyclerView rvPitchRecommendedWorkouts,
      @NonNull LinearLayout scrollContent, @NonNull Space spPitchBottom,
      @NonNull CircularStdBookTextView tvBannerSubtitle,
      @NonNull CircularStdMediumTextView tvBannerTitle,
      @NonNull CircularStdBookTextView tvPitchSignUpSkipSubscription,
      @NonNull CircularStdMediumTextView tvPitchStepOne,
      @NonNull CircularStdMediumTextView tvPitchStepTwo) {
    this.rootView = rootView;
    this.imgPitchStepOne = imgPitchStepOne;
    this.imgPitchStepTwo = imgPitchStepTwo;
    this.imgPitchUnavailableBg = imgPitchUnavailableBg;
    this.imgPitchUnavailableBg2 = imgPitchUnavailableBg2;
    this.ivBannerBody = ivBannerBody;
    this.llPitchActionArea = llPitchActionArea;
    this.llStepTwo = llStepTwo;
    this.mainFioLogo = mainFioLogo;
    this.mainLiveViewDescriptions = mainLiveViewDescriptions;
    this.pitchSignUpActionCard = pitchSignUpActionCard;
    this.pitchSignUpPremiumPlanCardsWidget = pitchSignUpPremiumPlanCardsWidget;
    this.pitchStickyScrollView = pitchStickyScrollView;
    this.rlContent = rlContent;
    this.rlPitchContent = rlPitchContent;
    this.rvPitchRecommendedWorkouts = rvPitchRecommendedWorkouts;
    this.scrollContent = scrollContent;
    this.spPitchBottom = spPitchBottom;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvBannerTitle = tvBannerTitle;
    this.tvPitchSignUpSkipSubscription = tvPitchSignUpSkipSubscription;
    this.tvPitchStepOne = tvPitchStepOne;
    this.tvPitchStepTwo = tvPitchStepTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from for the root, and nothing
   * is attached; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityPitchSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the inflated root rather than parent,
   * and that root is what bind receives. A non-null parent still lets the inflater build the
   * root's layout params. When attachToParent is true, parent must be non-null, because addView is
   * then called on it.
   */
  @NonNull
  public static ActivityPitchSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pitch_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView, and a null result ends the search
   * at once. rootView must be a RelativeLayout, or the cast for rlContent or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPitchSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a jump target. Every break lands on the error path after the block,
    // and only the return inside it leaves normally.
    missingId: {
      // id is set before each lookup so that, on failure, it still names the view that was not
      // found. For example, if img_pitch_step_two were absent, the break at its check would leave
      // id equal to R.id.img_pitch_step_two, and the exception message would name that entry.
      id = R.id.img_pitch_step_one;
      ImageView imgPitchStepOne = ViewBindings.findChildViewById(rootView, id);
      if (imgPitchStepOne == null) {
        break missingId;
      }

      id = R.id.img_pitch_step_two;
      ImageView imgPitchStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgPitchStepTwo == null) {
        break missingId;
      }

      id = R.id.img_pitch_unavailable_bg;
      ImageView imgPitchUnavailableBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPitchUnavailableBg == null) {
        break missingId;
      }

      id = R.id.img_pitch_unavailable_bg_2;
      ImageView imgPitchUnavailableBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPitchUnavailableBg2 == null) {
        break missingId;
      }

      id = R.id.iv_banner_body;
      ImageView ivBannerBody = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBody == null) {
        break missingId;
      }

      id = R.id.ll_pitch_action_area;
      LinearLayout llPitchActionArea = ViewBindings.findChildViewById(rootView, id);
      if (llPitchActionArea == null) {
        break missingId;
      }

      id = R.id.ll_step_two;
      LinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwo == null) {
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

      id = R.id.pitch_sign_up_action_card;
      ActionCardView pitchSignUpActionCard = ViewBindings.findChildViewById(rootView, id);
      if (pitchSignUpActionCard == null) {
        break missingId;
      }

      id = R.id.pitch_sign_up_premium_plan_cards_widget;
      PremiumPlanCardsWidget pitchSignUpPremiumPlanCardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (pitchSignUpPremiumPlanCardsWidget == null) {
        break missingId;
      }

      id = R.id.pitch_sticky_scroll_view;
      StickyScrollView pitchStickyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pitchStickyScrollView == null) {
        break missingId;
      }

      // The root is used directly rather than searched for among its descendants. The cast sits
      // between lookups, so it runs only after the first twelve lookups succeed; a root of another
      // type then fails here with ClassCastException before rl_pitch_content is searched.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.rl_pitch_content;
      RelativeLayout rlPitchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPitchContent == null) {
        break missingId;
      }

      id = R.id.rv_pitch_recommended_workouts;
      RecyclerView rvPitchRecommendedWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (rvPitchRecommendedWorkouts == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sp_pitch_bottom;
      Space spPitchBottom = ViewBindings.findChildViewById(rootView, id);
      if (spPitchBottom == null) {
        break missingId;
      }

      id = R.id.tv_banner_subtitle;
      CircularStdBookTextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      CircularStdMediumTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_pitch_sign_up_skip_subscription;
      CircularStdBookTextView tvPitchSignUpSkipSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchSignUpSkipSubscription == null) {
        break missingId;
      }

      id = R.id.tv_pitch_step_one;
      CircularStdMediumTextView tvPitchStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchStepOne == null) {
        break missingId;
      }

      id = R.id.tv_pitch_step_two;
      CircularStdMediumTextView tvPitchStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchStepTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so every @NonNull field of the
      // new binding is filled.
      return new ActivityPitchSignUpBinding((RelativeLayout) rootView, imgPitchStepOne,
          imgPitchStepTwo, imgPitchUnavailableBg, imgPitchUnavailableBg2, ivBannerBody,
          llPitchActionArea, llStepTwo, mainFioLogo, mainLiveViewDescriptions,
          pitchSignUpActionCard, pitchSignUpPremiumPlanCardsWidget, pitchStickyScrollView,
          rlContent, rlPitchContent, rvPitchRecommendedWorkouts, scrollContent, spPitchBottom,
          tvBannerSubtitle, tvBannerTitle, tvPitchSignUpSkipSubscription, tvPitchStepOne,
          tvPitchStepTwo);
    }
    // Turns the failing id into its full resource name, in the package:type/entry form, so the
    // message identifies the view. An exception is thrown instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
