/*
 * Binds the main activity layout to typed fields. Its root is a RelativeLayout containing a
 * BottomNavigationView and a FrameLayout content area. The inflate overloads inflate
 * R.layout.activity_main and pass the root to bind. bind looks up the two children by id, in a
 * fixed order, and reuses the root itself for rlContent. If a child is missing, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentMainLayout;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout contentMainLayout,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentMainLayout = contentMainLayout;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind then casts to
    // RelativeLayout. Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // ViewBindings.findChildViewById searches the subtrees under the root's children and returns
      // the first match in child order.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content_main_layout;
      FrameLayout contentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentMainLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, since a child search never matches
      // the root itself. This step therefore cannot fail, though the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
          contentMainLayout, rlContent);
    }
    // Example: if bottom_navigation is found but content_main_layout is not, id was last set to
    // R.id.content_main_layout, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
