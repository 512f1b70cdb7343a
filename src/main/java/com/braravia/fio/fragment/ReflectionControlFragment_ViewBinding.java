/*
 * Wires a ReflectionControlFragment to its layout: it fills eight view fields and hooks six views
 * to fragment methods, four by debounced clicks and two by raw touch events. Each view that
 * carries a listener is also kept in a private field, because unbind must reach those views to
 * detach listeners whose anonymous classes hold the fragment. Construction and unbind must pair
 * one to one, and a second unbind throws.
 */
package com.braravia.fio.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class ReflectionControlFragment_ViewBinding implements Unbinder {
  private ReflectionControlFragment target;

  /**
   * These six references exist only for unbind; the fragment's own fields are nulled first, so the
   * views are reached through these instead.
   */
  private View backClickedView;
  private View audioLowClickedView;
  private View ambientSoundPlayerTouchedView;
  private View ambientSoundRecyclerTouchedView;
  private View favoriteClickedView;
  private View moreClickedView;

  public ReflectionControlFragment_ViewBinding(final ReflectionControlFragment target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing back button reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.ib_back, "field 'back'", ImageButton.class);
    backClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_reflection_control_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_reflection_control_subtitle, "field 'mSubtitle'", TextView.class);
    target.mAmbientPlayerVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_music_player_ambient_volume_control, "field 'mAmbientPlayerVolumeSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_music_player_audio_low, "field 'mAudioLow' and method 'audioLowClicked'");
    target.mAudioLow = Utils.castView(view, R.id.iv_music_player_audio_low, "field 'mAudioLow'", ImageView.class);
    audioLowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioLowClicked();
      }
    });
    // The ambient player container gets a touch listener rather than a click listener, so every
    // motion event, not only completed taps, reaches the fragment, without debouncing.
    view = Utils.findRequiredView(source, R.id.ll_ambient_sound_player, "field 'mAmbientSoundPlayerContainer' and method 'onTouchAmbientSoundPlayer'");
    target.mAmbientSoundPlayerContainer = Utils.castView(view, R.id.ll_ambient_sound_player, "field 'mAmbientSoundPlayerContainer'", ViewGroup.class);
    ambientSoundPlayerTouchedView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Under Android's OnTouchListener contract, returning true marks the event consumed and
        // keeps it from the view's own touch handling; the fragment's method decides which.
        return target.onTouchAmbientSoundPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_ambient_sound, "field 'mAmbientSoundRecycler' and method 'onTouchAmbientSoundRecycler'");
    target.mAmbientSoundRecycler = Utils.castView(view, R.id.rv_ambient_sound, "field 'mAmbientSoundRecycler'", RecyclerView.class);
    ambientSoundRecyclerTouchedView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchAmbientSoundRecycler();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_favorite, "field 'mFavorite' and method 'favoriteUpdate'");
    target.mFavorite = Utils.castView(view, R.id.ib_favorite, "field 'mFavorite'", ImageButton.class);
    favoriteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteUpdate();
      }
    });
    // The more button has no field on the fragment, only a click binding, so it is looked up once
    // and kept solely for listener removal.
    view = Utils.findRequiredView(source, R.id.ib_more, "method 'onMoreClicked'");
    moreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReflectionControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fail on any later call, so teardown runs at most
    // once.
    this.target = null;

    target.back = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mAmbientPlayerVolumeSeekBar = null;
    target.mAudioLow = null;
    target.mAmbientSoundPlayerContainer = null;
    target.mAmbientSoundRecycler = null;
    target.mFavorite = null;

    // Each listener must be removed with the matching setter: the two touch-bound views are
    // cleared with setOnTouchListener and the rest with setOnClickListener, otherwise the fragment
    // stays reachable from a view.
    backClickedView.setOnClickListener(null);
    backClickedView = null;
    audioLowClickedView.setOnClickListener(null);
    audioLowClickedView = null;
    ambientSoundPlayerTouchedView.setOnTouchListener(null);
    ambientSoundPlayerTouchedView = null;
    ambientSoundRecyclerTouchedView.setOnTouchListener(null);
    ambientSoundRecyclerTouchedView = null;
    favoriteClickedView.setOnClickListener(null);
    favoriteClickedView = null;
    moreClickedView.setOnClickListener(null);
    moreClickedView = null;
  }
}
