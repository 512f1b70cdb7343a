/*
 * Wraps a layout that exposes no views by id, so the binding records only its root. inflate adds
 * the layout's views to the caller's parent and binds that parent, so getRoot returns the caller's
 * container.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;

public final class ContentDiscoverTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentDiscoverTabLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDiscoverTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.content_discover_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentDiscoverTabLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentDiscoverTabLayoutBinding(rootView);
  }
}
