/*
 * Gives typed access to the list_item_program_workout layout: a ConstraintLayout root with a
 * Barrier, two images, and subtitle and title text views. Each inflate overload creates the views
 * and passes the root to bind. bind resolves all five children by id in a fixed order before
 * calling the private constructor. A binding therefore always holds every reference, and a layout
 * missing any id makes bind throw.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ListItemProgramWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a child of the ConstraintLayout like the others, so bind finds and requires it
   * by id in the same way.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ImageView ivListItemProgramWorkoutCheck;

  @NonNull
  public final ImageView ivListItemProgramWorkoutImage;

  @NonNull
  public final CircularStdBookTextView tvListItemProgramWorkoutSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvListItemProgramWorkoutTitle;

  /**
   * Private, so bind is the only caller, and only after all five views are found.
   */
  private ListItemProgramWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier4, @NonNull ImageView ivListItemProgramWorkoutCheck,
      @NonNull ImageView ivListItemProgramWorkoutImage,
      @NonNull CircularStdBookTextView tvListItemProgramWorkoutSubtitle,
      @NonNull CircularStdMediumTextView tvListItemProgramWorkoutTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.ivListItemProgramWorkoutCheck = ivListItemProgramWorkoutCheck;
    this.ivListItemProgramWorkoutImage = ivListItemProgramWorkoutImage;
    this.tvListItemProgramWorkoutSubtitle = tvListItemProgramWorkoutSubtitle;
    this.tvListItemProgramWorkoutTitle = tvListItemProgramWorkoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. A non-null parent shapes the
    // root's layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.list_item_program_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramWorkoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break reports the earliest missing view. For example, if
    // barrier4 and both images are found but the subtitle is not, the break leaves id at
    // R.id.tv_list_item_program_workout_subtitle, and the title is never checked.
    missingId: {
      id = R.id.barrier4;
      // A missing barrier4 stops binding here, before any image or text view is checked.
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.iv_list_item_program_workout_check;
      ImageView ivListItemProgramWorkoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemProgramWorkoutCheck == null) {
        break missingId;
      }

      id = R.id.iv_list_item_program_workout_image;
      ImageView ivListItemProgramWorkoutImage = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemProgramWorkoutImage == null) {
        break missingId;
      }

      id = R.id.tv_list_item_program_workout_subtitle;
      CircularStdBookTextView tvListItemProgramWorkoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemProgramWorkoutSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_list_item_program_workout_title;
      CircularStdMediumTextView tvListItemProgramWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemProgramWorkoutTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ListItemProgramWorkoutBinding((ConstraintLayout) rootView, barrier4,
          ivListItemProgramWorkoutCheck, ivListItemProgramWorkoutImage,
          tvListItemProgramWorkoutSubtitle, tvListItemProgramWorkoutTitle);
    }
    // Reached only through a break. The id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
