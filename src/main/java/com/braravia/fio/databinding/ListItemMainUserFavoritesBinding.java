/*
 * Gives typed access to the views of the list_item_main_user_favorites layout: a LinearLayout root
 * with two text views, a RecyclerView and a button. Each inflate overload builds the view tree and
 * passes it to bind. bind finds each child by id and calls the private constructor only after all
 * four are found, so no field is ever null. If the layout lacks any of these ids, bind throws and
 * returns no binding.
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

public final class ListItemMainUserFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiWorkSansMediumTextView noneYetTv;

  @NonNull
  public final RecyclerView userFavoritesListingRv;

  @NonNull
  public final CircularStdBookButton userFavoritesSubactionBtn;

  @NonNull
  public final EmojiWorkSansMediumTextView userFavoritesTitleTv;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * child lookup has succeeded.
   */
  private ListItemMainUserFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiWorkSansMediumTextView noneYetTv,
      @NonNull RecyclerView userFavoritesListingRv,
      @NonNull CircularStdBookButton userFavoritesSubactionBtn,
      @NonNull EmojiWorkSansMediumTextView userFavoritesTitleTv) {
    this.rootView = rootView;
    this.noneYetTv = noneYetTv;
    this.userFavoritesListingRv = userFavoritesListingRv;
    this.userFavoritesSubactionBtn = userFavoritesSubactionBtn;
    this.userFavoritesTitleTv = userFavoritesTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMainUserFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMainUserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attaching is done by the
    // explicit addView below. The parent is still given so the inflater can build layout params
    // for the root. In both cases the result goes through bind.
    View root = inflater.inflate(R.layout.list_item_main_user_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMainUserFavoritesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the first child that was not found.
    // For example, if none_yet_tv is found but user_favorites_listing_rv is not, the exception
    // names user_favorites_listing_rv, and the later two ids are never checked.
    missingId: {
      id = R.id.none_yet_tv;
      EmojiWorkSansMediumTextView noneYetTv = ViewBindings.findChildViewById(rootView, id);
      if (noneYetTv == null) {
        break missingId;
      }

      id = R.id.user_favorites_listing_rv;
      RecyclerView userFavoritesListingRv = ViewBindings.findChildViewById(rootView, id);
      if (userFavoritesListingRv == null) {
        break missingId;
      }

      id = R.id.user_favorites_subaction_btn;
      CircularStdBookButton userFavoritesSubactionBtn = ViewBindings.findChildViewById(rootView, id);
      if (userFavoritesSubactionBtn == null) {
        break missingId;
      }

      id = R.id.user_favorites_title_tv;
      EmojiWorkSansMediumTextView userFavoritesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userFavoritesTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemMainUserFavoritesBinding((LinearLayout) rootView, noneYetTv,
          userFavoritesListingRv, userFavoritesSubactionBtn, userFavoritesTitleTv);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
