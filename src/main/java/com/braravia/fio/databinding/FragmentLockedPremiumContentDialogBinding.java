/*
 * Turns the fragment_locked_premium_content_dialog layout into typed fields. inflate builds the
 * view tree from that resource, then bind resolves twelve child views by id and passes them, with
 * the ConstraintLayout root, to the private constructor. Besides the visible widgets, the required
 * set includes the Barrier and four Guideline helpers, so removing any of them from the layout
 * makes bind fail even though they draw nothing. bind either returns a binding with every field
 * set or throws a NullPointerException naming the first absent id, and no partly filled object is
 * ever returned.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLockedPremiumContentDialogBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot; it is a different view from
   * clLockedPremiumContentDialog, which is found among the root's children by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionCardView acvLockedPremiumContentDialogUpgrade;

  @NonNull
  public final CircularStdMediumButton bLockedPremiumContentDialogClose;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clLockedPremiumContentDialog;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TabLayout tlLockedPremiumContentDialog;

  @NonNull
  public final CircularStdMediumTextView tvLockedPremiumContentDialogSubtitle;

  @NonNull
  public final WorkSansMediumTextView tvLockedPremiumContentDialogTitle;

  @NonNull
  public final ViewPager vpLockedPremiumContentDialog;

  /**
   * Private; only bind calls it, after each of the twelve lookups has returned a view.
   */
  private FragmentLockedPremiumContentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionCardView acvLockedPremiumContentDialogUpgrade,
      @NonNull CircularStdMediumButton bLockedPremiumContentDialogClose,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clLockedPremiumContentDialog,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull TabLayout tlLockedPremiumContentDialog,
      @NonNull CircularStdMediumTextView tvLockedPremiumContentDialogSubtitle,
      @NonNull WorkSansMediumTextView tvLockedPremiumContentDialogTitle,
      @NonNull ViewPager vpLockedPremiumContentDialog) {
    this.rootView = rootView;
    this.acvLockedPremiumContentDialogUpgrade = acvLockedPremiumContentDialogUpgrade;
    this.bLockedPremiumContentDialogClose = bLockedPremiumContentDialogClose;
    this.barrier = barrier;
    this.clLockedPremiumContentDialog = clLockedPremiumContentDialog;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.tlLockedPremiumContentDialog = tlLockedPremiumContentDialog;
    this.tvLockedPremiumContentDialogSubtitle = tvLockedPremiumContentDialogSubtitle;
    this.tvLockedPremiumContentDialogTitle = tvLockedPremiumContentDialogTitle;
    this.vpLockedPremiumContentDialog = vpLockedPremiumContentDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not turned into layout params until a
   * container adds the view.
   */
  @NonNull
  public static FragmentLockedPremiumContentDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockedPremiumContentDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params match its type, but attaches by hand so the layout
    // root, not the parent, is what bind receives; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_locked_premium_content_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows field order. If both the barrier and a guideline were missing, for
   * example, the barrier is reached first and its id is the one reported.
   */
  @NonNull
  public static FragmentLockedPremiumContentDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.acv_locked_premium_content_dialog_upgrade;
      ActionCardView acvLockedPremiumContentDialogUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (acvLockedPremiumContentDialogUpgrade == null) {
        break missingId;
      }

      id = R.id.b_locked_premium_content_dialog_close;
      CircularStdMediumButton bLockedPremiumContentDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (bLockedPremiumContentDialogClose == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this inner ConstraintLayout is resolved
      // as a separate view from the root even though both have the same type.
      id = R.id.cl_locked_premium_content_dialog;
      ConstraintLayout clLockedPremiumContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (clLockedPremiumContentDialog == null) {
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

      id = R.id.tl_locked_premium_content_dialog;
      TabLayout tlLockedPremiumContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (tlLockedPremiumContentDialog == null) {
        break missingId;
      }

      id = R.id.tv_locked_premium_content_dialog_subtitle;
      CircularStdMediumTextView tvLockedPremiumContentDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedPremiumContentDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_locked_premium_content_dialog_title;
      WorkSansMediumTextView tvLockedPremiumContentDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedPremiumContentDialogTitle == null) {
        break missingId;
      }

      id = R.id.vp_locked_premium_content_dialog;
      ViewPager vpLockedPremiumContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (vpLockedPremiumContentDialog == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout, such as the root of another layout.
      return new FragmentLockedPremiumContentDialogBinding((ConstraintLayout) rootView,
          acvLockedPremiumContentDialogUpgrade, bLockedPremiumContentDialogClose, barrier,
          clLockedPremiumContentDialog, guideline3, guideline4, guideline6, guideline7,
          tlLockedPremiumContentDialog, tvLockedPremiumContentDialogSubtitle,
          tvLockedPremiumContentDialogTitle, vpLockedPremiumContentDialog);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
