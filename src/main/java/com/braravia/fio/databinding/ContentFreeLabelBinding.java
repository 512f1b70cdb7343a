/*
 * Wraps the label layout, whose root is itself the WorkSans text view, so bind has no children to
 * look up and the root is the only view.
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

public final class ContentFreeLabelBinding implements ViewBinding {
  @NonNull
  private final WorkSansMediumTextView rootView;

  private ContentFreeLabelBinding(@NonNull WorkSansMediumTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkSansMediumTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFreeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFreeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only supplies layout params, and the addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_free_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFreeLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a WorkSansMediumTextView.
    return new ContentFreeLabelBinding((WorkSansMediumTextView) rootView);
  }
}
