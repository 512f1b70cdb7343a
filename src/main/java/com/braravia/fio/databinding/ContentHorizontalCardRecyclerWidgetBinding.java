/*
 * Gives typed access to a horizontal card list widget: a sub-action button, a RecyclerView and a
 * title text view. Its layout is inflated directly into the caller's parent, and that parent, not
 * a newly created view, becomes the binding's root, so getRoot returns whatever container the
 * caller passed. bind looks up the three children in a fixed order and throws with the resource
 * name of the first one it cannot find.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookButton;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ContentHorizontalCardRecyclerWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdBookButton bHorizontalCardRecyclerWidgetSubAction;

  @NonNull
  public final RecyclerView rvHorizontalCardRecyclerWidget;

  @NonNull
  public final WorkSansMediumTextView tvHorizontalCardRecyclerWidgetTitle;

  private ContentHorizontalCardRecyclerWidgetBinding(@NonNull View rootView,
      @NonNull CircularStdBookButton bHorizontalCardRecyclerWidgetSubAction,
      @NonNull RecyclerView rvHorizontalCardRecyclerWidget,
      @NonNull WorkSansMediumTextView tvHorizontalCardRecyclerWidgetTitle) {
    this.rootView = rootView;
    this.bHorizontalCardRecyclerWidgetSubAction = bHorizontalCardRecyclerWidgetSubAction;
    this.rvHorizontalCardRecyclerWidget = rvHorizontalCardRecyclerWidget;
    this.tvHorizontalCardRecyclerWidgetTitle = tvHorizontalCardRecyclerWidgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHorizontalCardRecyclerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to a non-null parent and returns that parent, so
    // its result is ignored and the parent is bound instead.
    inflater.inflate(R.layout.content_horizontal_card_recycler_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentHorizontalCardRecyclerWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw below with id
    // still set to the lookup that failed; for example, if the button is found but the
    // RecyclerView is not, the message names rv_horizontal_card_recycler_widget.
    missingId: {
      id = R.id.b_horizontal_card_recycler_widget_sub_action;
      CircularStdBookButton bHorizontalCardRecyclerWidgetSubAction = ViewBindings.findChildViewById(rootView, id);
      if (bHorizontalCardRecyclerWidgetSubAction == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_card_recycler_widget;
      RecyclerView rvHorizontalCardRecyclerWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalCardRecyclerWidget == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_card_recycler_widget_title;
      WorkSansMediumTextView tvHorizontalCardRecyclerWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalCardRecyclerWidgetTitle == null) {
        break missingId;
      }

      return new ContentHorizontalCardRecyclerWidgetBinding(rootView,
          bHorizontalCardRecyclerWidgetSubAction, rvHorizontalCardRecyclerWidget,
          tvHorizontalCardRecyclerWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
