/*
 * Binds the base index screen, a ConstraintLayout root with an included toolbar, a RecyclerView
 * and a SwipeRefreshLayout. The inflate overloads feed bind, which looks up the three children in
 * order. The included toolbar is found as a plain view and immediately wrapped in its own
 * ContentBasicToolbarBinding, which is stored in the include field instead of the raw view. A
 * lookup that fails throws naming the first missing id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class ActivityBaseIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentBasicToolbarBinding include;

  @NonNull
  public final RecyclerView rvBaseIndex;

  @NonNull
  public final SwipeRefreshLayout srlBaseIndex;

  private ActivityBaseIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentBasicToolbarBinding include, @NonNull RecyclerView rvBaseIndex,
      @NonNull SwipeRefreshLayout srlBaseIndex) {
    this.rootView = rootView;
    this.include = include;
    this.rvBaseIndex = rvBaseIndex;
    this.srlBaseIndex = srlBaseIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View because its inner views are typed by the nested
      // binding, not here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any error raised while
      // binding the toolbar surfaces ahead of a missing rv_base_index or srl_base_index.
      ContentBasicToolbarBinding binding_include = ContentBasicToolbarBinding.bind(include);

      id = R.id.rv_base_index;
      RecyclerView rvBaseIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseIndex == null) {
        break missingId;
      }

      id = R.id.srl_base_index;
      SwipeRefreshLayout srlBaseIndex = ViewBindings.findChildViewById(rootView, id);
      if (srlBaseIndex == null) {
        break missingId;
      }

      // The stored include field is the nested binding, so toolbar views are reached through
      // include's own fields rather than through the root.
      return new ActivityBaseIndexBinding((ConstraintLayout) rootView, binding_include,
          rvBaseIndex, srlBaseIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
