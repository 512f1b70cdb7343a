/*
 * Binds the image viewer layout, a FrameLayout root holding a ViewPager2 and an
 * ImageViewerOverlay, to typed fields. Both inflate overloads funnel into bind, which finds the
 * overlay and then the pager by resource id and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ImageViewerOverlay;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewerOverlay imageViewerOverlay;

  @NonNull
  public final ViewPager2 vpImages;

  private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewerOverlay imageViewerOverlay, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.imageViewerOverlay = imageViewerOverlay;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back unattached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The overlay is checked before the pager, so if both are absent the exception names the
    // overlay.
    missingId: {
      id = R.id.image_viewer_overlay;
      ImageViewerOverlay imageViewerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerOverlay == null) {
        break missingId;
      }

      id = R.id.vp_images;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new ActivityImageViewerBinding((FrameLayout) rootView, imageViewerOverlay, vpImages);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
