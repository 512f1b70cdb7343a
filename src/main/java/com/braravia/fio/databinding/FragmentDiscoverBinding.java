/*
 * Turns the fragment_discover layout into typed view references. inflate builds the view tree from
 * that resource, then bind looks up eleven child views by id and passes them, with the
 * CoordinatorLayout root, to the private constructor. Callers reach the child views through the
 * public final fields and the root through getRoot. A binding exists only when every lookup
 * succeeds, so every field is set once construction returns; otherwise bind throws before any
 * object is made. Nothing is cached, so each inflate or bind call yields a new, independent
 * instance.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CustomSwipeRefreshLayout;
import com.braravia.fio.widgets.DiscoverSearchBarWidget;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; bind casts to this
   * type, so the layout's top element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DiscoverSearchBarWidget discoverSearchBar;

  @NonNull
  public final RecyclerView rlDiscoverContent;

  @NonNull
  public final RecyclerView rvDiscoverCategory;

  @NonNull
  public final RecyclerView rvDiscoverSearchContent;

  @NonNull
  public final CustomSwipeRefreshLayout srlDiscover;

  @NonNull
  public final View tabLayoutDivider;

  @NonNull
  public final TabLayout tlDiscoverClassesCategory;

  @NonNull
  public final TabLayout tlDiscoverRecipeCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topSectionDivider;

  @NonNull
  public final ViewFlipper vfDiscoverSubCategory;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * non-null; the constructor just stores the references.
   */
  private FragmentDiscoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DiscoverSearchBarWidget discoverSearchBar, @NonNull RecyclerView rlDiscoverContent,
      @NonNull RecyclerView rvDiscoverCategory, @NonNull RecyclerView rvDiscoverSearchContent,
      @NonNull CustomSwipeRefreshLayout srlDiscover, @NonNull View tabLayoutDivider,
      @NonNull TabLayout tlDiscoverClassesCategory, @NonNull TabLayout tlDiscoverRecipeCategory,
      @NonNull Toolbar toolbar, @NonNull View topSectionDivider,
      @NonNull ViewFlipper vfDiscoverSubCategory) {
    this.rootView = rootView;
    this.discoverSearchBar = discoverSearchBar;
    this.rlDiscoverContent = rlDiscoverContent;
    this.rvDiscoverCategory = rvDiscoverCategory;
    this.rvDiscoverSearchContent = rvDiscoverSearchContent;
    this.srlDiscover = srlDiscover;
    this.tabLayoutDivider = tabLayoutDivider;
    this.tlDiscoverClassesCategory = tlDiscoverClassesCategory;
    this.tlDiscoverRecipeCategory = tlDiscoverRecipeCategory;
    this.toolbar = toolbar;
    this.topSectionDivider = topSectionDivider;
    this.vfDiscoverSubCategory = vfDiscoverSubCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, so its layout attributes take
   * effect only once the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // still returning the layout root rather than the parent, and attaching is then done by hand.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order inside a labeled block, and each null breaks out, so the
   * first missing id in that order is the one reported even if several are absent.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if the toolbar is absent, id has just been set to R.id.toolbar, and the break
    // skips the remaining lookups and the constructor, leaving the code after the block to name
    // that id.
    missingId: {
      id = R.id.discover_search_bar;
      DiscoverSearchBarWidget discoverSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearchBar == null) {
        break missingId;
      }

      id = R.id.rl_discover_content;
      RecyclerView rlDiscoverContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverContent == null) {
        break missingId;
      }

      id = R.id.rv_discover_category;
      RecyclerView rvDiscoverCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscoverCategory == null) {
        break missingId;
      }

      id = R.id.rv_discover_search_content;
      RecyclerView rvDiscoverSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscoverSearchContent == null) {
        break missingId;
      }

      id = R.id.srl_discover;
      CustomSwipeRefreshLayout srlDiscover = ViewBindings.findChildViewById(rootView, id);
      if (srlDiscover == null) {
        break missingId;
      }

      id = R.id.tab_layout_divider;
      View tabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.tl_discover_classes_category;
      TabLayout tlDiscoverClassesCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlDiscoverClassesCategory == null) {
        break missingId;
      }

      id = R.id.tl_discover_recipe_category;
      TabLayout tlDiscoverRecipeCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlDiscoverRecipeCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_section_divider;
      View topSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (topSectionDivider == null) {
        break missingId;
      }

      id = R.id.vf_discover_sub_category;
      ViewFlipper vfDiscoverSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (vfDiscoverSubCategory == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the root passed to bind is not a CoordinatorLayout.
      return new FragmentDiscoverBinding((CoordinatorLayout) rootView, discoverSearchBar,
          rlDiscoverContent, rvDiscoverCategory, rvDiscoverSearchContent, srlDiscover,
          tabLayoutDivider, tlDiscoverClassesCategory, tlDiscoverRecipeCategory, toolbar,
          topSectionDivider, vfDiscoverSubCategory);
    }
    // Only reachable through a break, since the block ends in a return; id still holds the id of
    // the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, such as
    // "com.braravia.fio:id/toolbar", rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
