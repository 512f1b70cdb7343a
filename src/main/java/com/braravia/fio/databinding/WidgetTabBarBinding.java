/*
 * Wraps the widget_tab_bar layout, which exposes no child views by id, so the holder carries only
 * the container that inflate fills or that bind receives.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;

public final class WidgetTabBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetTabBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; parent, not the inflater's return value, becomes the
    // root.
    inflater.inflate(R.layout.widget_tab_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTabBarBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard for rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetTabBarBinding(rootView);
  }
}
