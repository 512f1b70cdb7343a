/*
 * Holds typed references to the widget_program_progress_card views: a LinearLayout root containing
 * a barrier, an arrow and a thumbnail image, a progress bar, two divider views and two styled text
 * views. inflate builds the layout, adds it to a parent only on request, and passes the inflated
 * root to bind. bind searches the root for each of the eight ids in declaration order and throws
 * naming the first one missing. Otherwise it casts the root and stores every view through the
 * private constructor, so all fields are final and non-null.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class WidgetProgramProgressCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root, which lets getRoot return the narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final ImageView ivProgramProgressCardArrow;

  @NonNull
  public final ImageView ivProgramProgressCardThumbnail;

  @NonNull
  public final ProgressBar pbProgramProgressCard;

  @NonNull
  public final View programProgressCardBottomDivider;

  @NonNull
  public final View programProgressCardTopDivider;

  @NonNull
  public final CircularStdBookTextView tvProgramProgressCardCompletionStatus;

  @NonNull
  public final CircularStdMediumTextView tvProgramProgressCardTitle;

  private WidgetProgramProgressCardBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier5, @NonNull ImageView ivProgramProgressCardArrow,
      @NonNull ImageView ivProgramProgressCardThumbnail, @NonNull ProgressBar pbProgramProgressCard,
      @NonNull View programProgressCardBottomDivider, @NonNull View programProgressCardTopDivider,
      @NonNull CircularStdBookTextView tvProgramProgressCardCompletionStatus,
      @NonNull CircularStdMediumTextView tvProgramProgressCardTitle) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.ivProgramProgressCardArrow = ivProgramProgressCardArrow;
    this.ivProgramProgressCardThumbnail = ivProgramProgressCardThumbnail;
    this.pbProgramProgressCard = pbProgramProgressCard;
    this.programProgressCardBottomDivider = programProgressCardBottomDivider;
    this.programProgressCardTopDivider = programProgressCardTopDivider;
    this.tvProgramProgressCardCompletionStatus = tvProgramProgressCardCompletionStatus;
    this.tvProgramProgressCardTitle = tvProgramProgressCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgramProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller attaches getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgramProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always off, and the addView below does it instead, so bind
    // gets the card's own root either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_program_progress_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgramProgressCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups share one id variable, and each break leaves id at the failed lookup. Example:
    // with the progress bar missing, barrier5 and both images are found, the fourth lookup breaks
    // out, and the message names pb_program_progress_card while the dividers and text views are
    // never searched.
    missingId: {
      id = R.id.barrier5;
      // findChildViewById tries each child of rootView in turn and returns null, not an exception,
      // when none has the id.
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.iv_program_progress_card_arrow;
      ImageView ivProgramProgressCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramProgressCardArrow == null) {
        break missingId;
      }

      id = R.id.iv_program_progress_card_thumbnail;
      ImageView ivProgramProgressCardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramProgressCardThumbnail == null) {
        break missingId;
      }

      id = R.id.pb_program_progress_card;
      ProgressBar pbProgramProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (pbProgramProgressCard == null) {
        break missingId;
      }

      id = R.id.programProgressCardBottomDivider;
      View programProgressCardBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (programProgressCardBottomDivider == null) {
        break missingId;
      }

      id = R.id.programProgressCardTopDivider;
      View programProgressCardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (programProgressCardTopDivider == null) {
        break missingId;
      }

      id = R.id.tv_program_progress_card_completion_status;
      CircularStdBookTextView tvProgramProgressCardCompletionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramProgressCardCompletionStatus == null) {
        break missingId;
      }

      id = R.id.tv_program_progress_card_title;
      CircularStdMediumTextView tvProgramProgressCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramProgressCardTitle == null) {
        break missingId;
      }

      // The cast is the last step, after every child was found, and it requires a LinearLayout
      // root. The argument order here must match the constructor's parameter order, which the
      // types alone do not enforce for the two divider Views or the two ImageViews.
      return new WidgetProgramProgressCardBinding((LinearLayout) rootView, barrier5,
          ivProgramProgressCardArrow, ivProgramProgressCardThumbnail, pbProgramProgressCard,
          programProgressCardBottomDivider, programProgressCardTopDivider,
          tvProgramProgressCardCompletionStatus, tvProgramProgressCardTitle);
    }
    // Reached only by a break; the readable resource name replaces the bare integer id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
