/*
 * Holds typed references to the views of the activity_previous_live_class_detail layout, which is
 * rooted at a CoordinatorLayout. inflate inflates that layout and passes the root to bind. bind
 * looks up twelve views by id in a fixed order and fails on the first missing one with a
 * NullPointerException naming it. One entry, workoutIcon, is not kept as a raw view: the view
 * found by its id is wrapped in a WorkoutIconBinding, so callers reach it through that nested
 * binding.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.TitleDescriptionWidget;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPreviousLiveClassDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llPreviousLiveClassDynamicContentContainer;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final CircularStdMediumTextView prevCalories;

  @NonNull
  public final CircularStdBookTextView prevPackageDuration;

  @NonNull
  public final CardView previousLiveClassActionCard;

  @NonNull
  public final TitleDescriptionWidget tdwAboutThisWorkout;

  @NonNull
  public final RoundedImageView trainerAvatar;

  @NonNull
  public final HorizontalScrollView trainerInfo;

  @NonNull
  public final CircularStdMediumTextView trainerName;

  @NonNull
  public final CircularStdMediumTextView tvPreviousLiveClassDetailTitle;

  /**
   * A nested binding rather than a view, built by bind from the view with id workout_icon.
   */
  @NonNull
  public final WorkoutIconBinding workoutIcon;

  @NonNull
  public final CircularStdMediumTextView workoutLevel;

  /**
   * Stores the arguments unchecked; bind is the only caller, and it passes them only after every
   * lookup succeeded.
   */
  private ActivityPreviousLiveClassDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llPreviousLiveClassDynamicContentContainer,
      @NonNull NestedScrollView nsvContainer, @NonNull CircularStdMediumTextView prevCalories,
      @NonNull CircularStdBookTextView prevPackageDuration,
      @NonNull CardView previousLiveClassActionCard,
      @NonNull TitleDescriptionWidget tdwAboutThisWorkout, @NonNull RoundedImageView trainerAvatar,
      @NonNull HorizontalScrollView trainerInfo, @NonNull CircularStdMediumTextView trainerName,
      @NonNull CircularStdMediumTextView tvPreviousLiveClassDetailTitle,
      @NonNull WorkoutIconBinding workoutIcon, @NonNull CircularStdMediumTextView workoutLevel) {
    this.rootView = rootView;
    this.llPreviousLiveClassDynamicContentContainer = llPreviousLiveClassDynamicContentContainer;
    this.nsvContainer = nsvContainer;
    this.prevCalories = prevCalories;
    this.prevPackageDuration = prevPackageDuration;
    this.previousLiveClassActionCard = previousLiveClassActionCard;
    this.tdwAboutThisWorkout = tdwAboutThisWorkout;
    this.trainerAvatar = trainerAvatar;
    this.trainerInfo = trainerInfo;
    this.trainerName = trainerName;
    this.tvPreviousLiveClassDetailTitle = tvPreviousLiveClassDetailTitle;
    this.workoutIcon = workoutIcon;
    this.workoutLevel = workoutLevel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviousLiveClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the inflated root is returned and bound rather than
   * parent. When attachToParent is true, parent must be non-null, since addView is then called on
   * it.
   */
  @NonNull
  public static ActivityPreviousLiveClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_previous_live_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in source order, so when several views are missing, the message names the first
   * one in that order. rootView must be a CoordinatorLayout for the final cast.
   */
  @NonNull
  public static ActivityPreviousLiveClassDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break jumps past the return to the error path, with id holding the resource that was
    // not found.
    missingId: {
      id = R.id.ll_previous_live_class_dynamic_content_container;
      LinearLayout llPreviousLiveClassDynamicContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousLiveClassDynamicContentContainer == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.prev_calories;
      CircularStdMediumTextView prevCalories = ViewBindings.findChildViewById(rootView, id);
      if (prevCalories == null) {
        break missingId;
      }

      id = R.id.prev_package_duration;
      CircularStdBookTextView prevPackageDuration = ViewBindings.findChildViewById(rootView, id);
      if (prevPackageDuration == null) {
        break missingId;
      }

      id = R.id.previous_live_class_action_card;
      CardView previousLiveClassActionCard = ViewBindings.findChildViewById(rootView, id);
      if (previousLiveClassActionCard == null) {
        break missingId;
      }

      id = R.id.tdw_about_this_workout;
      TitleDescriptionWidget tdwAboutThisWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tdwAboutThisWorkout == null) {
        break missingId;
      }

      id = R.id.trainer_avatar;
      RoundedImageView trainerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (trainerAvatar == null) {
        break missingId;
      }

      id = R.id.trainer_info;
      HorizontalScrollView trainerInfo = ViewBindings.findChildViewById(rootView, id);
      if (trainerInfo == null) {
        break missingId;
      }

      id = R.id.trainer_name;
      CircularStdMediumTextView trainerName = ViewBindings.findChildViewById(rootView, id);
      if (trainerName == null) {
        break missingId;
      }

      id = R.id.tv_previous_live_class_detail_title;
      CircularStdMediumTextView tvPreviousLiveClassDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLiveClassDetailTitle == null) {
        break missingId;
      }

      id = R.id.workout_icon;
      // Looked up as a plain View and checked for null before it is handed to
      // WorkoutIconBinding.bind, so that call never receives null.
      View workoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (workoutIcon == null) {
        break missingId;
      }
      // Runs before workout_level is searched, so anything thrown while binding the icon leaves
      // this method before that last lookup. The resulting binding, not the raw view, is what the
      // constructor receives.
      WorkoutIconBinding binding_workoutIcon = WorkoutIconBinding.bind(workoutIcon);

      id = R.id.workout_level;
      CircularStdMediumTextView workoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (workoutLevel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast here, so a root of
      // another type fails with ClassCastException only after every lookup has passed.
      return new ActivityPreviousLiveClassDetailBinding((CoordinatorLayout) rootView,
          llPreviousLiveClassDynamicContentContainer, nsvContainer, prevCalories,
          prevPackageDuration, previousLiveClassActionCard, tdwAboutThisWorkout, trainerAvatar,
          trainerInfo, trainerName, tvPreviousLiveClassDetailTitle, binding_workoutIcon, workoutLevel);
    }
    // Builds the message from the failing id's full resource name. For example, a layout without
    // trainer_name would stop at that check with id set to R.id.trainer_name, and the message
    // would end with the id entry trainer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
