/*
 * Binds the activity_challenge_video_record_landscape layout to typed fields in the same way as
 * the portrait binding, and uses the same view ids. Unlike ActivityChallengeVideoRecordBinding, it
 * has no separate field for the root ConstraintLayout, so code that uses clChallengeVideoRecord
 * must use getRoot() when working with this class. inflate inflates the layout and passes the root
 * to bind, and bind resolves the ids in order, throwing a NullPointerException for the first one
 * that is absent. Instances are immutable and can be built only through bind.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityChallengeVideoRecordLandscapeBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bChallengeVideoRecord;

  @NonNull
  public final CameraView challengeVideoRecordCameraView;

  @NonNull
  public final ImageButton ibChallengeVideoRecordFlash;

  @NonNull
  public final ImageButton ibChallengeVideoRecordFlip;

  @NonNull
  public final ImageView ivChallengeVideoRecordWatermark;

  @NonNull
  public final RelativeLayout rlChallengeVideoRecordLoader;

  @NonNull
  public final RelativeLayout rlChallengeVideoRecordTopBar;

  @NonNull
  public final CircularStdMediumTextView tvChallengeVideoRecordCancel;

  @NonNull
  public final TextView tvChallengeVideoRecordTimer;

  /**
   * Reached only from bind, after every view has been found; the argument order must match the
   * call in bind exactly, because several arguments share a type and a swap would still compile.
   */
  private ActivityChallengeVideoRecordLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bChallengeVideoRecord, @NonNull CameraView challengeVideoRecordCameraView,
      @NonNull ImageButton ibChallengeVideoRecordFlash,
      @NonNull ImageButton ibChallengeVideoRecordFlip,
      @NonNull ImageView ivChallengeVideoRecordWatermark,
      @NonNull RelativeLayout rlChallengeVideoRecordLoader,
      @NonNull RelativeLayout rlChallengeVideoRecordTopBar,
      @NonNull CircularStdMediumTextView tvChallengeVideoRecordCancel,
      @NonNull TextView tvChallengeVideoRecordTimer) {
    this.rootView = rootView;
    this.bChallengeVideoRecord = bChallengeVideoRecord;
    this.challengeVideoRecordCameraView = challengeVideoRecordCameraView;
    this.ibChallengeVideoRecordFlash = ibChallengeVideoRecordFlash;
    this.ibChallengeVideoRecordFlip = ibChallengeVideoRecordFlip;
    this.ivChallengeVideoRecordWatermark = ivChallengeVideoRecordWatermark;
    this.rlChallengeVideoRecordLoader = rlChallengeVideoRecordLoader;
    this.rlChallengeVideoRecordTopBar = rlChallengeVideoRecordTopBar;
    this.tvChallengeVideoRecordCancel = tvChallengeVideoRecordCancel;
    this.tvChallengeVideoRecordTimer = tvChallengeVideoRecordTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeVideoRecordLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeVideoRecordLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; a non-null
    // parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_challenge_video_record_landscape, parent, false);
    // A true flag with a null parent throws a NullPointerException here rather than being ignored.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeVideoRecordLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first absent id leaves this block with id set to that id; for example, if the loader and
    // the timer are both missing, the loader is reported because it is checked first.
    missingId: {
      id = R.id.b_challenge_video_record;
      Button bChallengeVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (bChallengeVideoRecord == null) {
        break missingId;
      }

      id = R.id.challenge_video_record_camera_view;
      CameraView challengeVideoRecordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (challengeVideoRecordCameraView == null) {
        break missingId;
      }

      id = R.id.ib_challenge_video_record_flash;
      ImageButton ibChallengeVideoRecordFlash = ViewBindings.findChildViewById(rootView, id);
      if (ibChallengeVideoRecordFlash == null) {
        break missingId;
      }

      id = R.id.ib_challenge_video_record_flip;
      ImageButton ibChallengeVideoRecordFlip = ViewBindings.findChildViewById(rootView, id);
      if (ibChallengeVideoRecordFlip == null) {
        break missingId;
      }

      id = R.id.iv_challenge_video_record_watermark;
      ImageView ivChallengeVideoRecordWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivChallengeVideoRecordWatermark == null) {
        break missingId;
      }

      id = R.id.rl_challenge_video_record_loader;
      RelativeLayout rlChallengeVideoRecordLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlChallengeVideoRecordLoader == null) {
        break missingId;
      }

      id = R.id.rl_challenge_video_record_top_bar;
      RelativeLayout rlChallengeVideoRecordTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlChallengeVideoRecordTopBar == null) {
        break missingId;
      }

      id = R.id.tv_challenge_video_record_cancel;
      CircularStdMediumTextView tvChallengeVideoRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeVideoRecordCancel == null) {
        break missingId;
      }

      id = R.id.tv_challenge_video_record_timer;
      TextView tvChallengeVideoRecordTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeVideoRecordTimer == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing view is reported before a root
      // of the wrong type would raise ClassCastException.
      return new ActivityChallengeVideoRecordLandscapeBinding((ConstraintLayout) rootView,
          bChallengeVideoRecord, challengeVideoRecordCameraView, ibChallengeVideoRecordFlash,
          ibChallengeVideoRecordFlip, ivChallengeVideoRecordWatermark,
          rlChallengeVideoRecordLoader, rlChallengeVideoRecordTopBar,
          tvChallengeVideoRecordCancel, tvChallengeVideoRecordTimer);
    }
    // Turns the failing id into its resource name so that the exception message names the view,
    // not just a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
