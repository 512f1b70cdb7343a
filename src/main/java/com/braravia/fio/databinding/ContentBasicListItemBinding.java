/*
 * Gives typed access to the views of a list row: a picture, a premium icon, a subtitle, a title
 * and an included free label that is exposed as its own nested binding. The inflate overloads
 * inflate the row layout and hand the result to bind. bind checks each required child in turn and
 * either returns a filled holder or throws naming the first child it could not find. Because the
 * holder is built only when every child exists, a layout that drops or renames one of these IDs
 * makes bind throw rather than handing callers a missing view.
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

public final class ContentBasicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBasicListItemImage;

  @NonNull
  public final ImageView ivBasicListItemPremiumIcon;

  @NonNull
  public final ContentFreeLabelBinding tvBasicListItemFreeLabel;

  @NonNull
  public final CircularStdBookTextView tvBasicListItemSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvBasicListItemTitle;

  private ContentBasicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBasicListItemImage, @NonNull ImageView ivBasicListItemPremiumIcon,
      @NonNull ContentFreeLabelBinding tvBasicListItemFreeLabel,
      @NonNull CircularStdBookTextView tvBasicListItemSubtitle,
      @NonNull CircularStdMediumTextView tvBasicListItemTitle) {
    this.rootView = rootView;
    this.ivBasicListItemImage = ivBasicListItemImage;
    this.ivBasicListItemPremiumIcon = ivBasicListItemPremiumIcon;
    this.tvBasicListItemFreeLabel = tvBasicListItemFreeLabel;
    this.tvBasicListItemSubtitle = tvBasicListItemSubtitle;
    this.tvBasicListItemTitle = tvBasicListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBasicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBasicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // while attachment is left to the explicit addView below. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.content_basic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBasicListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the ID of the view that was missing. For example, if the subtitle lookup returns
    // null, the exception message ends with the resource name of R.id.tv_basic_list_item_subtitle.
    missingId: {
      id = R.id.iv_basic_list_item_image;
      ImageView ivBasicListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicListItemImage == null) {
        break missingId;
      }

      id = R.id.iv_basic_list_item_premium_icon;
      ImageView ivBasicListItemPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicListItemPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tv_basic_list_item_free_label;
      View tvBasicListItemFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicListItemFreeLabel == null) {
        break missingId;
      }
      // The included free-label view is found as a plain View and wrapped by
      // ContentFreeLabelBinding.bind, so callers reach its contents through a nested binding
      // rather than through this class.
      ContentFreeLabelBinding binding_tvBasicListItemFreeLabel = ContentFreeLabelBinding.bind(tvBasicListItemFreeLabel);

      id = R.id.tv_basic_list_item_subtitle;
      CircularStdBookTextView tvBasicListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_basic_list_item_title;
      CircularStdMediumTextView tvBasicListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicListItemTitle == null) {
        break missingId;
      }

      return new ContentBasicListItemBinding((ConstraintLayout) rootView, ivBasicListItemImage,
          ivBasicListItemPremiumIcon, binding_tvBasicListItemFreeLabel, tvBasicListItemSubtitle,
          tvBasicListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
