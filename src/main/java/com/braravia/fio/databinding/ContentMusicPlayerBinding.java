/*
 * Gives typed, final references to the views of the content_music_player layout so callers can use
 * them without their own id lookups. Both inflate overloads build the layout with attaching
 * disabled, optionally add it to a parent, and hand the root to bind. bind checks each required
 * child by id in a fixed order and either constructs the holder or throws naming the first id it
 * could not find. The root must be a ConstraintLayout, since bind casts it before constructing,
 * and the private constructor means a holder only ever comes from bind.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentMusicPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The exo-prefixed views are found and stored like every other field; nothing in this class
   * attaches them to a player or sets their content.
   */
  @NonNull
  public final CircularStdMediumTextView exoDuration;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final CircularStdMediumTextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Guidelines draw nothing, yet bind requires them like visible views, so removing either
   * guideline id from the layout makes binding throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageButton ibMusicPlayerDismiss;

  @NonNull
  public final ImageButton ibMusicPlayerFavourite;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivMusicPlayerAudioLow;

  @NonNull
  public final ImageView ivMusicPlayerClipArt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlPlayPauseContainer;

  @NonNull
  public final SeekBar sbMusicPlayerAmbientVolumeControl;

  @NonNull
  public final CircularStdBoldTextView textView5;

  @NonNull
  public final CircularStdMediumTextView tvMusicPlayerSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvMusicPlayerTitle;

  /**
   * Only bind calls this, after every lookup returned non-null, so the non-null annotations on the
   * fields hold for every instance.
   */
  private ContentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularStdMediumTextView exoDuration, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull CircularStdMediumTextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull DefaultTimeBar exoProgress, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull ImageButton ibMusicPlayerDismiss,
      @NonNull ImageButton ibMusicPlayerFavourite, @NonNull ImageView imageView6,
      @NonNull ImageView ivMusicPlayerAudioLow, @NonNull ImageView ivMusicPlayerClipArt,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlPlayPauseContainer, @NonNull SeekBar sbMusicPlayerAmbientVolumeControl,
      @NonNull CircularStdBoldTextView textView5,
      @NonNull CircularStdMediumTextView tvMusicPlayerSubtitle,
      @NonNull CircularStdMediumTextView tvMusicPlayerTitle) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.ibMusicPlayerDismiss = ibMusicPlayerDismiss;
    this.ibMusicPlayerFavourite = ibMusicPlayerFavourite;
    this.imageView6 = imageView6;
    this.ivMusicPlayerAudioLow = ivMusicPlayerAudioLow;
    this.ivMusicPlayerClipArt = ivMusicPlayerClipArt;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.rlPlayPauseContainer = rlPlayPauseContainer;
    this.sbMusicPlayerAmbientVolumeControl = sbMusicPlayerAmbientVolumeControl;
    this.textView5 = textView5;
    this.tvMusicPlayerSubtitle = tvMusicPlayerSubtitle;
    this.tvMusicPlayerTitle = tvMusicPlayerTitle;
  }

  /**
   * Returns the root given to bind; after the one-argument inflate the caller must add this view
   * to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout parameters have nothing to be resolved against, so they
   * are not applied until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ContentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout parameters of the parent's type for the root;
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ContentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so inflate returns the layout's own root rather than parent,
    // which is the view bind needs to search.
    View root = inflater.inflate(R.layout.content_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id and stops at the first one absent.
   * Example: if exo_next is missing, exo_duration is found, id is then set to R.id.exo_next, the
   * lookup returns null, and the break leaves id there, so the message names exo_next and the
   * views after it are never searched.
   */
  @NonNull
  public static ContentMusicPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.exo_duration;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of giving null.
      CircularStdMediumTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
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

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      // DefaultTimeBar comes from the media3 UI library; the layout must hold that class under
      // this id or the assignment cast fails.
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ib_music_player_dismiss;
      ImageButton ibMusicPlayerDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ibMusicPlayerDismiss == null) {
        break missingId;
      }

      id = R.id.ib_music_player_favourite;
      ImageButton ibMusicPlayerFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ibMusicPlayerFavourite == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_music_player_audio_low;
      ImageView ivMusicPlayerAudioLow = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayerAudioLow == null) {
        break missingId;
      }

      id = R.id.iv_music_player_clip_art;
      ImageView ivMusicPlayerClipArt = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayerClipArt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_play_pause_container;
      RelativeLayout rlPlayPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayPauseContainer == null) {
        break missingId;
      }

      // The SeekBar is bound like the others; its range and listener are not set in this class.
      id = R.id.sb_music_player_ambient_volume_control;
      SeekBar sbMusicPlayerAmbientVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (sbMusicPlayerAmbientVolumeControl == null) {
        break missingId;
      }

      id = R.id.textView5;
      CircularStdBoldTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_music_player_subtitle;
      CircularStdMediumTextView tvMusicPlayerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPlayerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_music_player_title;
      CircularStdMediumTextView tvMusicPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPlayerTitle == null) {
        break missingId;
      }

      // Reached only when all the lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ContentMusicPlayerBinding((ConstraintLayout) rootView, exoDuration, exoNext,
          exoPause, exoPlay, exoPosition, exoPrev, exoProgress, guideline, guideline5,
          ibMusicPlayerDismiss, ibMusicPlayerFavourite, imageView6, ivMusicPlayerAudioLow,
          ivMusicPlayerClipArt, linearLayout, relativeLayout, rlPlayPauseContainer,
          sbMusicPlayerAmbientVolumeControl, textView5, tvMusicPlayerSubtitle, tvMusicPlayerTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind declare nothing, and it
    // reports only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
