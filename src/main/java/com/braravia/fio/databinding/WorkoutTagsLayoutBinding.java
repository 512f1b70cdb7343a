/*
 * Binds the workout_tags_layout layout, a LinearLayout root containing a FlowLayout with the id
 * tags_flow_layout. The single-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates unattached, adds the root to parent on request, and binds.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.nex3z.flowlayout.FlowLayout;

public final class WorkoutTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout tagsFlowLayout;

  private WorkoutTagsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout tagsFlowLayout) {
    this.rootView = rootView;
    this.tagsFlowLayout = tagsFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workout_tags_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutTagsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // There is a single lookup, so any failure message names tags_flow_layout. On success the
      // root is cast to LinearLayout, which throws ClassCastException for any other root type.
      id = R.id.tags_flow_layout;
      FlowLayout tagsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlowLayout == null) {
        break missingId;
      }

      return new WorkoutTagsLayoutBinding((LinearLayout) rootView, tagsFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
