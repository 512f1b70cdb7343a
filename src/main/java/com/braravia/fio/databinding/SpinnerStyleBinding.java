/*
 * Wraps spinner_style, a layout made of a single CircularStdMediumTextView, so the root and text1
 * are one and the same view. bind checks for null itself instead of doing id lookups, because
 * there are no children to find.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class SpinnerStyleBinding implements ViewBinding {
  @NonNull
  private final CircularStdMediumTextView rootView;

  /**
   * text1 is an alias of rootView. There is no id lookup behind this field.
   */
  @NonNull
  public final CircularStdMediumTextView text1;

  private SpinnerStyleBinding(@NonNull CircularStdMediumTextView rootView,
      @NonNull CircularStdMediumTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CircularStdMediumTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerStyleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException at this cast, before the binding is
    // built.
    CircularStdMediumTextView text1 = (CircularStdMediumTextView) rootView;

    return new SpinnerStyleBinding((CircularStdMediumTextView) rootView, text1);
  }
}
