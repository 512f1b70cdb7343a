/*
 * Binds a WallpaperControlFragment's back, favorite and more buttons plus its title and subtitle
 * texts, and sends each button's debounced clicks to a fragment method. It uses the same button
 * ids and handler names as the reflection control binding, without the ambient sound controls.
 * Views that carry listeners are also stored here so unbind can detach them.
 */
package com.braravia.fio.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class WallpaperControlFragment_ViewBinding implements Unbinder {
  private WallpaperControlFragment target;

  private View backClickedView;
  private View favoriteClickedView;
  private View moreClickedView;

  public WallpaperControlFragment_ViewBinding(final WallpaperControlFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.ib_back, "field 'back'", ImageButton.class);
    backClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallpaper_control_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_wallpaper_control_subtitle, "field 'mSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_favorite, "field 'mFavorite' and method 'favoriteUpdate'");
    target.mFavorite = Utils.castView(view, R.id.ib_favorite, "field 'mFavorite'", ImageButton.class);
    favoriteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteUpdate();
      }
    });
    // Only a listener is bound for ib_more; the fragment has no field for it, so moreClickedView
    // is its sole reference here.
    view = Utils.findRequiredView(source, R.id.ib_more, "method 'onMoreClicked'");
    moreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WallpaperControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails at the check rather than
    // repeating teardown.
    this.target = null;

    target.back = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mFavorite = null;

    // Removing each click listener drops the anonymous class that holds the fragment, so the views
    // no longer keep it reachable.
    backClickedView.setOnClickListener(null);
    backClickedView = null;
    favoriteClickedView.setOnClickListener(null);
    favoriteClickedView = null;
    moreClickedView.setOnClickListener(null);
    moreClickedView = null;
  }
}
