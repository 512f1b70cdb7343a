/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a new view. inflate adds the layout's content to parent and then
 * runs bind on parent. bind looks up the right icon and the title by id and throws on the first
 * one it cannot find.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ActionCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionCardRightIcon;

  @NonNull
  public final CircularStdMediumTextView actionCardTitle;

  private ActionCardViewBinding(@NonNull View rootView, @NonNull ImageView actionCardRightIcon,
      @NonNull CircularStdMediumTextView actionCardTitle) {
    this.rootView = rootView;
    this.actionCardRightIcon = actionCardRightIcon;
    this.actionCardTitle = actionCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. There is no detached variant, and each call adds another copy of the views to
    // parent.
    inflater.inflate(R.layout.action_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: a missing icon is reported before a missing
    // title.
    missingId: {
      id = R.id.action_card_right_icon;
      ImageView actionCardRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionCardRightIcon == null) {
        break missingId;
      }

      id = R.id.action_card_title;
      CircularStdMediumTextView actionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionCardTitle == null) {
        break missingId;
      }

      return new ActionCardViewBinding(rootView, actionCardRightIcon, actionCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
