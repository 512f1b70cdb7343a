/*
 * Binds the program workout index layout: a LinearLayout root with five required descendant views,
 * which are a toolbar, a title text view, an action button, a tab layout and a RecyclerView. bind
 * resolves the five views by ID in order and constructs the binding only when every one is
 * present. The inflate overloads inflate the layout and then delegate to bind.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProgramWorkoutIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdMediumButton bToolbarAction;

  @NonNull
  public final RecyclerView rvProgramWorkoutIndex;

  @NonNull
  public final TabLayout tlProgramWorkoutIndex;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircularStdBoldTextView tvMainToolbarTitle;

  /**
   * The constructor is private, so instances come from bind, which passes only non-null views.
   */
  private ActivityProgramWorkoutIndexBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdMediumButton bToolbarAction,
      @NonNull RecyclerView rvProgramWorkoutIndex, @NonNull TabLayout tlProgramWorkoutIndex,
      @NonNull Toolbar toolbar, @NonNull CircularStdBoldTextView tvMainToolbarTitle) {
    this.rootView = rootView;
    this.bToolbarAction = bToolbarAction;
    this.rvProgramWorkoutIndex = rvProgramWorkoutIndex;
    this.tlProgramWorkoutIndex = tlProgramWorkoutIndex;
    this.toolbar = toolbar;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityProgramWorkoutIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramWorkoutIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, and the addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_program_workout_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramWorkoutIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks to the throw with id naming that view. For example, if only
    // tl_program_workout_index is absent, the button and list lookups pass and the third lookup
    // breaks out.
    missingId: {
      id = R.id.b_toolbar_action;
      CircularStdMediumButton bToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (bToolbarAction == null) {
        break missingId;
      }

      id = R.id.rv_program_workout_index;
      RecyclerView rvProgramWorkoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramWorkoutIndex == null) {
        break missingId;
      }

      id = R.id.tl_program_workout_index;
      TabLayout tlProgramWorkoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (tlProgramWorkoutIndex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      CircularStdBoldTextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another layout type.
      return new ActivityProgramWorkoutIndexBinding((LinearLayout) rootView, bToolbarAction,
          rvProgramWorkoutIndex, tlProgramWorkoutIndex, toolbar, tvMainToolbarTitle);
    }
    // Only the first missing ID is named, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
