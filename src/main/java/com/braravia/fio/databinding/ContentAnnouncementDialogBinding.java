/*
 * Binds the announcement dialog: a ConstraintLayout with a close button, two Guidelines, a
 * ViewPager, a TabLayout and a hide label. inflate builds it from
 * R.layout.content_announcement_dialog and hands it to bind. bind resolves all six children in a
 * fixed order and throws on the first miss. A returned binding therefore has every field set, the
 * layout-only Guidelines included.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.google.android.material.tabs.TabLayout;

public final class ContentAnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularStdMediumButton bAnnouncementDialogClose;

  /**
   * Guidelines are bound and required like the visible views, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * The field and ID are named sv_popup_dialog, but in this layout the view is a ViewPager, not a
   * scroll view.
   */
  @NonNull
  public final ViewPager svPopupDialog;

  @NonNull
  public final TabLayout tlAnnouncementDialog;

  @NonNull
  public final CircularStdMediumTextView tvAnnouncementDialogHide;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private ContentAnnouncementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularStdMediumButton bAnnouncementDialogClose, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ViewPager svPopupDialog,
      @NonNull TabLayout tlAnnouncementDialog,
      @NonNull CircularStdMediumTextView tvAnnouncementDialogHide) {
    this.rootView = rootView;
    this.bAnnouncementDialogClose = bAnnouncementDialogClose;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.svPopupDialog = svPopupDialog;
    this.tlAnnouncementDialog = tlAnnouncementDialog;
    this.tvAnnouncementDialogHide = tvAnnouncementDialogHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attaching is left to the addView call, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_announcement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAnnouncementDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is close button, guideline3, guideline4, pager, tabs, hide label. A layout lacking
    // guideline4 and the tabs gets past two checks and reports guideline4, because id is updated
    // before each lookup.
    missingId: {
      id = R.id.b_announcement_dialog_close;
      CircularStdMediumButton bAnnouncementDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (bAnnouncementDialogClose == null) {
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

      id = R.id.sv_popup_dialog;
      ViewPager svPopupDialog = ViewBindings.findChildViewById(rootView, id);
      if (svPopupDialog == null) {
        break missingId;
      }

      id = R.id.tl_announcement_dialog;
      // The TabLayout is the Material Components class, and a view with this ID of another type
      // throws ClassCastException on assignment.
      TabLayout tlAnnouncementDialog = ViewBindings.findChildViewById(rootView, id);
      if (tlAnnouncementDialog == null) {
        break missingId;
      }

      id = R.id.tv_announcement_dialog_hide;
      CircularStdMediumTextView tvAnnouncementDialogHide = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDialogHide == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException in this cast.
      return new ContentAnnouncementDialogBinding((ConstraintLayout) rootView,
          bAnnouncementDialogClose, guideline3, guideline4, svPopupDialog, tlAnnouncementDialog,
          tvAnnouncementDialogHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
