/*
 * Gives typed access to a pitch card: a rounded image, title, subtitle, an overlay image and a tag
 * title text view. bind, reached directly or from either inflate overload, looks up the five
 * children one after another, treats the root linear layout as the card item, and returns an
 * immutable holder. The first lookup that returns null sends control to the error path, which
 * throws a NullPointerException carrying that view's resource name.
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
import com.braravia.fio.widgets.WorkSansMediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContentCardItemPitchBinding implements ViewBinding {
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

  @NonNull
  public final WorkSansMediumTextView contentTagTitle;

  private ContentCardItemPitchBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView contentCardImage, @NonNull LinearLayout contentCardItem,
      @NonNull CircularStdBookTextView contentCardSubtitle,
      @NonNull CircularStdMediumTextView contentCardTitle,
      @NonNull ImageView contentCardUnavailableBg,
      @NonNull WorkSansMediumTextView contentTagTitle) {
    this.rootView = rootView;
    this.contentCardImage = contentCardImage;
    this.contentCardItem = contentCardItem;
    this.contentCardSubtitle = contentCardSubtitle;
    this.contentCardTitle = contentCardTitle;
    this.contentCardUnavailableBg = contentCardUnavailableBg;
    this.contentTagTitle = contentTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardItemPitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardItemPitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. The view is attached by the
    // explicit addView below, and that call needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_card_item_pitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardItemPitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_card_image;
      RoundedImageView contentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCardImage == null) {
        break missingId;
      }

      // The root is the card item itself, so it is cast rather than searched for, since the
      // lookups below look only among its descendants. getRoot and contentCardItem therefore
      // return the same view.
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

      // The tag title is checked last, so a layout missing both it and an earlier child reports
      // the earlier one. Only the first absence is ever named.
      id = R.id.content_tag_title;
      WorkSansMediumTextView contentTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTagTitle == null) {
        break missingId;
      }

      return new ContentCardItemPitchBinding((LinearLayout) rootView, contentCardImage,
          contentCardItem, contentCardSubtitle, contentCardTitle, contentCardUnavailableBg,
          contentTagTitle);
    }
    // getResourceName expands the integer ID into a package, type and entry name, so the message
    // shows the resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
