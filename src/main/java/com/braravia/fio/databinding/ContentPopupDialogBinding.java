/*
 * Gives typed references to the views of the content_popup_dialog layout: a button, a CardView,
 * four guidelines, an ImageView, a ScrollView and three text views. Both inflate overloads inflate
 * with attaching disabled, optionally add the root to a parent, and pass it to bind. bind looks up
 * eleven ids in a fixed order, throws naming the first one absent, and otherwise casts the root to
 * ConstraintLayout and stores every view in final fields.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.EmojiCircularStdMediumTextView;

public final class ContentPopupDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before the constructor
   * receives it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularStdMediumButton bAnnouncementDialogClose;

  @NonNull
  public final CardView cvAnnouncementCard;

  /**
   * The four guidelines draw nothing but are required like visible views, so removing any of their
   * ids from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivPopupBanner;

  @NonNull
  public final ScrollView svPopupDialog;

  @NonNull
  public final CircularStdBookTextView tvPopupContent;

  @NonNull
  public final CircularStdMediumTextView tvPopupDoNotShow;

  /**
   * Declared as EmojiCircularStdMediumTextView, so the view under this id must be that class or a
   * subclass or bind's assignment cast fails.
   */
  @NonNull
  public final EmojiCircularStdMediumTextView tvPopupTitle;

  /**
   * Private and called only by bind once all eleven lookups succeeded, so no field is ever null.
   */
  private ContentPopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularStdMediumButton bAnnouncementDialogClose,
      @NonNull CardView cvAnnouncementCard, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull ImageView ivPopupBanner, @NonNull ScrollView svPopupDialog,
      @NonNull CircularStdBookTextView tvPopupContent,
      @NonNull CircularStdMediumTextView tvPopupDoNotShow,
      @NonNull EmojiCircularStdMediumTextView tvPopupTitle) {
    this.rootView = rootView;
    this.bAnnouncementDialogClose = bAnnouncementDialogClose;
    this.cvAnnouncementCard = cvAnnouncementCard;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.ivPopupBanner = ivPopupBanner;
    this.svPopupDialog = svPopupDialog;
    this.tvPopupContent = tvPopupContent;
    this.tvPopupDoNotShow = tvPopupDoNotShow;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to add getRoot() to a hierarchy; the root's
   * layout parameters are not resolved until then.
   */
  @NonNull
  public static ContentPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent lets the root's layout parameters be built for it even though inflation never
   * attaches; addView runs only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ContentPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_popup_do_not_show is absent, the nine earlier lookups succeed, id then holds
   * R.id.tv_popup_do_not_show at the break, tv_popup_title is never searched, and the message
   * names tv_popup_do_not_show.
   */
  @NonNull
  public static ContentPopupDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.b_announcement_dialog_close;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // the declared type is enforced by a cast on assignment.
      CircularStdMediumButton bAnnouncementDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (bAnnouncementDialogClose == null) {
        break missingId;
      }

      id = R.id.cv_announcement_card;
      CardView cvAnnouncementCard = ViewBindings.findChildViewById(rootView, id);
      if (cvAnnouncementCard == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_popup_banner;
      ImageView ivPopupBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupBanner == null) {
        break missingId;
      }

      id = R.id.sv_popup_dialog;
      ScrollView svPopupDialog = ViewBindings.findChildViewById(rootView, id);
      if (svPopupDialog == null) {
        break missingId;
      }

      id = R.id.tv_popup_content;
      CircularStdBookTextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      id = R.id.tv_popup_do_not_show;
      CircularStdMediumTextView tvPopupDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDoNotShow == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      EmojiCircularStdMediumTextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Even with every view found, the cast throws ClassCastException when rootView is not a
      // ConstraintLayout.
      return new ContentPopupDialogBinding((ConstraintLayout) rootView, bAnnouncementDialogClose,
          cvAnnouncementCard, guideline3, guideline4, guideline6, guideline7, ivPopupBanner,
          svPopupDialog, tvPopupContent, tvPopupDoNotShow, tvPopupTitle);
    }
    // Only reached by break; getResourceName gives the package:type/entry name of the id left by
    // the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
