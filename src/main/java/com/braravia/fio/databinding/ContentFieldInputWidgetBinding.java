/*
 * Binds a titled input field whose views are inflated directly into a container the caller
 * supplies. inflate attaches the layout's contents to parent and binds parent, so getRoot returns
 * that container and the binding has no separate root of its own. bind fails with a
 * NullPointerException naming whichever of the two required ids it cannot find first.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumEditText;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentFieldInputWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdMediumEditText etFieldInputWidgetField;

  @NonNull
  public final CircularStdMediumTextView tvFieldInputWidgetTitle;

  private ContentFieldInputWidgetBinding(@NonNull View rootView,
      @NonNull CircularStdMediumEditText etFieldInputWidgetField,
      @NonNull CircularStdMediumTextView tvFieldInputWidgetTitle) {
    this.rootView = rootView;
    this.etFieldInputWidgetField = etFieldInputWidgetField;
    this.tvFieldInputWidgetTitle = tvFieldInputWidgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFieldInputWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime; this check fails early and names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the views to parent, which is
    // why bind is given parent.
    inflater.inflate(R.layout.content_field_input_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentFieldInputWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_field_input_widget_field;
      CircularStdMediumEditText etFieldInputWidgetField = ViewBindings.findChildViewById(rootView, id);
      if (etFieldInputWidgetField == null) {
        break missingId;
      }

      id = R.id.tv_field_input_widget_title;
      CircularStdMediumTextView tvFieldInputWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldInputWidgetTitle == null) {
        break missingId;
      }

      return new ContentFieldInputWidgetBinding(rootView, etFieldInputWidgetField,
          tvFieldInputWidgetTitle);
    }
    // For example, when the edit field is missing, id still holds R.id.et_field_input_widget_field
    // and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
