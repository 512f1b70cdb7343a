/*
 * Binds the previous-live-classes layout: a RelativeLayout root containing a RecyclerView and a
 * nested RelativeLayout with id top_panel. bind requires both ids beneath the root and then wraps
 * them. Callers reach the list through previousLiveClassRecyclerView rather than through
 * findViewById.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class PreviousLiveClassesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView previousLiveClassRecyclerView;

  /**
   * topPanel is a child RelativeLayout found by id. It is distinct from the RelativeLayout root
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout topPanel;

  private PreviousLiveClassesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView previousLiveClassRecyclerView, @NonNull RelativeLayout topPanel) {
    this.rootView = rootView;
    this.previousLiveClassRecyclerView = previousLiveClassRecyclerView;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousLiveClassesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static PreviousLiveClassesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.previous_live_classes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousLiveClassesLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The recycler view is checked before top_panel, so a layout lacking both reports
    // previous_live_class_recycler_view.
    missingId: {
      id = R.id.previous_live_class_recycler_view;
      RecyclerView previousLiveClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (previousLiveClassRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_panel;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last step and throws ClassCastException if the root is
      // another type.
      return new PreviousLiveClassesLayoutBinding((RelativeLayout) rootView,
          previousLiveClassRecyclerView, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
