/*
 * Connects a DiscoverFragment to eleven views of its layout, each found by id under the given root
 * view in the constructor. No listeners are attached here, so unbind only nulls the same eleven
 * fields and drops its target.
 */
package com.braravia.fio.fragment;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;
import com.braravia.fio.widgets.DiscoverSearchBarWidget;
import com.google.android.material.tabs.TabLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Each lookup throws if its id is absent from source or the view is not of the requested class.
   * The quoted field name goes into that error message, so a failure names the field that could
   * not be bound.
   */
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDiscoverCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.rv_discover_category, "field 'mDiscoverCategoryRecycler'", RecyclerView.class);
    target.subCategoryViewFlipper = Utils.findRequiredViewAsType(source, R.id.vf_discover_sub_category, "field 'subCategoryViewFlipper'", ViewFlipper.class);
    target.discoverClassesCategoryTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_discover_classes_category, "field 'discoverClassesCategoryTabLayout'", TabLayout.class);
    target.discoverRecipeCategoryTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_discover_recipe_category, "field 'discoverRecipeCategoryTabLayout'", TabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_discover, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.rl_discover_content, "field 'contentRecycler'", RecyclerView.class);
    target.searchBarWidget = Utils.findRequiredViewAsType(source, R.id.discover_search_bar, "field 'searchBarWidget'", DiscoverSearchBarWidget.class);
    // The two divider fields take a plain View, so no cast or type check is made for them.
    target.topSectionDivider = Utils.findRequiredView(source, R.id.top_section_divider, "field 'topSectionDivider'");
    target.tabLayoutDivider = Utils.findRequiredView(source, R.id.tab_layout_divider, "field 'tabLayoutDivider'");
    target.searchContentRecycler = Utils.findRequiredViewAsType(source, R.id.rv_discover_search_content, "field 'searchContentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Guards against a second unbind: target is nulled below before the fields, so a repeat call
    // finds null and throws rather than touching a fragment it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mDiscoverCategoryRecycler = null;
    target.subCategoryViewFlipper = null;
    target.discoverClassesCategoryTabLayout = null;
    target.discoverRecipeCategoryTabLayout = null;
    target.swipeRefreshLayout = null;
    target.contentRecycler = null;
    target.searchBarWidget = null;
    target.topSectionDivider = null;
    target.tabLayoutDivider = null;
    target.searchContentRecycler = null;
  }
}
