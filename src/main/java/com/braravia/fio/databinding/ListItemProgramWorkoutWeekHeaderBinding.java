/*
 * Wraps the list_item_program_workout_week_header layout, whose root is a single
 * WorkSansMediumTextView with no children. inflate creates the view and bind turns it into the
 * binding. bind only checks the root for null and casts it, so getRoot returns the text view
 * itself.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ListItemProgramWorkoutWeekHeaderBinding implements ViewBinding {
  @NonNull
  private final WorkSansMediumTextView rootView;

  private ListItemProgramWorkoutWeekHeaderBinding(@NonNull WorkSansMediumTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkSansMediumTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramWorkoutWeekHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramWorkoutWeekHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because attachToParent is always passed to it as
    // false. The parent only provides layout params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.list_item_program_workout_week_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramWorkoutWeekHeaderBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time, so a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a WorkSansMediumTextView; any other view throws ClassCastException.
    return new ListItemProgramWorkoutWeekHeaderBinding((WorkSansMediumTextView) rootView);
  }
}
