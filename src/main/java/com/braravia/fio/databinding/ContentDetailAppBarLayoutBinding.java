/*
 * Gives typed access to the views of the detail app bar layout, whose root is an AppBarLayout.
 * Both inflate overloads produce a root, attached or not, and pass it to bind. bind checks nine
 * required children in a fixed order and then builds the binding through the private constructor.
 * The root is stored twice, as rootView for getRoot and as the public detailAppBarLayout field.
 * Any missing child stops bind with a NullPointerException that names that child's resource id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ContentDetailAppBarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same AppBarLayout as detailAppBarLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout appBarCollapsingLayout;

  @NonNull
  public final ImageView appBarImage;

  @NonNull
  public final CircularStdMediumTextView appBarTitle;

  @NonNull
  public final Toolbar appBarToolbar;

  @NonNull
  public final ImageButton appBarToolbarButton;

  @NonNull
  public final ImageButton appBarToolbarFavorite;

  @NonNull
  public final CircularStdMediumTextView appBarToolbarTitle;

  @NonNull
  public final WorkSansMediumButton bStandardDetailWatchButton;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods on it.
   */
  @NonNull
  public final View bannerOverlayView;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final AppBarLayout detailAppBarLayout;

  private ContentDetailAppBarLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout appBarCollapsingLayout, @NonNull ImageView appBarImage,
      @NonNull CircularStdMediumTextView appBarTitle, @NonNull Toolbar appBarToolbar,
      @NonNull ImageButton appBarToolbarButton, @NonNull ImageButton appBarToolbarFavorite,
      @NonNull CircularStdMediumTextView appBarToolbarTitle,
      @NonNull WorkSansMediumButton bStandardDetailWatchButton, @NonNull View bannerOverlayView,
      @NonNull AppBarLayout detailAppBarLayout) {
    this.rootView = rootView;
    this.appBarCollapsingLayout = appBarCollapsingLayout;
    this.appBarImage = appBarImage;
    this.appBarTitle = appBarTitle;
    this.appBarToolbar = appBarToolbar;
    this.appBarToolbarButton = appBarToolbarButton;
    this.appBarToolbarFavorite = appBarToolbarFavorite;
    this.appBarToolbarTitle = appBarToolbarTitle;
    this.bStandardDetailWatchButton = bStandardDetailWatchButton;
    this.bannerOverlayView = bannerOverlayView;
    this.detailAppBarLayout = detailAppBarLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the result's root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_detail_app_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailAppBarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so that on failure the error names exactly that
      // view.
      id = R.id.app_bar_collapsing_layout;
      CollapsingToolbarLayout appBarCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_image;
      ImageView appBarImage = ViewBindings.findChildViewById(rootView, id);
      if (appBarImage == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      CircularStdMediumTextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.app_bar_toolbar;
      Toolbar appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.app_bar_toolbar_button;
      ImageButton appBarToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbarButton == null) {
        break missingId;
      }

      id = R.id.app_bar_toolbar_favorite;
      ImageButton appBarToolbarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbarFavorite == null) {
        break missingId;
      }

      id = R.id.app_bar_toolbar_title;
      CircularStdMediumTextView appBarToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbarTitle == null) {
        break missingId;
      }

      id = R.id.b_standard_detail_watch_button;
      WorkSansMediumButton bStandardDetailWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (bStandardDetailWatchButton == null) {
        break missingId;
      }

      id = R.id.banner_overlay_view;
      // The overlay is matched only by id; any View subclass satisfies this lookup.
      View bannerOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (bannerOverlayView == null) {
        break missingId;
      }

      // The cast comes only after all children are found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      AppBarLayout detailAppBarLayout = (AppBarLayout) rootView;

      return new ContentDetailAppBarLayoutBinding((AppBarLayout) rootView, appBarCollapsingLayout,
          appBarImage, appBarTitle, appBarToolbar, appBarToolbarButton, appBarToolbarFavorite,
          appBarToolbarTitle, bStandardDetailWatchButton, bannerOverlayView, detailAppBarLayout);
    }
    // For example, a layout without the favorite button leaves id at
    // R.id.app_bar_toolbar_favorite; the five earlier lookups have passed, and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
