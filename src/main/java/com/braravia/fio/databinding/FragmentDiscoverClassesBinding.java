/*
 * Turns the fragment_discover_classes layout into typed references: inflate builds the view tree,
 * then bind finds its one RecyclerView by id and pairs it with the ConstraintLayout root. A
 * binding is returned only if that view exists; otherwise bind throws, naming the missing id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class FragmentDiscoverClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDiscoverClasses;

  /**
   * Private so that instances come only from bind, after its null check.
   */
  private FragmentDiscoverClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDiscoverClasses) {
    this.rootView = rootView;
    this.rvDiscoverClasses = rvDiscoverClasses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get fitting layout params but attaches by hand, so the returned
    // root is the layout's own view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverClassesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_discover_classes;
      RecyclerView rvDiscoverClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscoverClasses == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentDiscoverClassesBinding((ConstraintLayout) rootView, rvDiscoverClasses);
    }
    // Reached only when the single lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
