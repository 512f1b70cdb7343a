/*
 * Binds the views of layout fragment_search to typed final fields. inflate builds the hierarchy
 * and hands it to bind. bind treats the root itself as one of the bound views, looks up seven
 * child views by id in order, and throws naming the first one missing. Instances are made only by
 * bind and never change afterwards.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.SearchBarWidget;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from a cast of the root, not from a lookup, so no id
   * check covers it.
   */
  @NonNull
  public final ConstraintLayout clSearchFragment;

  @NonNull
  public final RelativeLayout clSearchFragmentResults;

  @NonNull
  public final RelativeLayout rlSearchFragmentContentContainer;

  @NonNull
  public final RecyclerView rvFilteredSearchResults;

  @NonNull
  public final SearchBarWidget searchBarWidget;

  @NonNull
  public final CircularStdBoldTextView tvSearchResultsEmpty;

  @NonNull
  public final RecyclerView workoutListingRecycler;

  @NonNull
  public final SwipeRefreshLayout workoutListingSwipeLayout;

  /**
   * Private; bind is the single caller, and it passes the root twice, once as rootView and once as
   * clSearchFragment.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchFragment,
      @NonNull RelativeLayout clSearchFragmentResults,
      @NonNull RelativeLayout rlSearchFragmentContentContainer,
      @NonNull RecyclerView rvFilteredSearchResults, @NonNull SearchBarWidget searchBarWidget,
      @NonNull CircularStdBoldTextView tvSearchResultsEmpty,
      @NonNull RecyclerView workoutListingRecycler,
      @NonNull SwipeRefreshLayout workoutListingSwipeLayout) {
    this.rootView = rootView;
    this.clSearchFragment = clSearchFragment;
    this.clSearchFragmentResults = clSearchFragmentResults;
    this.rlSearchFragmentContentContainer = rlSearchFragmentContentContainer;
    this.rvFilteredSearchResults = rvFilteredSearchResults;
    this.searchBarWidget = searchBarWidget;
    this.tvSearchResultsEmpty = tvSearchResultsEmpty;
    this.workoutListingRecycler = workoutListingRecycler;
    this.workoutListingSwipeLayout = workoutListingSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException, before any missing id could be reported.
      ConstraintLayout clSearchFragment = (ConstraintLayout) rootView;

      // Each null result breaks out with id still holding that lookup's id. For example, if only
      // workout_listing_swipe_layout is absent, the six lookups before it succeed and the message
      // names it.
      id = R.id.cl_search_fragment_results;
      RelativeLayout clSearchFragmentResults = ViewBindings.findChildViewById(rootView, id);
      if (clSearchFragmentResults == null) {
        break missingId;
      }

      id = R.id.rl_search_fragment_content_container;
      RelativeLayout rlSearchFragmentContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchFragmentContentContainer == null) {
        break missingId;
      }

      id = R.id.rv_filtered_search_results;
      RecyclerView rvFilteredSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvFilteredSearchResults == null) {
        break missingId;
      }

      id = R.id.search_bar_widget;
      SearchBarWidget searchBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWidget == null) {
        break missingId;
      }

      id = R.id.tv_search_results_empty;
      CircularStdBoldTextView tvSearchResultsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultsEmpty == null) {
        break missingId;
      }

      id = R.id.workout_listing_recycler;
      RecyclerView workoutListingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (workoutListingRecycler == null) {
        break missingId;
      }

      id = R.id.workout_listing_swipe_layout;
      SwipeRefreshLayout workoutListingSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workoutListingSwipeLayout == null) {
        break missingId;
      }

      // Repeats the root cast already done for clSearchFragment, so both fields hold the same
      // reference.
      return new FragmentSearchBinding((ConstraintLayout) rootView, clSearchFragment,
          clSearchFragmentResults, rlSearchFragmentContentContainer, rvFilteredSearchResults,
          searchBarWidget, tvSearchResultsEmpty, workoutListingRecycler, workoutListingSwipeLayout);
    }
    // Converts the id into its package:type/entry name, such as the package followed by
    // :id/search_bar_widget, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
