/*
 * Binds the workout_playback_control_view layout, a ConstraintLayout root holding eleven views: a
 * close button, play and pause ImageButtons, position and duration texts, a DefaultTimeBar, a
 * MediaRouteButton, SD and HD radios, a SegmentedGroup and a title text. The inflate overloads
 * create the root unattached and hand it to bind. bind looks up all eleven children by id in field
 * order and returns a holder only when every one is present. The holder's fields are final and set
 * once by the constructor.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumRadio;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.SegmentedGroup;

public final class WorkoutPlaybackControlViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns this narrower
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularStdMediumButton closeButton;

  @NonNull
  public final CircularStdMediumTextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final CircularStdMediumTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final CircularStdMediumRadio hdButton;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final CircularStdMediumRadio sdButton;

  @NonNull
  public final SegmentedGroup videoResolutionGroup;

  @NonNull
  public final CircularStdMediumTextView videoTitle;

  /**
   * Parameters arrive in the same order as the lookups in bind, and each is stored as given.
   */
  private WorkoutPlaybackControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularStdMediumButton closeButton,
      @NonNull CircularStdMediumTextView exoDuration, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull CircularStdMediumTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull CircularStdMediumRadio hdButton,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull CircularStdMediumRadio sdButton,
      @NonNull SegmentedGroup videoResolutionGroup, @NonNull CircularStdMediumTextView videoTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.hdButton = hdButton;
    this.mediaRouteButton = mediaRouteButton;
    this.sdButton = sdButton;
    this.videoResolutionGroup = videoResolutionGroup;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; any requested attaching is done by addView, so the
    // inflater itself never adds the root.
    View root = inflater.inflate(R.layout.workout_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The block requires all eleven views. For example, if media_route_button is absent, the first
    // seven lookups succeed, the eighth breaks out, and the message names media_route_button;
    // sd_button and the rest are never searched.
    missingId: {
      id = R.id.close_button;
      CircularStdMediumButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      CircularStdMediumTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      CircularStdMediumTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.hd_button;
      CircularStdMediumRadio hdButton = ViewBindings.findChildViewById(rootView, id);
      if (hdButton == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      // The MediaRouteButton is checked like every other child, so its absence blocks the whole
      // binding.
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.sd_button;
      CircularStdMediumRadio sdButton = ViewBindings.findChildViewById(rootView, id);
      if (sdButton == null) {
        break missingId;
      }

      id = R.id.video_resolution_group;
      SegmentedGroup videoResolutionGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionGroup == null) {
        break missingId;
      }

      id = R.id.video_title;
      CircularStdMediumTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new WorkoutPlaybackControlViewBinding((ConstraintLayout) rootView, closeButton,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, hdButton, mediaRouteButton,
          sdButton, videoResolutionGroup, videoTitle);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message identifies
    // which of the eleven views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
