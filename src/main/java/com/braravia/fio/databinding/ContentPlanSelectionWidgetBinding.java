/*
 * Binds four views that the content_plan_selection_widget layout adds directly into a caller's
 * parent. inflate attaches the layout's contents to parent and binds parent itself, so getRoot
 * returns the parent passed in; bind checks description, icon, tag line and title in that order
 * and throws naming the first id it cannot find.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;

public final class ContentPlanSelectionWidgetBinding implements ViewBinding {
  /**
   * A plain View, since the root is the parent the contents were attached to and no cast is
   * applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdBoldTextView planSelectionWidgetDescription;

  @NonNull
  public final ImageView planSelectionWidgetIcon;

  /**
   * Declared as a plain TextView, unlike the other text fields, so any TextView subclass under
   * this id binds.
   */
  @NonNull
  public final TextView planSelectionWidgetTagLine;

  @NonNull
  public final CircularStdBoldTextView planSelectionWidgetTitle;

  private ContentPlanSelectionWidgetBinding(@NonNull View rootView,
      @NonNull CircularStdBoldTextView planSelectionWidgetDescription,
      @NonNull ImageView planSelectionWidgetIcon, @NonNull TextView planSelectionWidgetTagLine,
      @NonNull CircularStdBoldTextView planSelectionWidgetTitle) {
    this.rootView = rootView;
    this.planSelectionWidgetDescription = planSelectionWidgetDescription;
    this.planSelectionWidgetIcon = planSelectionWidgetIcon;
    this.planSelectionWidgetTagLine = planSelectionWidgetTagLine;
    this.planSelectionWidgetTitle = planSelectionWidgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPlanSelectionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the contents are attached to it and it then becomes the bound
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.content_plan_selection_widget, parent);
    // Binds parent rather than the value inflate returns; both are the parent when attaching.
    return bind(parent);
  }

  @NonNull
  public static ContentPlanSelectionWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.plan_selection_widget_description;
      CircularStdBoldTextView planSelectionWidgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (planSelectionWidgetDescription == null) {
        break missingId;
      }

      id = R.id.plan_selection_widget_icon;
      ImageView planSelectionWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (planSelectionWidgetIcon == null) {
        break missingId;
      }

      id = R.id.plan_selection_widget_tag_line;
      TextView planSelectionWidgetTagLine = ViewBindings.findChildViewById(rootView, id);
      if (planSelectionWidgetTagLine == null) {
        break missingId;
      }

      id = R.id.plan_selection_widget_title;
      CircularStdBoldTextView planSelectionWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (planSelectionWidgetTitle == null) {
        break missingId;
      }

      // Built without a cast, so the root can be any View holding the four ids among its
      // descendants.
      return new ContentPlanSelectionWidgetBinding(rootView, planSelectionWidgetDescription,
          planSelectionWidgetIcon, planSelectionWidgetTagLine, planSelectionWidgetTitle);
    }
    // Only reached through a break; the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
