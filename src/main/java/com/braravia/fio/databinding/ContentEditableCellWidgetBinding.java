/*
 * Provides typed references to the views of the editable cell widget, rooted at a LinearLayout.
 * Inflating, or binding an existing view, runs bind, which looks up six required children in order
 * and hands them to the private constructor. The editable field and a separate text view for the
 * input are both required, so the binding always exposes each of them whichever one the caller
 * shows. A missing child stops bind with a NullPointerException naming it.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumEditText;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContentEditableCellWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so any other root type raises
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable input; tvUpdateProgressWidgetInput is a separate non-editable text view under its own
   * id, and once bound both are non-null.
   */
  @NonNull
  public final CircularStdMediumEditText etUpdateProgressWidgetInput;

  @NonNull
  public final RoundedImageView ivUpdateProgressWidgetAvatar;

  @NonNull
  public final ImageView ivUpdateProgressWidgetLeftIcon;

  @NonNull
  public final CircularStdMediumTextView tvUpdateProgressWidgetInput;

  @NonNull
  public final CircularStdMediumTextView tvUpdateProgressWidgetSuffix;

  @NonNull
  public final CircularStdMediumTextView tvUpdateProgressWidgetTitle;

  private ContentEditableCellWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull CircularStdMediumEditText etUpdateProgressWidgetInput,
      @NonNull RoundedImageView ivUpdateProgressWidgetAvatar,
      @NonNull ImageView ivUpdateProgressWidgetLeftIcon,
      @NonNull CircularStdMediumTextView tvUpdateProgressWidgetInput,
      @NonNull CircularStdMediumTextView tvUpdateProgressWidgetSuffix,
      @NonNull CircularStdMediumTextView tvUpdateProgressWidgetTitle) {
    this.rootView = rootView;
    this.etUpdateProgressWidgetInput = etUpdateProgressWidgetInput;
    this.ivUpdateProgressWidgetAvatar = ivUpdateProgressWidgetAvatar;
    this.ivUpdateProgressWidgetLeftIcon = ivUpdateProgressWidgetLeftIcon;
    this.tvUpdateProgressWidgetInput = tvUpdateProgressWidgetInput;
    this.tvUpdateProgressWidgetSuffix = tvUpdateProgressWidgetSuffix;
    this.tvUpdateProgressWidgetTitle = tvUpdateProgressWidgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditableCellWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditableCellWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays unattached here even when a parent is supplied; parent only informs layout
    // params until addView runs, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_editable_cell_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditableCellWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and the first failure decides which id the error
      // reports.
      id = R.id.et_update_progress_widget_input;
      CircularStdMediumEditText etUpdateProgressWidgetInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateProgressWidgetInput == null) {
        break missingId;
      }

      id = R.id.iv_update_progress_widget_avatar;
      RoundedImageView ivUpdateProgressWidgetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateProgressWidgetAvatar == null) {
        break missingId;
      }

      id = R.id.iv_update_progress_widget_left_icon;
      ImageView ivUpdateProgressWidgetLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateProgressWidgetLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_update_progress_widget_input;
      CircularStdMediumTextView tvUpdateProgressWidgetInput = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgressWidgetInput == null) {
        break missingId;
      }

      id = R.id.tv_update_progress_widget_suffix;
      CircularStdMediumTextView tvUpdateProgressWidgetSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgressWidgetSuffix == null) {
        break missingId;
      }

      id = R.id.tv_update_progress_widget_title;
      CircularStdMediumTextView tvUpdateProgressWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgressWidgetTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all six children are found; a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view error.
      return new ContentEditableCellWidgetBinding((LinearLayout) rootView,
          etUpdateProgressWidgetInput, ivUpdateProgressWidgetAvatar, ivUpdateProgressWidgetLeftIcon,
          tvUpdateProgressWidgetInput, tvUpdateProgressWidgetSuffix, tvUpdateProgressWidgetTitle);
    }
    // If both the avatar and the title are missing, only the avatar is reported, because its
    // lookup comes first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
