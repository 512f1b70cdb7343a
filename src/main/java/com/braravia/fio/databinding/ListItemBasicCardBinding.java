/*
 * Binds the list_item_basic_card layout, whose ConstraintLayout root holds a nested free-label
 * layout, a premium icon, a card image, and title and subtitle text views. Inflation goes through
 * inflate, which hands the root to bind. bind finds each child under the root in a fixed order and
 * stops at the first missing one. The free-label child is passed to ContentFreeLabelBinding.bind,
 * so callers get a binding object for it rather than a raw view.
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

public final class ListItemBasicCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentFreeLabelBinding basicCardFreeLabel;

  @NonNull
  public final ImageView basicCardPremiumIcon;

  @NonNull
  public final ImageView ivBasicCard;

  @NonNull
  public final CircularStdBookTextView tvBasicCardSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvBasicCardTitle;

  private ListItemBasicCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentFreeLabelBinding basicCardFreeLabel,
      @NonNull ImageView basicCardPremiumIcon, @NonNull ImageView ivBasicCard,
      @NonNull CircularStdBookTextView tvBasicCardSubtitle,
      @NonNull CircularStdMediumTextView tvBasicCardTitle) {
    this.rootView = rootView;
    this.basicCardFreeLabel = basicCardFreeLabel;
    this.basicCardPremiumIcon = basicCardPremiumIcon;
    this.ivBasicCard = ivBasicCard;
    this.tvBasicCardSubtitle = tvBasicCardSubtitle;
    this.tvBasicCardTitle = tvBasicCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBasicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBasicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false keeps the parent's layout params for the
    // root. Attaching is a separate step so bind always receives the layout root, and that step
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_basic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBasicCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.basic_card_free_label;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when nothing matches.
      View basicCardFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (basicCardFreeLabel == null) {
        break missingId;
      }
      // The nested binding is built here, before the premium icon, image and text views are
      // checked, so a later missing child still discards it along with the exception.
      ContentFreeLabelBinding basicCardFreeLabelBinding = ContentFreeLabelBinding.bind(basicCardFreeLabel);

      id = R.id.basic_card_premium_icon;
      ImageView basicCardPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (basicCardPremiumIcon == null) {
        break missingId;
      }

      id = R.id.iv_basic_card;
      ImageView ivBasicCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicCard == null) {
        break missingId;
      }

      id = R.id.tv_basic_card_subtitle;
      CircularStdBookTextView tvBasicCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_basic_card_title;
      CircularStdMediumTextView tvBasicCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicCardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type passed to
      // bind throws ClassCastException here, after all lookups have succeeded.
      return new ListItemBasicCardBinding((ConstraintLayout) rootView, basicCardFreeLabelBinding,
          basicCardPremiumIcon, ivBasicCard, tvBasicCardSubtitle, tvBasicCardTitle);
    }
    // id still holds the lookup that failed. For example, if the third step fails, the message
    // names the full resource name of iv_basic_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
