/*
 * Gives typed access to the list_item_program_listing layout: a LinearLayout root with a
 * sub-action button, two text views and a RecyclerView. inflate builds the tree, and bind finds
 * each child by id. bind constructs the instance only when all four are found, so the public
 * fields are never null. If the layout lacks any of the ids, bind throws instead of returning a
 * binding.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookButton;
import com.braravia.fio.widgets.EmojiWorkSansMediumTextView;

public final class ListItemProgramListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularStdBookButton bProgramListingSubAction;

  /**
   * This id name also appears in list_item_main_user_favorites. That causes no clash, because bind
   * searches only below its own root.
   */
  @NonNull
  public final EmojiWorkSansMediumTextView noneYetTv;

  @NonNull
  public final RecyclerView rvProgramListing;

  @NonNull
  public final EmojiWorkSansMediumTextView tvProgramListingTitle;

  private ListItemProgramListingBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdBookButton bProgramListingSubAction,
      @NonNull EmojiWorkSansMediumTextView noneYetTv, @NonNull RecyclerView rvProgramListing,
      @NonNull EmojiWorkSansMediumTextView tvProgramListingTitle) {
    this.rootView = rootView;
    this.bProgramListingSubAction = bProgramListingSubAction;
    this.noneYetTv = noneYetTv;
    this.rvProgramListing = rvProgramListing;
    this.tvProgramListingTitle = tvProgramListingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. The parent only supplies layout
    // params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.list_item_program_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramListingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Checked in the order button, none_yet_tv, RecyclerView, title. If the button is found but
    // none_yet_tv is not, the break leaves id at R.id.none_yet_tv, and the last two are never
    // looked up.
    missingId: {
      id = R.id.b_program_listing_sub_action;
      CircularStdBookButton bProgramListingSubAction = ViewBindings.findChildViewById(rootView, id);
      if (bProgramListingSubAction == null) {
        break missingId;
      }

      id = R.id.none_yet_tv;
      EmojiWorkSansMediumTextView noneYetTv = ViewBindings.findChildViewById(rootView, id);
      if (noneYetTv == null) {
        break missingId;
      }

      id = R.id.rv_program_listing;
      RecyclerView rvProgramListing = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramListing == null) {
        break missingId;
      }

      id = R.id.tv_program_listing_title;
      EmojiWorkSansMediumTextView tvProgramListingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramListingTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ListItemProgramListingBinding((LinearLayout) rootView, bProgramListingSubAction,
          noneYetTv, rvProgramListing, tvProgramListingTitle);
    }
    // Reached only through a break. The id becomes its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
