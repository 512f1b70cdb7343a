/*
 * Holds typed references to the ConstraintLayout root of list_item_user_favorite_small and its
 * four children: a background image, a like icon, and subtitle and title text views. inflate
 * builds the view tree and hands it to bind, which looks each child up by id. The binding is
 * constructed only once all four are found. Every field is final and set once, so a binding stays
 * tied to the one view tree it was built from; a different tree needs a new bind call.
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
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;

public final class ListItemUserFavoriteSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userFavItemBg;

  @NonNull
  public final ImageView userFavLikeIcon;

  @NonNull
  public final CircularStdBookTextView userFavSubtitleTv;

  @NonNull
  public final CircularStdBoldTextView userFavTitleTv;

  private ListItemUserFavoriteSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userFavItemBg, @NonNull ImageView userFavLikeIcon,
      @NonNull CircularStdBookTextView userFavSubtitleTv,
      @NonNull CircularStdBoldTextView userFavTitleTv) {
    this.rootView = rootView;
    this.userFavItemBg = userFavItemBg;
    this.userFavLikeIcon = userFavLikeIcon;
    this.userFavSubtitleTv = userFavSubtitleTv;
    this.userFavTitleTv = userFavTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserFavoriteSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root gets layout params from it. Adding to
   * the parent happens here, so attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ListItemUserFavoriteSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_user_favorite_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserFavoriteSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // id that was missing. For example, if the like icon is absent, id equals
    // R.id.user_fav_like_icon when the block exits.
    missingId: {
      id = R.id.user_fav_item_bg;
      ImageView userFavItemBg = ViewBindings.findChildViewById(rootView, id);
      if (userFavItemBg == null) {
        break missingId;
      }

      id = R.id.user_fav_like_icon;
      ImageView userFavLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFavLikeIcon == null) {
        break missingId;
      }

      id = R.id.user_fav_subtitle_tv;
      CircularStdBookTextView userFavSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userFavSubtitleTv == null) {
        break missingId;
      }

      id = R.id.user_fav_title_tv;
      CircularStdBoldTextView userFavTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userFavTitleTv == null) {
        break missingId;
      }

      return new ListItemUserFavoriteSmallBinding((ConstraintLayout) rootView, userFavItemBg,
          userFavLikeIcon, userFavSubtitleTv, userFavTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
