/*
 * Binds the widget_tab_bar_item layout, made of a ProgressBar and a CircularStdBoldTextView.
 * inflate puts the layout's views into the given parent and binds against that parent. bind finds
 * the ProgressBar first and the text view second, and builds the holder only when both exist.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;

public final class WidgetTabBarItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbTabBarItem;

  @NonNull
  public final CircularStdBoldTextView tvTabBarItemTitle;

  private WidgetTabBarItemBinding(@NonNull View rootView, @NonNull ProgressBar pbTabBarItem,
      @NonNull CircularStdBoldTextView tvTabBarItemTitle) {
    this.rootView = rootView;
    this.pbTabBarItem = pbTabBarItem;
    this.tvTabBarItemTitle = tvTabBarItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and bind then searches parent itself for the
    // two ids.
    inflater.inflate(R.layout.widget_tab_bar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTabBarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the message: if both views are absent, the exception names pb_tab_bar_item
    // because its lookup runs first.
    missingId: {
      id = R.id.pb_tab_bar_item;
      ProgressBar pbTabBarItem = ViewBindings.findChildViewById(rootView, id);
      if (pbTabBarItem == null) {
        break missingId;
      }

      id = R.id.tv_tab_bar_item_title;
      CircularStdBoldTextView tvTabBarItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBarItemTitle == null) {
        break missingId;
      }

      return new WidgetTabBarItemBinding(rootView, pbTabBarItem, tvTabBarItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
