/*
 * Binds the two text views of the compound text views widget, whose contents are inflated straight
 * into a parent the caller supplies. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns the caller's own container rather than a new view. bind fails
 * with a NullPointerException naming the first missing id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;

public final class ContentCompoundTextViewsWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdBookTextView tvCompoundTextViewsWidgetMain;

  @NonNull
  public final CircularStdBookTextView tvCompoundTextViewsWidgetSupplementary;

  private ContentCompoundTextViewsWidgetBinding(@NonNull View rootView,
      @NonNull CircularStdBookTextView tvCompoundTextViewsWidgetMain,
      @NonNull CircularStdBookTextView tvCompoundTextViewsWidgetSupplementary) {
    this.rootView = rootView;
    this.tvCompoundTextViewsWidgetMain = tvCompoundTextViewsWidgetMain;
    this.tvCompoundTextViewsWidgetSupplementary = tvCompoundTextViewsWidgetSupplementary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCompoundTextViewsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime; this check fails early and names the
    // parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent,
    // where those views now live.
    inflater.inflate(R.layout.content_compound_text_views_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentCompoundTextViewsWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_compound_text_views_widget_main;
      CircularStdBookTextView tvCompoundTextViewsWidgetMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCompoundTextViewsWidgetMain == null) {
        break missingId;
      }

      id = R.id.tv_compound_text_views_widget_supplementary;
      CircularStdBookTextView tvCompoundTextViewsWidgetSupplementary = ViewBindings.findChildViewById(rootView, id);
      if (tvCompoundTextViewsWidgetSupplementary == null) {
        break missingId;
      }

      return new ContentCompoundTextViewsWidgetBinding(rootView, tvCompoundTextViewsWidgetMain,
          tvCompoundTextViewsWidgetSupplementary);
    }
    // For example, if only the supplementary view is missing, the first lookup passes and id holds
    // R.id.tv_compound_text_views_widget_supplementary when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
