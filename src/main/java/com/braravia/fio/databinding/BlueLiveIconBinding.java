/*
 * Wraps a layout whose only bound view is its root LinearLayout. It needs no child lookups, so
 * bind just checks the root and wraps it. The inflate overloads go through
 * R.layout.blue_live_icon.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;

public final class BlueLiveIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlueLiveIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueLiveIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueLiveIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blue_live_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueLiveIconBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new BlueLiveIconBinding((LinearLayout) rootView);
  }
}
