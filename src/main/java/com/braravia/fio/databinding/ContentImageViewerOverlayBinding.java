/*
 * Exposes the close button and title of an image viewer overlay whose views the layout inflates
 * straight into a caller-supplied parent. inflate checks the parent, adds the layout's views to it
 * and binds that same parent, so getRoot returns the caller's container rather than a view this
 * class created. bind resolves the close button first and then the title, and throws naming
 * whichever ID it fails to find first.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdMediumButton;

public final class ContentImageViewerOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdMediumButton bImageViwerOverlayCloseButton;

  @NonNull
  public final CircularStdBoldTextView tvImageViewerOverlayTitle;

  private ContentImageViewerOverlayBinding(@NonNull View rootView,
      @NonNull CircularStdMediumButton bImageViwerOverlayCloseButton,
      @NonNull CircularStdBoldTextView tvImageViewerOverlayTitle) {
    this.rootView = rootView;
    this.bImageViwerOverlayCloseButton = bImageViwerOverlayCloseButton;
    this.tvImageViewerOverlayTitle = tvImageViewerOverlayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentImageViewerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate returns the parent itself, so binding parent directly covers both
    // views the layout just added.
    inflater.inflate(R.layout.content_image_viewer_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentImageViewerOverlayBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out with id still set to b_image_viwer_overlay_close_button, so the
    // title lookup never runs.
    missingId: {
      id = R.id.b_image_viwer_overlay_close_button;
      CircularStdMediumButton bImageViwerOverlayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (bImageViwerOverlayCloseButton == null) {
        break missingId;
      }

      id = R.id.tv_image_viewer_overlay_title;
      CircularStdBoldTextView tvImageViewerOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageViewerOverlayTitle == null) {
        break missingId;
      }

      return new ContentImageViewerOverlayBinding(rootView, bImageViwerOverlayCloseButton,
          tvImageViewerOverlayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
