/*
 * Binds the live-class collapsing toolbar layout, whose root is itself a CollapsingToolbarLayout,
 * to typed fields for its image, two title text views and a Toolbar. bind requires the four
 * children by id and reuses the root for the upcomingCollapsing field, so getRoot and
 * upcomingCollapsing return the same object. Callers can use either inflate overload, or call bind
 * directly on a tree they inflated themselves.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LiveClassCollapsingToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final ImageView collapsingToolbarImage;

  @NonNull
  public final CircularStdMediumTextView collapsingToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircularStdBookTextView tvMainToolbarTitle;

  /**
   * This is the same instance as rootView. It is not looked up by id, so it can never cause a
   * missing-view exception.
   */
  @NonNull
  public final CollapsingToolbarLayout upcomingCollapsing;

  private LiveClassCollapsingToolbarLayoutBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull ImageView collapsingToolbarImage,
      @NonNull CircularStdMediumTextView collapsingToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull CircularStdBookTextView tvMainToolbarTitle,
      @NonNull CollapsingToolbarLayout upcomingCollapsing) {
    this.rootView = rootView;
    this.collapsingToolbarImage = collapsingToolbarImage;
    this.collapsingToolbarTitle = collapsingToolbarTitle;
    this.toolbar = toolbar;
    this.tvMainToolbarTitle = tvMainToolbarTitle;
    this.upcomingCollapsing = upcomingCollapsing;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveClassCollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveClassCollapsingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes the inflater return the inflated root. With true it would return
    // the parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.live_class_collapsing_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClassCollapsingToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar_image;
      ImageView collapsingToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_title;
      CircularStdMediumTextView collapsingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarTitle == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so a toolbar
      // nested at any depth satisfies this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_main_toolbar_title;
      CircularStdBookTextView tvMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainToolbarTitle == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup is done. This cast and the one below throw
      // ClassCastException if the layout's root is some other view type.
      CollapsingToolbarLayout upcomingCollapsing = (CollapsingToolbarLayout) rootView;

      return new LiveClassCollapsingToolbarLayoutBinding((CollapsingToolbarLayout) rootView,
          collapsingToolbarImage, collapsingToolbarTitle, toolbar, tvMainToolbarTitle,
          upcomingCollapsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
