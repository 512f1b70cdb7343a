/*
 * Holds typed references to the views of the program detail layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind, and both paths end in bind. bind looks up every required
 * view by ID in a fixed order and calls the private constructor only when all of them are found.
 * Three entries are included sub-layouts, so they are stored as their own binding objects rather
 * than as raw views. All fields are final, so a binding keeps the views found at bind time and
 * never changes them.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.BannerSectionWidget;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.braravia.fio.widgets.ProgramProgressWidget;
import com.braravia.fio.widgets.ScrollableWorkoutDescriptionWidget;
import com.braravia.fio.widgets.SlidingMealRecommendationWidget;
import com.braravia.fio.widgets.StickerLabelWidget;
import com.braravia.fio.widgets.TagsFlowLayoutWidget;
import com.braravia.fio.widgets.TitleDescriptionWidget;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ActivityProgramDetailBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to CoordinatorLayout; it is private because
   * callers reach it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionCardView acvProgramDetail;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final BannerSectionWidget bswProgramComplete;

  @NonNull
  public final BannerSectionWidget bswProgramDetail;

  /**
   * This field holds the binding of an included sub-layout, not a view, so the views inside that
   * include are reached through this object's own fields.
   */
  @NonNull
  public final ContentSeeAllWorkoutsBinding clSeeAllWorkouts;

  @NonNull
  public final ContentSelectAnotherWorkoutBinding clSelectAnotherWorkout;

  @NonNull
  public final WorkSansMediumTextView eatThisTv;

  @NonNull
  public final HorizontalCardRecyclerWidget hcrwProgramDetailMealRecommendation;

  @NonNull
  public final HorizontalCardRecyclerWidget hcrwProgramDetailWorkouts;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final ProgramProgressWidget ppwProgramDetail;

  @NonNull
  public final ContentScrollableCardsContainerBinding programDetailMindView;

  @NonNull
  public final SlidingMealRecommendationWidget smrwProgramDetail;

  @NonNull
  public final StickerLabelWidget swProgramDetail;

  @NonNull
  public final ScrollableWorkoutDescriptionWidget swdwProgramDetail;

  @NonNull
  public final TitleDescriptionWidget tdwAboutProgramDetail;

  @NonNull
  public final TagsFlowLayoutWidget tflwProgramDetail;

  @NonNull
  public final CircularStdMediumTextView tvProgramDetailTitle;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * it stores each argument and does no checks of its own.
   */
  private ActivityProgramDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionCardView acvProgramDetail, @NonNull View bottomDivider,
      @NonNull BannerSectionWidget bswProgramComplete,
      @NonNull BannerSectionWidget bswProgramDetail,
      @NonNull ContentSeeAllWorkoutsBinding clSeeAllWorkouts,
      @NonNull ContentSelectAnotherWorkoutBinding clSelectAnotherWorkout,
      @NonNull WorkSansMediumTextView eatThisTv,
      @NonNull HorizontalCardRecyclerWidget hcrwProgramDetailMealRecommendation,
      @NonNull HorizontalCardRecyclerWidget hcrwProgramDetailWorkouts,
      @NonNull NestedScrollView nsvContainer, @NonNull ProgramProgressWidget ppwProgramDetail,
      @NonNull ContentScrollableCardsContainerBinding programDetailMindView,
      @NonNull SlidingMealRecommendationWidget smrwProgramDetail,
      @NonNull StickerLabelWidget swProgramDetail,
      @NonNull ScrollableWorkoutDescriptionWidget swdwProgramDetail,
      @NonNull TitleDescriptionWidget tdwAboutProgramDetail,
      @NonNull TagsFlowLayoutWidget tflwProgramDetail,
      @NonNull CircularStdMediumTextView tvProgramDetailTitle) {
    this.rootView = rootView;
    this.acvProgramDetail = acvProgramDetail;
    this.bottomDivider = bottomDivider;
    this.bswProgramComplete = bswProgramComplete;
    this.bswProgramDetail = bswProgramDetail;
    this.clSeeAllWorkouts = clSeeAllWorkouts;
    this.clSelectAnotherWorkout = clSelectAnotherWorkout;
    this.eatThisTv = eatThisTv;
    this.hcrwProgramDetailMealRecommendation = hcrwProgramDetailMealRecommendation;
    this.hcrwProgramDetailWorkouts = hcrwProgramDetailWorkouts;
    this.nsvContainer = nsvContainer;
    this.ppwProgramDetail = ppwProgramDetail;
    this.programDetailMindView = programDetailMindView;
    this.smrwProgramDetail = smrwProgramDetail;
    this.swProgramDetail = swProgramDetail;
    this.swdwProgramDetail = swdwProgramDetail;
    this.tdwAboutProgramDetail = tdwAboutProgramDetail;
    this.tflwProgramDetail = tflwProgramDetail;
    this.tvProgramDetailTitle = tvProgramDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returning the field typed as CoordinatorLayout narrows ViewBinding's View return type, so
    // callers need no cast to use coordinator features.
    return rootView;
  }

  /**
   * This overload passes a null parent, so the root gets no layout params from a container until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still given so the inflater can
    // build layout params suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_program_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing the root is already inside the
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and then breaks out of this labelled block on a null result, which
    // skips the return. Lookups run in declaration order, so if both acv_program_detail and
    // bottomDivider are missing, only acv_program_detail is reported.
    missingId: {
      id = R.id.acv_program_detail;
      // findChildViewById returns a generic View type, so this assignment casts the result; a view
      // with this ID but of another class throws ClassCastException here rather than being
      // reported as missing.
      ActionCardView acvProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (acvProgramDetail == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bsw_program_complete;
      BannerSectionWidget bswProgramComplete = ViewBindings.findChildViewById(rootView, id);
      if (bswProgramComplete == null) {
        break missingId;
      }

      id = R.id.bsw_program_detail;
      BannerSectionWidget bswProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (bswProgramDetail == null) {
        break missingId;
      }

      id = R.id.cl_see_all_workouts;
      // For an included layout the lookup is typed as a plain View. The found view is then handed
      // to that sub-layout's bind, and the field stores the resulting binding.
      View clSeeAllWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (clSeeAllWorkouts == null) {
        break missingId;
      }
      ContentSeeAllWorkoutsBinding binding_clSeeAllWorkouts = ContentSeeAllWorkoutsBinding.bind(clSeeAllWorkouts);

      id = R.id.cl_select_another_workout;
      View clSelectAnotherWorkout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAnotherWorkout == null) {
        break missingId;
      }
      ContentSelectAnotherWorkoutBinding binding_clSelectAnotherWorkout = ContentSelectAnotherWorkoutBinding.bind(clSelectAnotherWorkout);

      id = R.id.eat_this_tv;
      WorkSansMediumTextView eatThisTv = ViewBindings.findChildViewById(rootView, id);
      if (eatThisTv == null) {
        break missingId;
      }

      id = R.id.hcrw_program_detail_meal_recommendation;
      HorizontalCardRecyclerWidget hcrwProgramDetailMealRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (hcrwProgramDetailMealRecommendation == null) {
        break missingId;
      }

      id = R.id.hcrw_program_detail_workouts;
      HorizontalCardRecyclerWidget hcrwProgramDetailWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (hcrwProgramDetailWorkouts == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.ppw_program_detail;
      ProgramProgressWidget ppwProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (ppwProgramDetail == null) {
        break missingId;
      }

      id = R.id.program_detail_mind_view;
      View programDetailMindView = ViewBindings.findChildViewById(rootView, id);
      if (programDetailMindView == null) {
        break missingId;
      }
      ContentScrollableCardsContainerBinding binding_programDetailMindView = ContentScrollableCardsContainerBinding.bind(programDetailMindView);

      id = R.id.smrw_program_detail;
      SlidingMealRecommendationWidget smrwProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (smrwProgramDetail == null) {
        break missingId;
      }

      id = R.id.sw_program_detail;
      StickerLabelWidget swProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (swProgramDetail == null) {
        break missingId;
      }

      id = R.id.swdw_program_detail;
      ScrollableWorkoutDescriptionWidget swdwProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (swdwProgramDetail == null) {
        break missingId;
      }

      id = R.id.tdw_about_program_detail;
      TitleDescriptionWidget tdwAboutProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (tdwAboutProgramDetail == null) {
        break missingId;
      }

      id = R.id.tflw_program_detail;
      TagsFlowLayoutWidget tflwProgramDetail = ViewBindings.findChildViewById(rootView, id);
      if (tflwProgramDetail == null) {
        break missingId;
      }

      id = R.id.tv_program_detail_title;
      CircularStdMediumTextView tvProgramDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDetailTitle == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups returned non-null. The root cast
      // throws ClassCastException if the view given to bind is not a CoordinatorLayout.
      return new ActivityProgramDetailBinding((CoordinatorLayout) rootView, acvProgramDetail,
          bottomDivider, bswProgramComplete, bswProgramDetail, binding_clSeeAllWorkouts,
          binding_clSelectAnotherWorkout, eatThisTv, hcrwProgramDetailMealRecommendation,
          hcrwProgramDetailWorkouts, nsvContainer, ppwProgramDetail, binding_programDetailMindView,
          smrwProgramDetail, swProgramDetail, swdwProgramDetail, tdwAboutProgramDetail,
          tflwProgramDetail, tvProgramDetailTitle);
    }
    // This point is reached only through a break, so id names the first failed lookup.
    // getResourceName turns that number into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name instead of leaving a
    // null field, so a binding never holds a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
