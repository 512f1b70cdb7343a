/*
 * Gives typed access to the vertical video playback layout's views: a close button, play and pause
 * image buttons, a media3 DefaultTimeBar, and position, duration and title text. Both inflate
 * overloads inflate the layout and pass its root to bind, which also accepts an already inflated
 * tree. Each child is looked up once, so the fields never change. A missing child stops
 * construction with an exception naming its id.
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

public final class VerticalVideoPlaybackViewBinding implements ViewBinding {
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
   * Private, so the only instances are ones bind built after all seven lookups succeeded.
   */
  private VerticalVideoPlaybackViewBinding(@NonNull ConstraintLayout rootView,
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
  public static VerticalVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent, the root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns the layout root rather than
    // parent. Passing attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.vertical_video_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoPlaybackViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from close_button first to video_title last, and each miss breaks out with its
    // id kept in id.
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
      // A view under this id that is not an ImageButton throws ClassCastException at this
      // assignment instead of breaking.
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

      id = R.id.video_title;
      CircularStdMediumTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new VerticalVideoPlaybackViewBinding((ConstraintLayout) rootView, closeButton,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, videoTitle);
    }
    // Reached only by break. For example, a missing duration view gives a message ending in
    // com.braravia.fio:id/exo_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
