/*
 * Binds the views of layout fragment_reflection_control to typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up eleven child
 * views by id in a fixed order. It builds an instance only once every one of them is found, and
 * otherwise throws naming the first id that was absent. The instance does not change after
 * construction, and getRoot hands back the inflated ConstraintLayout root.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.AmbientSoundRecyclerWidget;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class FragmentReflectionControlBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; private, and read through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and filled once by the private constructor; all of them come from
   * the same root passed to bind.
   */
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFavorite;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivMusicPlayerAudioLow;

  @NonNull
  public final LinearLayout llAmbientSoundPlayer;

  @NonNull
  public final AmbientSoundRecyclerWidget rvAmbientSound;

  @NonNull
  public final SeekBar sbMusicPlayerAmbientVolumeControl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircularStdMediumTextView tvReflectionControlSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvReflectionControlTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument.
   */
  private FragmentReflectionControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibFavorite, @NonNull ImageButton ibMore,
      @NonNull ImageView imageView6, @NonNull ImageView ivMusicPlayerAudioLow,
      @NonNull LinearLayout llAmbientSoundPlayer, @NonNull AmbientSoundRecyclerWidget rvAmbientSound,
      @NonNull SeekBar sbMusicPlayerAmbientVolumeControl, @NonNull Toolbar toolbar,
      @NonNull CircularStdMediumTextView tvReflectionControlSubtitle,
      @NonNull CircularStdMediumTextView tvReflectionControlTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibFavorite = ibFavorite;
    this.ibMore = ibMore;
    this.imageView6 = imageView6;
    this.ivMusicPlayerAudioLow = ivMusicPlayerAudioLow;
    this.llAmbientSoundPlayer = llAmbientSoundPlayer;
    this.rvAmbientSound = rvAmbientSound;
    this.sbMusicPlayerAmbientVolumeControl = sbMusicPlayerAmbientVolumeControl;
    this.toolbar = toolbar;
    this.tvReflectionControlSubtitle = tvReflectionControlSubtitle;
    this.tvReflectionControlTitle = tvReflectionControlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReflectionControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReflectionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params for
    // the root from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_reflection_control, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReflectionControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, and the first null breaks out with id still set to that
      // view's id, skipping the return. For example, if ib_back is found but ib_favorite is not,
      // the exception reports ib_favorite and the nine later ids are never searched.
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

      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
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

      id = R.id.ll_ambient_sound_player;
      LinearLayout llAmbientSoundPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llAmbientSoundPlayer == null) {
        break missingId;
      }

      id = R.id.rv_ambient_sound;
      AmbientSoundRecyclerWidget rvAmbientSound = ViewBindings.findChildViewById(rootView, id);
      if (rvAmbientSound == null) {
        break missingId;
      }

      id = R.id.sb_music_player_ambient_volume_control;
      SeekBar sbMusicPlayerAmbientVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (sbMusicPlayerAmbientVolumeControl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reflection_control_subtitle;
      CircularStdMediumTextView tvReflectionControlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReflectionControlSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_reflection_control_title;
      CircularStdMediumTextView tvReflectionControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReflectionControlTitle == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root of another type that holds
      // every id fails here with ClassCastException rather than with the missing-view message.
      return new FragmentReflectionControlBinding((ConstraintLayout) rootView, ibBack, ibFavorite,
          ibMore, imageView6, ivMusicPlayerAudioLow, llAmbientSoundPlayer, rvAmbientSound,
          sbMusicPlayerAmbientVolumeControl, toolbar, tvReflectionControlSubtitle,
          tvReflectionControlTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as the package
    // followed by :id/ib_favorite, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull contract of the field that could
    // not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
