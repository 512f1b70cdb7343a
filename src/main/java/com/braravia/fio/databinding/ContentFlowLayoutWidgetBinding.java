/*
 * Holds typed references to a flow layout and its title text view, whose layout is inflated
 * straight into a caller-supplied parent. inflate adds the layout's views to that parent and then
 * passes the parent itself to bind, so the parent becomes the binding's root. bind finds each
 * child by ID and throws with the first missing ID's resource name.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.nex3z.flowlayout.FlowLayout;

public final class ContentFlowLayoutWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final CircularStdMediumTextView tvFlowLayoutTitle;

  private ContentFlowLayoutWidgetBinding(@NonNull View rootView,
      @NonNull FlowLayout flowLayout, @NonNull CircularStdMediumTextView tvFlowLayoutTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvFlowLayoutTitle = tvFlowLayoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFlowLayoutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here before
    // the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument call attaches the views and returns the parent,
    // which is why the parent is bound.
    inflater.inflate(R.layout.content_flow_layout_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentFlowLayoutWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves it naming the missing view; for
    // example, if the flow layout is found but the title is not, the message names
    // tv_flow_layout_title.
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tv_flow_layout_title;
      CircularStdMediumTextView tvFlowLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowLayoutTitle == null) {
        break missingId;
      }

      return new ContentFlowLayoutWidgetBinding(rootView, flowLayout, tvFlowLayoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
