/*
 * Binds a list header layout whose root is a LinearLayout holding a sub-action button and a title
 * text view. Callers either inflate it detached, optionally adding it to a parent, or bind an
 * existing view; both paths end in bind, which finds both children and then casts the root.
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
import com.braravia.fio.widgets.CircularStdBookButton;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ContentListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdBookButton bListHeaderSubAction;

  @NonNull
  public final WorkSansMediumTextView tvListHeaderTitle;

  private ContentListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdBookButton bListHeaderSubAction,
      @NonNull WorkSansMediumTextView tvListHeaderTitle) {
    this.rootView = rootView;
    this.bListHeaderSubAction = bListHeaderSubAction;
    this.tvListHeaderTitle = tvListHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned rather than the parent; parent
    // still supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the title, so if both are missing the exception names
    // b_list_header_sub_action.
    missingId: {
      id = R.id.b_list_header_sub_action;
      CircularStdBookButton bListHeaderSubAction = ViewBindings.findChildViewById(rootView, id);
      if (bListHeaderSubAction == null) {
        break missingId;
      }

      id = R.id.tv_list_header_title;
      WorkSansMediumTextView tvListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeaderTitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found, and it throws ClassCastException if the
      // root is not a LinearLayout.
      return new ContentListHeaderBinding((LinearLayout) rootView, bListHeaderSubAction,
          tvListHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
