/*
 * Binds the list_item_discover_normal layout: a ConstraintLayout root with a cover image, a
 * premium icon, tagline and title text views, and a nested free-label layout wrapped in its own
 * ContentFreeLabelBinding. The inflate overloads differ only in whether a parent is supplied, and
 * both end in bind. bind looks up the five children in a fixed order and returns a binding only
 * when every one is found. On the first missing child it throws with that child's resource name.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ListItemDiscoverNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivListItemDiscoverNormalCover;

  @NonNull
  public final ImageView ivListItemDiscoverNormalPremiumIcon;

  /**
   * Holds the result of ContentFreeLabelBinding.bind on the free-label child, not the child view
   * itself.
   */
  @NonNull
  public final ContentFreeLabelBinding tvListItemDiscoverNormalFreeLabel;

  @NonNull
  public final CircularStdBookTextView tvListItemDiscoverNormalTagline;

  @NonNull
  public final CircularStdMediumTextView tvListItemDiscoverNormalTitle;

  private ListItemDiscoverNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivListItemDiscoverNormalCover,
      @NonNull ImageView ivListItemDiscoverNormalPremiumIcon,
      @NonNull ContentFreeLabelBinding tvListItemDiscoverNormalFreeLabel,
      @NonNull CircularStdBookTextView tvListItemDiscoverNormalTagline,
      @NonNull CircularStdMediumTextView tvListItemDiscoverNormalTitle) {
    this.rootView = rootView;
    this.ivListItemDiscoverNormalCover = ivListItemDiscoverNormalCover;
    this.ivListItemDiscoverNormalPremiumIcon = ivListItemDiscoverNormalPremiumIcon;
    this.tvListItemDiscoverNormalFreeLabel = tvListItemDiscoverNormalFreeLabel;
    this.tvListItemDiscoverNormalTagline = tvListItemDiscoverNormalTagline;
    this.tvListItemDiscoverNormalTitle = tvListItemDiscoverNormalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attaching, so the root is inflated standalone with
    // its layout_ attributes ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDiscoverNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the root in a separate step
    // means the inflater returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.list_item_discover_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDiscoverNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_list_item_discover_normal_cover;
      // Lookups start at the root's children: the root itself is never matched, and deeper
      // descendants are found through each child's own search.
      ImageView ivListItemDiscoverNormalCover = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemDiscoverNormalCover == null) {
        break missingId;
      }

      id = R.id.iv_list_item_discover_normal_premium_icon;
      ImageView ivListItemDiscoverNormalPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemDiscoverNormalPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tv_list_item_discover_normal_free_label;
      View tvListItemDiscoverNormalFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemDiscoverNormalFreeLabel == null) {
        break missingId;
      }
      // The nested binding is built before the tagline and title are checked, so if a later child
      // is missing this work is discarded along with the exception.
      ContentFreeLabelBinding tvListItemDiscoverNormalFreeLabelBinding = ContentFreeLabelBinding.bind(tvListItemDiscoverNormalFreeLabel);

      id = R.id.tv_list_item_discover_normal_tagline;
      CircularStdBookTextView tvListItemDiscoverNormalTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemDiscoverNormalTagline == null) {
        break missingId;
      }

      id = R.id.tv_list_item_discover_normal_title;
      CircularStdMediumTextView tvListItemDiscoverNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemDiscoverNormalTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast assumes a
      // ConstraintLayout.
      return new ListItemDiscoverNormalBinding((ConstraintLayout) rootView,
          ivListItemDiscoverNormalCover, ivListItemDiscoverNormalPremiumIcon,
          tvListItemDiscoverNormalFreeLabelBinding, tvListItemDiscoverNormalTagline,
          tvListItemDiscoverNormalTitle);
    }
    // If the cover is missing, id still holds iv_list_item_discover_normal_cover and the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
