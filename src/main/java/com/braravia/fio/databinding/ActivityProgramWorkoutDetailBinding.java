/*
 * Wraps the program workout detail layout, whose root is a CoordinatorLayout, in typed view
 * references. Both inflate overloads lead to bind, which finds each required view by ID in a fixed
 * order and builds the binding only if none is missing. Otherwise bind throws with the name of the
 * first absent ID. Two entries, the app bar and the workout icon, are included sub-layouts kept as
 * their own bindings. The root also appears as a second public field,
 * programWorkoutDetailCoordinator.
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
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CircularStdBookCountdownTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.ScrollableWorkoutDescriptionWidget;

public final class ActivityProgramWorkoutDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionCardView acvProgramWorkoutDetail;

  @NonNull
  public final LinearLayout classContentAbout;

  @NonNull
  public final CircularStdBookTextView classContentAboutDescription;

  @NonNull
  public final CircularStdMediumTextView classContentAboutTitle;

  @NonNull
  public final LinearLayout classContentBodyLayout;

  @NonNull
  public final CircularStdMediumTextView classContentTitle;

  @NonNull
  public final CircularStdBookCountdownTextView ctvWorkoutSubtitle;

  @NonNull
  public final ContentDetailAppBarLayoutBinding detailAppBarLayout;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * This is the same object as rootView, exposed so callers can reach it as a named field as well
   * as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout programWorkoutDetailCoordinator;

  @NonNull
  public final ScrollableWorkoutDescriptionWidget swdwProgramWorkoutDetail;

  @NonNull
  public final WorkoutIconBinding workoutIcon;

  /**
   * The constructor is private and does no checks. It relies on bind to pass non-null views, and
   * rootView and programWorkoutDetailCoordinator receive the same object.
   */
  private ActivityProgramWorkoutDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionCardView acvProgramWorkoutDetail, @NonNull LinearLayout classContentAbout,
      @NonNull CircularStdBookTextView classContentAboutDescription,
      @NonNull CircularStdMediumTextView classContentAboutTitle,
      @NonNull LinearLayout classContentBodyLayout, @NonNull CircularStdMediumTextView classContentTitle,
      @NonNull CircularStdBookCountdownTextView ctvWorkoutSubtitle,
      @NonNull ContentDetailAppBarLayoutBinding detailAppBarLayout,
      @NonNull NestedScrollView nsvContainer,
      @NonNull CoordinatorLayout programWorkoutDetailCoordinator,
      @NonNull ScrollableWorkoutDescriptionWidget swdwProgramWorkoutDetail,
      @NonNull WorkoutIconBinding workoutIcon) {
    this.rootView = rootView;
    this.acvProgramWorkoutDetail = acvProgramWorkoutDetail;
    this.classContentAbout = classContentAbout;
    this.classContentAboutDescription = classContentAboutDescription;
    this.classContentAboutTitle = classContentAboutTitle;
    this.classContentBodyLayout = classContentBodyLayout;
    this.classContentTitle = classContentTitle;
    this.ctvWorkoutSubtitle = ctvWorkoutSubtitle;
    this.detailAppBarLayout = detailAppBarLayout;
    this.nsvContainer = nsvContainer;
    this.programWorkoutDetailCoordinator = programWorkoutDetailCoordinator;
    this.swdwProgramWorkoutDetail = swdwProgramWorkoutDetail;
    this.workoutIcon = workoutIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityProgramWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent only affects which layout params the
    // root gets, and the root is added explicitly when requested.
    View root = inflater.inflate(R.layout.activity_program_workout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramWorkoutDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup skips straight to the throw below with id still set to the ID that
    // failed. For example, if class_content_title is absent, the five earlier lookups succeed and
    // the sixth breaks out.
    missingId: {
      id = R.id.acv_program_workout_detail;
      ActionCardView acvProgramWorkoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (acvProgramWorkoutDetail == null) {
        break missingId;
      }

      id = R.id.class_content_about;
      LinearLayout classContentAbout = ViewBindings.findChildViewById(rootView, id);
      if (classContentAbout == null) {
        break missingId;
      }

      id = R.id.class_content_about_description;
      CircularStdBookTextView classContentAboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (classContentAboutDescription == null) {
        break missingId;
      }

      id = R.id.class_content_about_title;
      CircularStdMediumTextView classContentAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (classContentAboutTitle == null) {
        break missingId;
      }

      id = R.id.class_content_body_layout;
      LinearLayout classContentBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (classContentBodyLayout == null) {
        break missingId;
      }

      id = R.id.class_content_title;
      CircularStdMediumTextView classContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (classContentTitle == null) {
        break missingId;
      }

      id = R.id.ctv_workout_subtitle;
      CircularStdBookCountdownTextView ctvWorkoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvWorkoutSubtitle == null) {
        break missingId;
      }

      id = R.id.detail_app_bar_layout;
      View detailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAppBarLayout == null) {
        break missingId;
      }
      // The app bar is an included layout: it is found as a plain View and then wrapped by that
      // layout's own bind, and only the wrapper is stored.
      ContentDetailAppBarLayoutBinding binding_detailAppBarLayout = ContentDetailAppBarLayoutBinding.bind(detailAppBarLayout);

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      // The coordinator is the root view itself, so it is cast instead of looked up and cannot
      // trigger the missing-view path; id still holds nsv_container at this point.
      CoordinatorLayout programWorkoutDetailCoordinator = (CoordinatorLayout) rootView;

      id = R.id.swdw_program_workout_detail;
      ScrollableWorkoutDescriptionWidget swdwProgramWorkoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (swdwProgramWorkoutDetail == null) {
        break missingId;
      }

      id = R.id.workout_icon;
      View workoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (workoutIcon == null) {
        break missingId;
      }
      // The workout icon include follows the same pattern and is the last lookup before
      // construction.
      WorkoutIconBinding binding_workoutIcon = WorkoutIconBinding.bind(workoutIcon);

      // This line is reached only when all eleven ID lookups succeeded. rootView is cast to
      // CoordinatorLayout a second time here, this time for the root field.
      return new ActivityProgramWorkoutDetailBinding((CoordinatorLayout) rootView,
          acvProgramWorkoutDetail, classContentAbout, classContentAboutDescription,
          classContentAboutTitle, classContentBodyLayout, classContentTitle, ctvWorkoutSubtitle,
          binding_detailAppBarLayout, nsvContainer, programWorkoutDetailCoordinator,
          swdwProgramWorkoutDetail, binding_workoutIcon);
    }
    // This point is reached only by a break, so id is the first ID that could not be found. The
    // resource name gives the message a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, a binding object never exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
