/*
 * Binds a compact card layout whose children are a plain image, a title, a subtitle, a premium
 * icon and an included free label, the last exposed as a nested binding. Control always flows from
 * either inflate overload into bind. bind checks the children in a fixed order, reuses the root
 * linear layout as the card item, and throws a NullPointerException naming the first absent ID.
 * The image field here is a plain ImageView, so callers get only ImageView methods on it.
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

public final class ContentCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentCardImage;

  @NonNull
  public final LinearLayout contentCardItem;

  @NonNull
  public final CircularStdBookTextView contentCardSubtitle;

  @NonNull
  public final CircularStdMediumTextView contentCardTitle;

  @NonNull
  public final ImageView ivCardItemPremiumIcon;

  @NonNull
  public final ContentFreeLabelBinding tvCardItemFreeLabel;

  private ContentCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentCardImage, @NonNull LinearLayout contentCardItem,
      @NonNull CircularStdBookTextView contentCardSubtitle,
      @NonNull CircularStdMediumTextView contentCardTitle,
      @NonNull ImageView ivCardItemPremiumIcon,
      @NonNull ContentFreeLabelBinding tvCardItemFreeLabel) {
    this.rootView = rootView;
    this.contentCardImage = contentCardImage;
    this.contentCardItem = contentCardItem;
    this.contentCardSubtitle = contentCardSubtitle;
    this.contentCardTitle = contentCardTitle;
    this.ivCardItemPremiumIcon = ivCardItemPremiumIcon;
    this.tvCardItemFreeLabel = tvCardItemFreeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_card_item, parent, false);
    // attachToParent true with a null parent fails at addView; the inflate call above never
    // attaches the view on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so the code after the block runs only on
    // failure and reports exactly the lookup that failed. For example, a missing premium icon
    // yields a message ending in the resource name of R.id.iv_card_item_premium_icon.
    missingId: {
      id = R.id.content_card_image;
      ImageView contentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCardImage == null) {
        break missingId;
      }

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

      id = R.id.iv_card_item_premium_icon;
      ImageView ivCardItemPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardItemPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_item_free_label;
      View tvCardItemFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardItemFreeLabel == null) {
        break missingId;
      }
      // The free label is an included layout, so its view is wrapped by
      // ContentFreeLabelBinding.bind before being stored. Callers reach its inner views through
      // tvCardItemFreeLabel rather than through this class.
      ContentFreeLabelBinding binding_tvCardItemFreeLabel = ContentFreeLabelBinding.bind(tvCardItemFreeLabel);

      return new ContentCardItemBinding((LinearLayout) rootView, contentCardImage, contentCardItem,
          contentCardSubtitle, contentCardTitle, ivCardItemPremiumIcon,
          binding_tvCardItemFreeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
