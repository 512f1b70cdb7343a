/*
 * Binds the getting-started layout: three BannerInfoWidgets and three CellCtaWidgets, suffixed
 * one, two and three, under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves all six by resource id and builds the holder only when none is missing; otherwise it
 * throws a NullPointerException carrying the missing view's resource name.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.BannerInfoWidget;
import com.braravia.fio.widgets.CellCtaWidget;

public final class ActivityGettingStartedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are declared, passed and looked up in the order one, three, two, so positions do
   * not follow the numbering; match them by name when editing.
   */
  @NonNull
  public final BannerInfoWidget biwGettingStartOne;

  @NonNull
  public final BannerInfoWidget biwGettingStartThree;

  @NonNull
  public final BannerInfoWidget biwGettingStartTwo;

  @NonNull
  public final CellCtaWidget cctawGettingStartOne;

  @NonNull
  public final CellCtaWidget cctawGettingStartThree;

  @NonNull
  public final CellCtaWidget cctawGettingStartTwo;

  /**
   * For each widget kind the argument order is one, three, two; swapping the two and three
   * arguments would still compile but store each widget in the wrong field.
   */
  private ActivityGettingStartedBinding(@NonNull LinearLayout rootView,
      @NonNull BannerInfoWidget biwGettingStartOne,
      @NonNull BannerInfoWidget biwGettingStartThree,
      @NonNull BannerInfoWidget biwGettingStartTwo,
      @NonNull CellCtaWidget cctawGettingStartOne,
      @NonNull CellCtaWidget cctawGettingStartThree,
      @NonNull CellCtaWidget cctawGettingStartTwo) {
    this.rootView = rootView;
    this.biwGettingStartOne = biwGettingStartOne;
    this.biwGettingStartThree = biwGettingStartThree;
    this.biwGettingStartTwo = biwGettingStartTwo;
    this.cctawGettingStartOne = cctawGettingStartOne;
    this.cctawGettingStartThree = cctawGettingStartThree;
    this.cctawGettingStartTwo = cctawGettingStartTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the inflater returns the layout's root itself; attachToParent is
    // honoured separately through addView.
    View root = inflater.inflate(R.layout.activity_getting_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGettingStartedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups stop at the first null: id still holds that view's id, control leaves the block, and
    // the throw below reports it.
    missingId: {
      id = R.id.biw_getting_start_one;
      BannerInfoWidget biwGettingStartOne = ViewBindings.findChildViewById(rootView, id);
      if (biwGettingStartOne == null) {
        break missingId;
      }

      id = R.id.biw_getting_start_three;
      BannerInfoWidget biwGettingStartThree = ViewBindings.findChildViewById(rootView, id);
      if (biwGettingStartThree == null) {
        break missingId;
      }

      id = R.id.biw_getting_start_two;
      BannerInfoWidget biwGettingStartTwo = ViewBindings.findChildViewById(rootView, id);
      if (biwGettingStartTwo == null) {
        break missingId;
      }

      id = R.id.cctaw_getting_start_one;
      CellCtaWidget cctawGettingStartOne = ViewBindings.findChildViewById(rootView, id);
      if (cctawGettingStartOne == null) {
        break missingId;
      }

      id = R.id.cctaw_getting_start_three;
      CellCtaWidget cctawGettingStartThree = ViewBindings.findChildViewById(rootView, id);
      if (cctawGettingStartThree == null) {
        break missingId;
      }

      id = R.id.cctaw_getting_start_two;
      CellCtaWidget cctawGettingStartTwo = ViewBindings.findChildViewById(rootView, id);
      if (cctawGettingStartTwo == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityGettingStartedBinding((LinearLayout) rootView, biwGettingStartOne,
          biwGettingStartThree, biwGettingStartTwo, cctawGettingStartOne, cctawGettingStartThree,
          cctawGettingStartTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
