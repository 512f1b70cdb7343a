/*
 * Gives typed access to the list_item_program_card layout. This is a ConstraintLayout root holding
 * a background image, a premium icon, an included free-label layout, and subtitle and title text
 * views. inflate produces the view tree, and bind resolves each child by id in a fixed order. bind
 * also wraps the free-label view in a ContentFreeLabelBinding before calling the private
 * constructor. Every field is therefore set when an instance exists, and a missing id makes bind
 * throw instead.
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

public final class ListItemProgramCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProgramCardBg;

  @NonNull
  public final ImageView ivProgramCardPremiumIcon;

  /**
   * A nested binding rather than a View, so the children of the included label are reached through
   * it.
   */
  @NonNull
  public final ContentFreeLabelBinding tvProgramCardFreeLabel;

  @NonNull
  public final CircularStdBookTextView tvProgramCardSubtitle;

  @NonNull
  public final CircularStdBoldTextView tvProgramCardTitle;

  /**
   * Called only from bind, after all lookups and the nested bind have passed.
   */
  private ListItemProgramCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProgramCardBg, @NonNull ImageView ivProgramCardPremiumIcon,
      @NonNull ContentFreeLabelBinding tvProgramCardFreeLabel,
      @NonNull CircularStdBookTextView tvProgramCardSubtitle,
      @NonNull CircularStdBoldTextView tvProgramCardTitle) {
    this.rootView = rootView;
    this.ivProgramCardBg = ivProgramCardBg;
    this.ivProgramCardPremiumIcon = ivProgramCardPremiumIcon;
    this.tvProgramCardFreeLabel = tvProgramCardFreeLabel;
    this.tvProgramCardSubtitle = tvProgramCardSubtitle;
    this.tvProgramCardTitle = tvProgramCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root comes back detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because attachToParent is always passed to it
    // as false. The parent is used only for layout params, and attaching happens in the addView
    // below when requested.
    View root = inflater.inflate(R.layout.list_item_program_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id tracks the lookup in progress. For example, if ivProgramCardBg and
    // ivProgramCardPremiumIcon are found but the subtitle is not, the break leaves id at
    // R.id.tv_program_card_subtitle, and the title is never checked.
    missingId: {
      id = R.id.iv_program_card_bg;
      ImageView ivProgramCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramCardBg == null) {
        break missingId;
      }

      id = R.id.iv_program_card_premium_icon;
      ImageView ivProgramCardPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramCardPremiumIcon == null) {
        break missingId;
      }

      id = R.id.tv_program_card_free_label;
      // Kept as a plain View because only ContentFreeLabelBinding.bind needs its real type.
      View tvProgramCardFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramCardFreeLabel == null) {
        break missingId;
      }
      // Runs before the subtitle and title lookups, so any exception from the nested bind reaches
      // the caller ahead of a missing-view error for those two.
      ContentFreeLabelBinding binding_tvProgramCardFreeLabel = ContentFreeLabelBinding.bind(tvProgramCardFreeLabel);

      id = R.id.tv_program_card_subtitle;
      CircularStdBookTextView tvProgramCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_program_card_title;
      CircularStdBoldTextView tvProgramCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramCardTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ListItemProgramCardBinding((ConstraintLayout) rootView, ivProgramCardBg,
          ivProgramCardPremiumIcon, binding_tvProgramCardFreeLabel, tvProgramCardSubtitle,
          tvProgramCardTitle);
    }
    // Reached only through a break. The id is converted to its resource name so the message says
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
