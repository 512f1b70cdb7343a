/*
 * Holds typed references to the views of the tall content card layout, so callers reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind looks up each required child by id, checks that it exists and passes
 * everything to the private constructor. The free label child is wrapped in its own
 * ContentFreeLabelBinding rather than kept as a raw view. A binding comes only from inflate or
 * bind, and it fails fast with a NullPointerException naming the first id it cannot find.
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

public final class ContentCardItemTallBinding implements ViewBinding {
  /**
   * Same object as contentCardTallItem, because bind passes the root view for both; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentCardTallItem;

  @NonNull
  public final ImageView ivContentCardTallAvatar;

  @NonNull
  public final RoundedImageView ivContentCardTallImage;

  @NonNull
  public final ImageView ivContentCardTallPremiumIcon;

  /**
   * Binding for the included free label view, built by ContentFreeLabelBinding.bind from the child
   * found under its id.
   */
  @NonNull
  public final ContentFreeLabelBinding tvContentCardTallFreeLabel;

  @NonNull
  public final CircularStdBookTextView tvContentCardTallSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvContentCardTallTitle;

  private ContentCardItemTallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentCardTallItem, @NonNull ImageView ivContentCardTallAvatar,
      @NonNull RoundedImageView ivContentCardTallImage,
      @NonNull ImageView ivContentCardTallPremiumIcon,
      @NonNull ContentFreeLabelBinding tvContentCardTallFreeLabel,
      @NonNull CircularStdBookTextView tvContentCardTallSubtitle,
      @NonNull CircularStdMediumTextView tvContentCardTallTitle) {
    this.rootView = rootView;
    this.contentCardTallItem = contentCardTallItem;
    this.ivContentCardTallAvatar = ivContentCardTallAvatar;
    this.ivContentCardTallImage = ivContentCardTallImage;
    this.ivContentCardTallPremiumIcon = ivContentCardTallPremiumIcon;
    this.tvContentCardTallFreeLabel = tvContentCardTallFreeLabel;
    this.tvContentCardTallSubtitle = tvContentCardTallSubtitle;
    this.tvContentCardTallTitle = tvContentCardTallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardItemTallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardItemTallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params, but it
    // returns the layout's own root; parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.content_card_item_tall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardItemTallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as this field; the cast throws ClassCastException if the view
      // passed in is not a LinearLayout.
      LinearLayout contentCardTallItem = (LinearLayout) rootView;

      id = R.id.iv_content_card_tall_avatar;
      // The generic lookup casts its result to the assignment's type, so a view with this id but
      // another class fails with ClassCastException rather than the missing-view error.
      ImageView ivContentCardTallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCardTallAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content_card_tall_image;
      RoundedImageView ivContentCardTallImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCardTallImage == null) {
        break missingId;
      }

      id = R.id.iv_content_card_tall_premium_icon;
      ImageView ivContentCardTallPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCardTallPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tv_content_card_tall_free_label;
      View tvContentCardTallFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCardTallFreeLabel == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding always receives an existing view.
      ContentFreeLabelBinding binding_tvContentCardTallFreeLabel = ContentFreeLabelBinding.bind(tvContentCardTallFreeLabel);

      id = R.id.tv_content_card_tall_subtitle;
      CircularStdBookTextView tvContentCardTallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCardTallSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_content_card_tall_title;
      CircularStdMediumTextView tvContentCardTallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCardTallTitle == null) {
        break missingId;
      }

      return new ContentCardItemTallBinding((LinearLayout) rootView, contentCardTallItem,
          ivContentCardTallAvatar, ivContentCardTallImage, ivContentCardTallPremiumIcon,
          binding_tvContentCardTallFreeLabel, tvContentCardTallSubtitle, tvContentCardTallTitle);
    }
    // id still holds the value set just before the failed lookup; for example, if only the
    // subtitle is absent, id is R.id.tv_content_card_tall_subtitle and getResourceName turns it
    // into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
