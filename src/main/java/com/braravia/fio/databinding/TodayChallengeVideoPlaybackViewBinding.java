/*
 * Gives typed access to a video playback layout: a close button, play and pause image buttons, a
 * media3 DefaultTimeBar, position and duration text, and a title. Either inflate overload inflates
 * that layout and passes the root to bind, which also accepts an existing tree. bind resolves all
 * seven children once, in field order. The first one it cannot find stops construction with an
 * exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class TodayChallengeVideoPlaybackViewBinding implements ViewBinding {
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
  public final CircularStdMediumTextView videoTitle;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded.
   */
  private TodayChallengeVideoPlaybackViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularStdMediumButton closeButton,
      @NonNull CircularStdMediumTextView exoDuration, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull CircularStdMediumTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull CircularStdMediumTextView videoTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayChallengeVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayChallengeVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because the next step attaches by hand; parent still supplies
    // the layout params. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.today_challenge_video_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayChallengeVideoPlaybackViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to the view just tried, so the seven checks stop
    // at the first miss.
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
      // The lookup's generic cast throws ClassCastException if the view under exo_progress is not
      // a DefaultTimeBar.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.video_title;
      CircularStdMediumTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all seven
      // children were found.
      return new TodayChallengeVideoPlaybackViewBinding((ConstraintLayout) rootView, closeButton,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, videoTitle);
    }
    // Only reached by break. With both exo_play and video_title absent, the message ends in
    // com.braravia.fio:id/exo_play, because exo_play is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
