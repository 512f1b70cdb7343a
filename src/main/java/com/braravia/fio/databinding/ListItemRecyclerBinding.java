/*
 * Wraps the RecyclerView that forms the whole list_item_recycler layout, so callers get a typed
 * root without any child lookup. Both inflate overloads lead into bind, which rejects null and
 * casts the view. Passing a view of any other type fails with ClassCastException.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braravia.fio.R;

public final class ListItemRecyclerBinding implements ViewBinding {
  private final RecyclerView rootView;

  private ListItemRecyclerBinding(RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ListItemRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater is told not to attach, so the add
   * happens here, before bind runs.
   */
  public static ListItemRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemRecyclerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemRecyclerBinding((RecyclerView) rootView);
  }
}
