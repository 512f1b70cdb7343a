/*
 * Binds the bottom-navigation profile layout: a frame holding an inner frame and a profile image.
 * bind finds the inner frame and the image among the root's children and reuses the root frame
 * itself as the container field. It throws naming the first missing ID, and the inflate overloads
 * always finish by calling bind.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class ContentBottomNavigationProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBottomNavigationProfile;

  @NonNull
  public final FrameLayout flBottomNavigationProfileContainer;

  @NonNull
  public final ImageView rivBottomNavProfile;

  private ContentBottomNavigationProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBottomNavigationProfile,
      @NonNull FrameLayout flBottomNavigationProfileContainer,
      @NonNull ImageView rivBottomNavProfile) {
    this.rootView = rootView;
    this.flBottomNavigationProfile = flBottomNavigationProfile;
    this.flBottomNavigationProfileContainer = flBottomNavigationProfileContainer;
    this.rivBottomNavProfile = rivBottomNavProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBottomNavigationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBottomNavigationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_bottom_navigation_profile, parent, false);
    // addView requires a non-null parent; the inflate call above never attaches the view by
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBottomNavigationProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_bottom_navigation_profile;
      FrameLayout flBottomNavigationProfile = ViewBindings.findChildViewById(rootView, id);
      if (flBottomNavigationProfile == null) {
        break missingId;
      }

      // The container is the root view, and findChildViewById only searches beneath the root, so
      // the container is taken by casting instead of by lookup. As a result
      // flBottomNavigationProfileContainer and getRoot return the same object.
      FrameLayout flBottomNavigationProfileContainer = (FrameLayout) rootView;

      id = R.id.riv_bottom_nav_profile;
      ImageView rivBottomNavProfile = ViewBindings.findChildViewById(rootView, id);
      if (rivBottomNavProfile == null) {
        break missingId;
      }

      return new ContentBottomNavigationProfileBinding((FrameLayout) rootView,
          flBottomNavigationProfile, flBottomNavigationProfileContainer, rivBottomNavProfile);
    }
    // This line is reached only through a break, so id holds the failing ID. For a missing image
    // that is R.id.riv_bottom_nav_profile, and the thrown message appends its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
