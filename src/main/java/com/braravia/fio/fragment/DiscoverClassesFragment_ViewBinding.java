/*
 * Assigns the class-list RecyclerView of a DiscoverClassesFragment from a given root view and sets
 * it back to null on unbind.
 */
package com.braravia.fio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class DiscoverClassesFragment_ViewBinding implements Unbinder {
  private DiscoverClassesFragment target;

  public DiscoverClassesFragment_ViewBinding(DiscoverClassesFragment target, View source) {
    this.target = target;

    target.discoverClassesRecycler = Utils.findRequiredViewAsType(source, R.id.rv_discover_classes, "field 'discoverClassesRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverClassesFragment target = this.target;
    // A binding is single-use: once target is nulled, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverClassesRecycler = null;
  }
}
