/*
 * Gives typed access to a large card's rounded image, title, subtitle and an overlay image that
 * the fields name as an unavailable background. The inflate overloads inflate the card layout and
 * pass it to bind, which looks up each child by ID in order and reuses the root linear layout as
 * the card item. bind either returns the immutable holder or throws naming the first child that
 * was not found. getRoot and contentCardItem refer to the same view.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContentCardItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView contentCardImage;

  @NonNull
  public final LinearLayout contentCardItem;

  @NonNull
  public final CircularStdBookTextView contentCardSubtitle;

  @NonNull
  public final CircularStdMediumTextView contentCardTitle;

  @NonNull
  public final ImageView contentCardUnavailableBg;

  private ContentCardItemBigBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView contentCardImage, @NonNull LinearLayout contentCardItem,
      @NonNull CircularStdBookTextView contentCardSubtitle,
      @NonNull CircularStdMediumTextView contentCardTitle,
      @NonNull ImageView contentCardUnavailableBg) {
    this.rootView = rootView;
    this.contentCardImage = contentCardImage;
    this.contentCardItem = contentCardItem;
    this.contentCardSubtitle = contentCardSubtitle;
    this.contentCardTitle = contentCardTitle;
    this.contentCardUnavailableBg = contentCardUnavailableBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout parameters from the parent
    // without adding it. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_card_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardItemBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_card_image;
      RoundedImageView contentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCardImage == null) {
        break missingId;
      }

      // The card item is the root itself rather than a child, so it cannot be missing, needs no
      // null check, and never sets id.
      LinearLayout contentCardItem = (LinearLayout) rootView;

      id = R.id.content_card_subtitle;
      CircularStdBookTextView contentCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCardSubtitle == null) {
        break missingId;
      }

      id = R.id.content_card_title;
      CircularStdMediumTextView contentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCardTitle == null) {
        break missingId;
      }

      id = R.id.content_card_unavailable_bg;
      ImageView contentCardUnavailableBg = ViewBindings.findChildViewById(rootView, id);
      if (contentCardUnavailableBg == null) {
        break missingId;
      }

      // Both this cast and the one for the card item need a LinearLayout root. A differently typed
      // root throws ClassCastException rather than the missing-view error.
      return new ContentCardItemBigBinding((LinearLayout) rootView, contentCardImage,
          contentCardItem, contentCardSubtitle, contentCardTitle, contentCardUnavailableBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
