/*
 * Binds the views of layout fragment_wallpaper_control to typed final fields: three ImageButtons,
 * a Toolbar and two text views under a ConstraintLayout root. inflate passes the built hierarchy
 * to bind, which checks the six ids in order and throws naming the first one missing, so an
 * instance always has all six set.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class FragmentWallpaperControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFavorite;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircularStdMediumTextView tvWallpaperControlSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvWallpaperControlTitle;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private FragmentWallpaperControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibFavorite, @NonNull ImageButton ibMore,
      @NonNull Toolbar toolbar, @NonNull CircularStdMediumTextView tvWallpaperControlSubtitle,
      @NonNull CircularStdMediumTextView tvWallpaperControlTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibFavorite = ibFavorite;
    this.ibMore = ibMore;
    this.toolbar = toolbar;
    this.tvWallpaperControlSubtitle = tvWallpaperControlSubtitle;
    this.tvWallpaperControlTitle = tvWallpaperControlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallpaper_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A null lookup breaks out with id left at that lookup. For example, with toolbar absent,
      // the three button lookups succeed, the two text-view lookups never run, and the message
      // names toolbar.
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_favorite;
      ImageButton ibFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorite == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_control_subtitle;
      CircularStdMediumTextView tvWallpaperControlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperControlSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_control_title;
      CircularStdMediumTextView tvWallpaperControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperControlTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all six lookups, so a root of another type throws
      // ClassCastException here.
      return new FragmentWallpaperControlBinding((ConstraintLayout) rootView, ibBack, ibFavorite,
          ibMore, toolbar, tvWallpaperControlSubtitle, tvWallpaperControlTitle);
    }
    // Turns the id into its package:type/entry name, such as the package followed by :id/toolbar,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
