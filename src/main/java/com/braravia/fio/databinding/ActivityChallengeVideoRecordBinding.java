/*
 * Wraps the activity_challenge_video_record layout and exposes each required child view as a typed
 * public field. Callers either call inflate, which inflates the layout and hands its root to bind,
 * or call bind directly on a root that is already inflated. bind looks up each id below that root
 * in a fixed order, stops at the first one it cannot find, and throws a NullPointerException
 * naming that id, so a binding object exists only when every view is present. All fields are final
 * and set once by the private constructor, so a binding never changes after creation.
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

public final class ActivityChallengeVideoRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bChallengeVideoRecord;

  @NonNull
  public final CameraView challengeVideoRecordCameraView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clChallengeVideoRecord;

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

  private ActivityChallengeVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bChallengeVideoRecord, @NonNull CameraView challengeVideoRecordCameraView,
      @NonNull ConstraintLayout clChallengeVideoRecord,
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
    this.clChallengeVideoRecord = clChallengeVideoRecord;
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

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * has no parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityChallengeVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so it returns the layout root
    // rather than the parent; parent is still passed so that the root's layout params are built
    // from it.
    View root = inflater.inflate(R.layout.activity_challenge_video_record, parent, false);
    // Attaching is done by hand here instead; passing true together with a null parent fails with
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeVideoRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // the code after the block turns it into the error message; for example, if only the flip
    // button is missing, id ends as R.id.ib_challenge_video_record_flip and the views already
    // found are discarded.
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

      // The constraint layout is the root itself, so it is cast rather than searched for; this
      // cast runs before the remaining lookups, so a root of the wrong type fails here with
      // ClassCastException even if later views are also missing.
      ConstraintLayout clChallengeVideoRecord = (ConstraintLayout) rootView;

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

      return new ActivityChallengeVideoRecordBinding((ConstraintLayout) rootView, bChallengeVideoRecord,
          challengeVideoRecordCameraView, clChallengeVideoRecord, ibChallengeVideoRecordFlash,
          ibChallengeVideoRecordFlip, ivChallengeVideoRecordWatermark,
          rlChallengeVideoRecordLoader, rlChallengeVideoRecordTopBar,
          tvChallengeVideoRecordCancel, tvChallengeVideoRecordTimer);
    }
    // getResourceName returns the package:type/entry form, so a missing timer produces "Missing
    // required view with ID: <package>:id/tv_challenge_video_record_timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
