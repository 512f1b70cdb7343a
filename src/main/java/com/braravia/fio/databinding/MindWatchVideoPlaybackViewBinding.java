/*
 * Exposes every id-bearing view of the mind-watch video playback layout as a final field: back,
 * favorite and transcript image buttons, play and pause buttons, position and duration text, a
 * media3 DefaultTimeBar, title and subtitle text, plus a Barrier and a Guideline. inflate produces
 * the tree, and bind resolves twelve ids beneath the ConstraintLayout root, stopping at the first
 * one that is absent. Because bind requires all twelve, deleting or renaming any of them in the
 * layout makes every bind call throw. That includes the layout helpers.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class MindWatchVideoPlaybackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are View subclasses that ConstraintLayout uses for positioning. They are
   * bound like any other child, so they too must keep their ids.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final CircularStdMediumTextView exoDuration;

  /**
   * exoPause and exoPlay are two distinct buttons. The binding itself does not choose which one is
   * visible.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final CircularStdMediumTextView exoPosition;

  /**
   * These ids follow the exo_ naming that media3 player controls look up by id. The binding only
   * holds references and reads no player state.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFavorite;

  @NonNull
  public final ImageButton ibTranscript;

  @NonNull
  public final CircularStdMediumTextView tvMindWatchVideoSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvMindWatchVideoTitle;

  /**
   * Parameter order matches bind's constructor call argument by argument. Reordering two
   * parameters of the same type, such as the ImageButtons ibBack, ibFavorite and ibTranscript,
   * would still compile but would silently swap fields.
   */
  private MindWatchVideoPlaybackViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull CircularStdMediumTextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull CircularStdMediumTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull Guideline guideline8, @NonNull ImageButton ibBack, @NonNull ImageButton ibFavorite,
      @NonNull ImageButton ibTranscript, @NonNull CircularStdMediumTextView tvMindWatchVideoSubtitle,
      @NonNull CircularStdMediumTextView tvMindWatchVideoTitle) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.guideline8 = guideline8;
    this.ibBack = ibBack;
    this.ibFavorite = ibFavorite;
    this.ibTranscript = ibTranscript;
    this.tvMindWatchVideoSubtitle = tvMindWatchVideoSubtitle;
    this.tvMindWatchVideoTitle = tvMindWatchVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MindWatchVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent false is allowed. The root then gets no parent-derived
   * layout params from the inflater.
   */
  @NonNull
  public static MindWatchVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mind_watch_video_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MindWatchVideoPlaybackViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Twelve lookups run in declaration order. If only exo_play and ib_back are missing, the
    // checks pass through exo_pause, fail at exo_play and report it; ib_back is never checked.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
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

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_favorite;
      ImageButton ibFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorite == null) {
        break missingId;
      }

      id = R.id.ib_transcript;
      ImageButton ibTranscript = ViewBindings.findChildViewById(rootView, id);
      if (ibTranscript == null) {
        break missingId;
      }

      id = R.id.tv_mind_watch_video_subtitle;
      CircularStdMediumTextView tvMindWatchVideoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMindWatchVideoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_mind_watch_video_title;
      CircularStdMediumTextView tvMindWatchVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMindWatchVideoTitle == null) {
        break missingId;
      }

      // Construction happens only once all twelve locals are non-null, which matches the @NonNull
      // contract of every field.
      return new MindWatchVideoPlaybackViewBinding((ConstraintLayout) rootView, barrier3,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, guideline8, ibBack, ibFavorite,
          ibTranscript, tvMindWatchVideoSubtitle, tvMindWatchVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
