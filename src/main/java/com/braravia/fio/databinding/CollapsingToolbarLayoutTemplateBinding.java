/*
 * Binds a CollapsingToolbarLayout template with a centered title, an image, a Toolbar and a
 * toolbar title. The root is exposed twice: once through getRoot and once as the public field
 * upcomingCollapsing, both the same object. inflate builds the tree from
 * R.layout.collapsing_toolbar_layout_template and hands it to bind. bind resolves the four
 * children and fails on the first one missing.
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

public final class CollapsingToolbarLayoutTemplateBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final CircularStdMediumTextView collapsingToolbarLayoutCenteredTitle;

  @NonNull
  public final ImageView collapsingToolbarLayoutImage;

  @NonNull
  public final Toolbar collapsingToolbarLayoutToolbar;

  @NonNull
  public final CircularStdBookTextView collapsingToolbarLayoutToolbarTitle;

  /**
   * Holds the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CollapsingToolbarLayout upcomingCollapsing;

  /**
   * Private; the only caller is bind, which passes rootView in both the first and the last
   * position.
   */
  private CollapsingToolbarLayoutTemplateBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull CircularStdMediumTextView collapsingToolbarLayoutCenteredTitle,
      @NonNull ImageView collapsingToolbarLayoutImage,
      @NonNull Toolbar collapsingToolbarLayoutToolbar,
      @NonNull CircularStdBookTextView collapsingToolbarLayoutToolbarTitle,
      @NonNull CollapsingToolbarLayout upcomingCollapsing) {
    this.rootView = rootView;
    this.collapsingToolbarLayoutCenteredTitle = collapsingToolbarLayoutCenteredTitle;
    this.collapsingToolbarLayoutImage = collapsingToolbarLayoutImage;
    this.collapsingToolbarLayoutToolbar = collapsingToolbarLayoutToolbar;
    this.collapsingToolbarLayoutToolbarTitle = collapsingToolbarLayoutToolbarTitle;
    this.upcomingCollapsing = upcomingCollapsing;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarLayoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarLayoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The manual addView below makes the root a child of parent, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collapsing_toolbar_layout_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarLayoutTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The IDs are tried in the order centered title, image, toolbar, toolbar title. Each is stored
    // in id first, so the exception names exactly the first lookup that returned null, such as the
    // toolbar when only it is absent.
    missingId: {
      id = R.id.collapsing_toolbar_layout_centered_title;
      CircularStdMediumTextView collapsingToolbarLayoutCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayoutCenteredTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout_image;
      ImageView collapsingToolbarLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayoutImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout_toolbar;
      // The Toolbar type here is the appcompat one; a view with this ID of a different class
      // throws ClassCastException on assignment.
      Toolbar collapsingToolbarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout_toolbar_title;
      CircularStdBookTextView collapsingToolbarLayoutToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayoutToolbarTitle == null) {
        break missingId;
      }

      // No lookup is done for this field, because it is the root; a root that is not a
      // CollapsingToolbarLayout throws ClassCastException here.
      CollapsingToolbarLayout upcomingCollapsing = (CollapsingToolbarLayout) rootView;

      return new CollapsingToolbarLayoutTemplateBinding((CollapsingToolbarLayout) rootView,
          collapsingToolbarLayoutCenteredTitle, collapsingToolbarLayoutImage,
          collapsingToolbarLayoutToolbar, collapsingToolbarLayoutToolbarTitle, upcomingCollapsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
