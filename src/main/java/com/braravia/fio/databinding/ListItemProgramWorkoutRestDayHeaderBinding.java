/*
 * Wraps the list_item_program_workout_rest_day_header layout, whose root is itself an
 * EmojiWorkSansMediumTextView with no child views to look up. inflate creates the view, and bind
 * only checks it for null and casts it, so getRoot returns that same text view.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;
import com.braravia.fio.widgets.EmojiWorkSansMediumTextView;

public final class ListItemProgramWorkoutRestDayHeaderBinding implements ViewBinding {
  @NonNull
  private final EmojiWorkSansMediumTextView rootView;

  private ListItemProgramWorkoutRestDayHeaderBinding(@NonNull EmojiWorkSansMediumTextView rootView
  ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmojiWorkSansMediumTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramWorkoutRestDayHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramWorkoutRestDayHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. The parent only supplies layout
    // params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.list_item_program_workout_rest_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramWorkoutRestDayHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null root fail
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be an EmojiWorkSansMediumTextView; any other view throws
    // ClassCastException.
    return new ListItemProgramWorkoutRestDayHeaderBinding((EmojiWorkSansMediumTextView) rootView);
  }
}
