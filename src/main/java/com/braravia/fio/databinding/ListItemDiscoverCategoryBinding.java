/*
 * Binds the list_item_discover_category layout, whose root is itself a WorkSansMediumTextView, so
 * there are no children to look up. inflate hands the inflated root to bind, which casts it and
 * stores it both as the root and as the label field.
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

public final class ListItemDiscoverCategoryBinding implements ViewBinding {
  @NonNull
  private final WorkSansMediumTextView rootView;

  @NonNull
  public final WorkSansMediumTextView tvListItemDiscoverCategoryLabel;

  private ListItemDiscoverCategoryBinding(@NonNull WorkSansMediumTextView rootView,
      @NonNull WorkSansMediumTextView tvListItemDiscoverCategoryLabel) {
    this.rootView = rootView;
    this.tvListItemDiscoverCategoryLabel = tvListItemDiscoverCategoryLabel;
  }

  @Override
  @NonNull
  public WorkSansMediumTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDiscoverCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDiscoverCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_discover_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDiscoverCategoryBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is what rejects a null root, before any
    // later call on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same view. A root of any other type throws ClassCastException here
    // instead of the missing-id error the other bindings raise.
    WorkSansMediumTextView tvListItemDiscoverCategoryLabel = (WorkSansMediumTextView) rootView;
    return new ListItemDiscoverCategoryBinding((WorkSansMediumTextView) rootView,
        tvListItemDiscoverCategoryLabel);
  }
}
