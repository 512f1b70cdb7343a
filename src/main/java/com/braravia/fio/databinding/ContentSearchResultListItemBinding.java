/*
 * Binds the content_search_result_list_item layout, exposing its thumbnail, premium icon, title,
 * subtitle and a nested binding for the free label. inflate creates the layout and passes its
 * ConstraintLayout root to bind. bind looks up five ids in a fixed order. For the free-label id it
 * wraps the found view with ContentFreeLabelBinding.bind, so that field holds a binding instead of
 * a view. Any missing id ends the lookups with an exception naming it.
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

public final class ContentSearchResultListItemBinding implements ViewBinding {
  /**
   * Root of the item layout, typed as ConstraintLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchResultListItemPremiumIcon;

  @NonNull
  public final ImageView ivSearchResultListItemThumbnail;

  /**
   * Holds a nested binding object rather than a raw view. Reach the label's own views through this
   * object's fields.
   */
  @NonNull
  public final ContentFreeLabelBinding tvSearchResultListItemFreeLabel;

  @NonNull
  public final CircularStdBookTextView tvSearchResultListItemSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvSearchResultListItemTitle;

  private ContentSearchResultListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchResultListItemPremiumIcon,
      @NonNull ImageView ivSearchResultListItemThumbnail,
      @NonNull ContentFreeLabelBinding tvSearchResultListItemFreeLabel,
      @NonNull CircularStdBookTextView tvSearchResultListItemSubtitle,
      @NonNull CircularStdMediumTextView tvSearchResultListItemTitle) {
    this.rootView = rootView;
    this.ivSearchResultListItemPremiumIcon = ivSearchResultListItemPremiumIcon;
    this.ivSearchResultListItemThumbnail = ivSearchResultListItemThumbnail;
    this.tvSearchResultListItemFreeLabel = tvSearchResultListItemFreeLabel;
    this.tvSearchResultListItemSubtitle = tvSearchResultListItemSubtitle;
    this.tvSearchResultListItemTitle = tvSearchResultListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the view is not attached here. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchResultListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable is set before each lookup, so when the block is left, id names the view that
    // was not found.
    missingId: {
      id = R.id.iv_search_result_list_item_premium_icon;
      ImageView ivSearchResultListItemPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchResultListItemPremiumIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_result_list_item_thumbnail;
      ImageView ivSearchResultListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchResultListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_search_result_list_item_free_label;
      // Looked up as a plain View because only the nested binding's bind method needs it. The
      // field stores that binding, not this view.
      View tvSearchResultListItemFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultListItemFreeLabel == null) {
        break missingId;
      }
      // This nested bind runs before the subtitle and title are checked, so it is invoked even
      // when a later lookup fails.
      ContentFreeLabelBinding binding_tvSearchResultListItemFreeLabel = ContentFreeLabelBinding.bind(tvSearchResultListItemFreeLabel);

      id = R.id.tv_search_result_list_item_subtitle;
      CircularStdBookTextView tvSearchResultListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_search_result_list_item_title;
      CircularStdMediumTextView tvSearchResultListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultListItemTitle == null) {
        break missingId;
      }

      // Reached only when all five ids were found and the nested binding was built.
      return new ContentSearchResultListItemBinding((ConstraintLayout) rootView,
          ivSearchResultListItemPremiumIcon, ivSearchResultListItemThumbnail,
          binding_tvSearchResultListItemFreeLabel, tvSearchResultListItemSubtitle,
          tvSearchResultListItemTitle);
    }
    // Produces the package:type/entry name of the failing id, for example the entry
    // tv_search_result_list_item_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
