/*
 * Binds the list_item_discover_banner layout: a ConstraintLayout root with banner and premium-icon
 * images, description, tagline and title text views, and a nested free-label layout. inflate
 * builds the view tree and passes its root to bind. bind resolves the six children in a fixed
 * order, wraps the free label in its own ContentFreeLabelBinding, and only then builds the
 * binding. A failure anywhere in that sequence throws an exception naming the first missing id, so
 * a partly filled binding is never returned.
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

public final class ListItemDiscoverBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivListItemDiscoverBanner;

  @NonNull
  public final ImageView ivListItemDiscoverBannerPremiumIcon;

  @NonNull
  public final CircularStdBookTextView tvListItemDiscoverBannerDescription;

  /**
   * Despite the tv prefix, this field holds a ContentFreeLabelBinding for the free-label child,
   * not a text view.
   */
  @NonNull
  public final ContentFreeLabelBinding tvListItemDiscoverBannerFreeLabel;

  @NonNull
  public final CircularStdBookTextView tvListItemDiscoverBannerTagline;

  @NonNull
  public final CircularStdMediumTextView tvListItemDiscoverBannerTitle;

  private ListItemDiscoverBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivListItemDiscoverBanner,
      @NonNull ImageView ivListItemDiscoverBannerPremiumIcon,
      @NonNull CircularStdBookTextView tvListItemDiscoverBannerDescription,
      @NonNull ContentFreeLabelBinding tvListItemDiscoverBannerFreeLabel,
      @NonNull CircularStdBookTextView tvListItemDiscoverBannerTagline,
      @NonNull CircularStdMediumTextView tvListItemDiscoverBannerTitle) {
    this.rootView = rootView;
    this.ivListItemDiscoverBanner = ivListItemDiscoverBanner;
    this.ivListItemDiscoverBannerPremiumIcon = ivListItemDiscoverBannerPremiumIcon;
    this.tvListItemDiscoverBannerDescription = tvListItemDiscoverBannerDescription;
    this.tvListItemDiscoverBannerFreeLabel = tvListItemDiscoverBannerFreeLabel;
    this.tvListItemDiscoverBannerTagline = tvListItemDiscoverBannerTagline;
    this.tvListItemDiscoverBannerTitle = tvListItemDiscoverBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned view is the layout root itself
    // and can be passed to bind. Attaching happens next only if requested, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.list_item_discover_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDiscoverBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_list_item_discover_banner;
      // Each step overwrites id before searching, so when a break happens id names exactly the
      // child that failed.
      ImageView ivListItemDiscoverBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemDiscoverBanner == null) {
        break missingId;
      }

      id = R.id.iv_list_item_discover_banner_premium_icon;
      ImageView ivListItemDiscoverBannerPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemDiscoverBannerPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tv_list_item_discover_banner_description;
      CircularStdBookTextView tvListItemDiscoverBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemDiscoverBannerDescription == null) {
        break missingId;
      }

      id = R.id.tv_list_item_discover_banner_free_label;
      // Fetched as a plain View because it is only passed on to ContentFreeLabelBinding.bind, and
      // the binding stores that call's result.
      View tvListItemDiscoverBannerFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemDiscoverBannerFreeLabel == null) {
        break missingId;
      }
      ContentFreeLabelBinding tvListItemDiscoverBannerFreeLabelBinding = ContentFreeLabelBinding.bind(tvListItemDiscoverBannerFreeLabel);

      id = R.id.tv_list_item_discover_banner_tagline;
      CircularStdBookTextView tvListItemDiscoverBannerTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemDiscoverBannerTagline == null) {
        break missingId;
      }

      id = R.id.tv_list_item_discover_banner_title;
      CircularStdMediumTextView tvListItemDiscoverBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemDiscoverBannerTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups succeed; a root of
      // another type fails with ClassCastException.
      return new ListItemDiscoverBannerBinding((ConstraintLayout) rootView,
          ivListItemDiscoverBanner, ivListItemDiscoverBannerPremiumIcon,
          tvListItemDiscoverBannerDescription, tvListItemDiscoverBannerFreeLabelBinding,
          tvListItemDiscoverBannerTagline, tvListItemDiscoverBannerTitle);
    }
    // getResourceName gives the full package:type/entry form of the id. For example, if only the
    // first four lookups succeeded, the message names tv_list_item_discover_banner_tagline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
