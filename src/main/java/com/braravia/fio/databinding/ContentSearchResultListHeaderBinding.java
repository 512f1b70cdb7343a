/*
 * Exposes the action text and the count text of the content_search_result_list_header layout as
 * typed fields. The inflate overloads build the layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up both child ids in order, throws with the name of the first
 * missing id, and otherwise casts the root to LinearLayout for the binding.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ContentSearchResultListHeaderBinding implements ViewBinding {
  /**
   * Root of the layout. bind's cast means the layout must have a LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdBookTextView tvSearchResultsAction;

  @NonNull
  public final WorkSansMediumTextView tvSearchResultsCount;

  private ContentSearchResultListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdBookTextView tvSearchResultsAction,
      @NonNull WorkSansMediumTextView tvSearchResultsCount) {
    this.rootView = rootView;
    this.tvSearchResultsAction = tvSearchResultsAction;
    this.tvSearchResultsCount = tvSearchResultsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchResultListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchResultListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching follows only attachToParent. When that flag is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.content_search_result_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchResultListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order decides the reported id: a layout lacking both views reports
    // tv_search_results_action, since the count view is never searched after the first break.
    missingId: {
      id = R.id.tv_search_results_action;
      CircularStdBookTextView tvSearchResultsAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultsAction == null) {
        break missingId;
      }

      id = R.id.tv_search_results_count;
      WorkSansMediumTextView tvSearchResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultsCount == null) {
        break missingId;
      }

      return new ContentSearchResultListHeaderBinding((LinearLayout) rootView,
          tvSearchResultsAction, tvSearchResultsCount);
    }
    // Maps the numeric id to its package:type/entry name, so the exception message names the view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
