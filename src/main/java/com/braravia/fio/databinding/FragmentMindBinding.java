/*
 * Binds the fragment_mind layout: a ConstraintLayout root with an AppBarLayout, a RecyclerView and
 * a CustomSwipeRefreshLayout that are found by id. bind checks each in turn and either builds the
 * binding or throws, naming the first missing id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CustomSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentMindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablFragmentMind;

  @NonNull
  public final RecyclerView rvFragmentMind;

  /**
   * This swipe-refresh view is a child found by id, not the root; getRoot() returns the
   * ConstraintLayout.
   */
  @NonNull
  public final CustomSwipeRefreshLayout srlMind;

  private FragmentMindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablFragmentMind, @NonNull RecyclerView rvFragmentMind,
      @NonNull CustomSwipeRefreshLayout srlMind) {
    this.rootView = rootView;
    this.ablFragmentMind = ablFragmentMind;
    this.rvFragmentMind = rvFragmentMind;
    this.srlMind = srlMind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root. Attachment is done by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMindBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and leaves id set to the missing view's id, which
    // the message below uses.
    missingId: {
      id = R.id.abl_fragment_mind;
      AppBarLayout ablFragmentMind = ViewBindings.findChildViewById(rootView, id);
      if (ablFragmentMind == null) {
        break missingId;
      }

      id = R.id.rv_fragment_mind;
      RecyclerView rvFragmentMind = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentMind == null) {
        break missingId;
      }

      id = R.id.srl_mind;
      CustomSwipeRefreshLayout srlMind = ViewBindings.findChildViewById(rootView, id);
      if (srlMind == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type raises ClassCastException only when all
      // three children were found.
      return new FragmentMindBinding((ConstraintLayout) rootView, ablFragmentMind, rvFragmentMind,
          srlMind);
    }
    // Names the missing view, such as "com.braravia.fio:id/srl_mind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
