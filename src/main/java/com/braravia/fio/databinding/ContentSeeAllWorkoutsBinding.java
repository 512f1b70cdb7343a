/*
 * Gives typed access to the arrow icon, description text and two divider views of the
 * content_see_all_workouts layout. The inflate overloads create it with a ConstraintLayout root
 * and delegate to bind. bind checks four ids in field order, and only after all of them are found
 * does it cast the root and build the binding. Otherwise it throws, naming the first id missing.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentSeeAllWorkoutsBinding implements ViewBinding {
  /**
   * Root of the layout, held as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id passes the lookup. topDivider works the
   * same way.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivSelectAnotherWorkoutArrow;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CircularStdMediumTextView tvSelectAnotherWorkoutDescription;

  private ContentSeeAllWorkoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView ivSelectAnotherWorkoutArrow,
      @NonNull View topDivider,
      @NonNull CircularStdMediumTextView tvSelectAnotherWorkoutDescription) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivSelectAnotherWorkoutArrow = ivSelectAnotherWorkoutArrow;
    this.topDivider = topDivider;
    this.tvSelectAnotherWorkoutDescription = tvSelectAnotherWorkoutDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSeeAllWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSeeAllWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_see_all_workouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSeeAllWorkoutsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so a break reports the view that was not found. For example, if
    // both dividers are absent, bottomDivider is reported because it is checked first.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_select_another_workout_arrow;
      ImageView ivSelectAnotherWorkoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAnotherWorkoutArrow == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_select_another_workout_description;
      CircularStdMediumTextView tvSelectAnotherWorkoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAnotherWorkoutDescription == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a ConstraintLayout, even
      // after all four lookups succeed.
      return new ContentSeeAllWorkoutsBinding((ConstraintLayout) rootView, bottomDivider,
          ivSelectAnotherWorkoutArrow, topDivider, tvSelectAnotherWorkoutDescription);
    }
    // Turns the failing id into its package:type/entry resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
