/*
 * Binds the activity_class_content layout, whose root is a CoordinatorLayout, to sixteen typed
 * fields covering the title, about section, action card, trainer details and workout level, along
 * with a nested WorkoutIconBinding. inflate inflates the layout and passes the root to bind, and
 * bind looks up each id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. The workout icon is bound during the same pass by calling
 * WorkoutIconBinding.bind on the view it finds. Every field is final and non-null once
 * construction succeeds, so callers can use any of them without null checks.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityClassContentBinding implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind, which getRoot hands back unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularStdMediumTextView calories;

  @NonNull
  public final LinearLayout classContentAbout;

  @NonNull
  public final CircularStdBookTextView classContentAboutDescription;

  @NonNull
  public final CircularStdMediumTextView classContentAboutTitle;

  @NonNull
  public final CardView classContentActionCard;

  @NonNull
  public final LinearLayout classContentBodyLayout;

  @NonNull
  public final TextView classContentPackageDuration;

  @NonNull
  public final CircularStdMediumTextView classContentTitle;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final ImageView startWorkoutArrow;

  @NonNull
  public final CircularStdMediumTextView startWorkoutText;

  @NonNull
  public final RoundedImageView trainerAvatar;

  @NonNull
  public final HorizontalScrollView trainerInfo;

  @NonNull
  public final CircularStdMediumTextView trainerName;

  /**
   * A nested binding rather than a View; it is built from the view with id workout_icon, and that
   * view's children are reached through it.
   */
  @NonNull
  public final WorkoutIconBinding workoutIcon;

  @NonNull
  public final CircularStdMediumTextView workoutLevel;

  /**
   * Private and called only by bind; the seventeen arguments are positional, and several share the
   * type CircularStdMediumTextView, so their order must match the call in bind.
   */
  private ActivityClassContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularStdMediumTextView calories, @NonNull LinearLayout classContentAbout,
      @NonNull CircularStdBookTextView classContentAboutDescription,
      @NonNull CircularStdMediumTextView classContentAboutTitle,
      @NonNull CardView classContentActionCard, @NonNull LinearLayout classContentBodyLayout,
      @NonNull TextView classContentPackageDuration,
      @NonNull CircularStdMediumTextView classContentTitle, @NonNull NestedScrollView nsvContainer,
      @NonNull ImageView startWorkoutArrow, @NonNull CircularStdMediumTextView startWorkoutText,
      @NonNull RoundedImageView trainerAvatar, @NonNull HorizontalScrollView trainerInfo,
      @NonNull CircularStdMediumTextView trainerName, @NonNull WorkoutIconBinding workoutIcon,
      @NonNull CircularStdMediumTextView workoutLevel) {
    this.rootView = rootView;
    this.calories = calories;
    this.classContentAbout = classContentAbout;
    this.classContentAboutDescription = classContentAboutDescription;
    this.classContentAboutTitle = classContentAboutTitle;
    this.classContentActionCard = classContentActionCard;
    this.classContentBodyLayout = classContentBodyLayout;
    this.classContentPackageDuration = classContentPackageDuration;
    this.classContentTitle = classContentTitle;
    this.nsvContainer = nsvContainer;
    this.startWorkoutArrow = startWorkoutArrow;
    this.startWorkoutText = startWorkoutText;
    this.trainerAvatar = trainerAvatar;
    this.trainerInfo = trainerInfo;
    this.trainerName = trainerName;
    this.workoutIcon = workoutIcon;
    this.workoutLevel = workoutLevel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the CoordinatorLayout itself,
    // and a non-null parent only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_class_content, parent, false);
    // Attaching is done manually; true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in the order written, from calories to workout_level; the first lookup
    // that returns null exits with id set to it, so if both trainer_name and workout_level are
    // missing, trainer_name is the one reported.
    missingId: {
      id = R.id.calories;
      CircularStdMediumTextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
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

      id = R.id.class_content_action_card;
      CardView classContentActionCard = ViewBindings.findChildViewById(rootView, id);
      if (classContentActionCard == null) {
        break missingId;
      }

      id = R.id.class_content_body_layout;
      LinearLayout classContentBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (classContentBodyLayout == null) {
        break missingId;
      }

      id = R.id.class_content_package_duration;
      TextView classContentPackageDuration = ViewBindings.findChildViewById(rootView, id);
      if (classContentPackageDuration == null) {
        break missingId;
      }

      id = R.id.class_content_title;
      CircularStdMediumTextView classContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (classContentTitle == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.start_workout_arrow;
      ImageView startWorkoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (startWorkoutArrow == null) {
        break missingId;
      }

      id = R.id.start_workout_text;
      CircularStdMediumTextView startWorkoutText = ViewBindings.findChildViewById(rootView, id);
      if (startWorkoutText == null) {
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

      id = R.id.workout_icon;
      // Found as a plain View, because what the code needs here is the nested binding built from
      // it, not the view itself.
      View workoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (workoutIcon == null) {
        break missingId;
      }
      // WorkoutIconBinding.bind resolves the icon's own children against this view; an exception
      // thrown there propagates directly and does not pass through the missingId path.
      WorkoutIconBinding binding_workoutIcon = WorkoutIconBinding.bind(workoutIcon);

      id = R.id.workout_level;
      CircularStdMediumTextView workoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (workoutLevel == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all sixteen lookups succeed, so a missing
      // view is reported before a root of the wrong type would raise ClassCastException.
      return new ActivityClassContentBinding((CoordinatorLayout) rootView, calories,
          classContentAbout, classContentAboutDescription, classContentAboutTitle,
          classContentActionCard, classContentBodyLayout, classContentPackageDuration,
          classContentTitle, nsvContainer, startWorkoutArrow, startWorkoutText, trainerAvatar,
          trainerInfo, trainerName, binding_workoutIcon, workoutLevel);
    }
    // Maps the failing id to its package:id/entry resource name so that the message identifies the
    // view, for example "Missing required view with ID: <package>:id/nsv_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
