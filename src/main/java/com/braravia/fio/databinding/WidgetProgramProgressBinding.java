/*
 * Holds typed references to the widget_program_progress views: an unfollow button, an icon, two
 * text views, and top and bottom divider views. The layout must be attached to a caller's
 * container; inflate does this and then binds the container, so getRoot returns the parent that
 * was passed in. bind looks the six ids up in a fixed order and throws, naming the id, at the
 * first one that is absent, so a built instance holds no null views.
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
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class WidgetProgramProgressBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularStdMediumButton bProgramProgressUnfollow;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivProgramProgressIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CircularStdBookTextView tvProgramProgress;

  @NonNull
  public final CircularStdMediumTextView tvProgramProgressStatus;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private WidgetProgramProgressBinding(@NonNull View rootView,
      @NonNull CircularStdMediumButton bProgramProgressUnfollow, @NonNull View bottomDivider,
      @NonNull ImageView ivProgramProgressIcon, @NonNull View topDivider,
      @NonNull CircularStdBookTextView tvProgramProgress,
      @NonNull CircularStdMediumTextView tvProgramProgressStatus) {
    this.rootView = rootView;
    this.bProgramProgressUnfollow = bProgramProgressUnfollow;
    this.bottomDivider = bottomDivider;
    this.ivProgramProgressIcon = ivProgramProgressIcon;
    this.topDivider = topDivider;
    this.tvProgramProgress = tvProgramProgress;
    this.tvProgramProgressStatus = tvProgramProgressStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgramProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because @NonNull is only an annotation; without it a null
    // parent would reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_program_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProgramProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if only tv_program_progress_status is missing, the first five lookups succeed, the
    // sixth breaks out, and the message names that id.
    missingId: {
      id = R.id.b_program_progress_unfollow;
      CircularStdMediumButton bProgramProgressUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (bProgramProgressUnfollow == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_program_progress_icon;
      ImageView ivProgramProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramProgressIcon == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_program_progress;
      CircularStdBookTextView tvProgramProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramProgress == null) {
        break missingId;
      }

      id = R.id.tv_program_progress_status;
      CircularStdMediumTextView tvProgramProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramProgressStatus == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View; a non-ViewGroup root would already have
      // failed the first lookup above.
      return new WidgetProgramProgressBinding(rootView, bProgramProgressUnfollow, bottomDivider,
          ivProgramProgressIcon, topDivider, tvProgramProgress, tvProgramProgressStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
