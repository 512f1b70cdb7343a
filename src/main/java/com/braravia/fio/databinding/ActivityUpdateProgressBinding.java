/*
 * Binds the update-progress screen: four EditableCellWidget cells for body fat, height, photo and
 * weight, a height spinner, and a toolbar wrapped in its own binding, all under a RelativeLayout
 * root. inflate builds R.layout.activity_update_progress and passes it to bind. bind finds the six
 * IDs in field order and throws a NullPointerException naming the first one absent.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.EditableCellWidget;

public final class ActivityUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditableCellWidget updateProgressBodyFatCell;

  @NonNull
  public final EditableCellWidget updateProgressHeightCell;

  /**
   * Separate from the height cell; bind requires both to be present.
   */
  @NonNull
  public final Spinner updateProgressHeightSpinner;

  @NonNull
  public final EditableCellWidget updateProgressPhotoCell;

  /**
   * Holds a ContentBasicToolbarBinding, not a View, created in bind from the view under
   * R.id.update_progress_toolbar.
   */
  @NonNull
  public final ContentBasicToolbarBinding updateProgressToolbar;

  @NonNull
  public final EditableCellWidget updateProgressWeightCell;

  /**
   * Private; only bind calls it, with every argument already found.
   */
  private ActivityUpdateProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditableCellWidget updateProgressBodyFatCell,
      @NonNull EditableCellWidget updateProgressHeightCell,
      @NonNull Spinner updateProgressHeightSpinner,
      @NonNull EditableCellWidget updateProgressPhotoCell,
      @NonNull ContentBasicToolbarBinding updateProgressToolbar,
      @NonNull EditableCellWidget updateProgressWeightCell) {
    this.rootView = rootView;
    this.updateProgressBodyFatCell = updateProgressBodyFatCell;
    this.updateProgressHeightCell = updateProgressHeightCell;
    this.updateProgressHeightSpinner = updateProgressHeightSpinner;
    this.updateProgressPhotoCell = updateProgressPhotoCell;
    this.updateProgressToolbar = updateProgressToolbar;
    this.updateProgressWeightCell = updateProgressWeightCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout root; the later addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.update_progress_body_fat_cell;
      // Each lookup assigns id first, so at any break id names the view that was not found.
      EditableCellWidget updateProgressBodyFatCell = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBodyFatCell == null) {
        break missingId;
      }

      id = R.id.update_progress_height_cell;
      EditableCellWidget updateProgressHeightCell = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressHeightCell == null) {
        break missingId;
      }

      id = R.id.update_progress_height_spinner;
      Spinner updateProgressHeightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressHeightSpinner == null) {
        break missingId;
      }

      id = R.id.update_progress_photo_cell;
      EditableCellWidget updateProgressPhotoCell = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressPhotoCell == null) {
        break missingId;
      }

      id = R.id.update_progress_toolbar;
      // Plain View lookup for the included toolbar; only its presence is checked before
      // ContentBasicToolbarBinding.bind wraps it.
      View updateProgressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressToolbar == null) {
        break missingId;
      }
      // Wrapping runs before the weight cell lookup, so a failure inside the toolbar binding is
      // raised even when the weight cell is also missing.
      ContentBasicToolbarBinding binding_updateProgressToolbar = ContentBasicToolbarBinding.bind(updateProgressToolbar);

      id = R.id.update_progress_weight_cell;
      EditableCellWidget updateProgressWeightCell = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressWeightCell == null) {
        break missingId;
      }

      // The root is cast only now, after the six lookups pass; a root of another layout class
      // throws ClassCastException here.
      return new ActivityUpdateProgressBinding((RelativeLayout) rootView,
          updateProgressBodyFatCell, updateProgressHeightCell, updateProgressHeightSpinner,
          updateProgressPhotoCell, binding_updateProgressToolbar, updateProgressWeightCell);
    }
    // Example: if only the weight cell is absent, the body fat, height, spinner, photo and toolbar
    // checks pass, id holds R.id.update_progress_weight_cell, and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
