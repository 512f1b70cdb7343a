/*
 * Collects the controls of a mini music player card: a close button, a control image, a progress
 * bar, and title and subtitle text views. The layout is inflated straight into the caller's
 * parent, and that parent is then bound as the root, so getRoot returns the caller's container.
 * bind checks the five IDs in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that carries its resource name.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ContentMiniMusicPlayerCardWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibMiniMusicPlayerClose;

  @NonNull
  public final ImageView ivMiniMusicPlayerControl;

  @NonNull
  public final ProgressBar pbMusicControl;

  @NonNull
  public final CircularStdMediumTextView tvMiniMusicPlayerSubtitle;

  @NonNull
  public final CircularStdMediumTextView tvMiniMusicPlayerTitle;

  private ContentMiniMusicPlayerCardWidgetBinding(@NonNull View rootView,
      @NonNull ImageButton ibMiniMusicPlayerClose,
      @NonNull ImageView ivMiniMusicPlayerControl, @NonNull ProgressBar pbMusicControl,
      @NonNull CircularStdMediumTextView tvMiniMusicPlayerSubtitle,
      @NonNull CircularStdMediumTextView tvMiniMusicPlayerTitle) {
    this.rootView = rootView;
    this.ibMiniMusicPlayerClose = ibMiniMusicPlayerClose;
    this.ivMiniMusicPlayerControl = ivMiniMusicPlayerControl;
    this.pbMusicControl = pbMusicControl;
    this.tvMiniMusicPlayerSubtitle = tvMiniMusicPlayerSubtitle;
    this.tvMiniMusicPlayerTitle = tvMiniMusicPlayerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMiniMusicPlayerCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only a hint, so a null parent is stopped here before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views and returns the
    // parent, which is why the parent is what gets bound.
    inflater.inflate(R.layout.content_mini_music_player_card_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentMiniMusicPlayerCardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; if the close button, control image and progress bar are found
    // but the subtitle is not, the break leaves id at tv_mini_music_player_subtitle and the title
    // is never searched.
    missingId: {
      id = R.id.ib_mini_music_player_close;
      ImageButton ibMiniMusicPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (ibMiniMusicPlayerClose == null) {
        break missingId;
      }

      id = R.id.iv_mini_music_player_control;
      ImageView ivMiniMusicPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniMusicPlayerControl == null) {
        break missingId;
      }

      id = R.id.pb_music_control;
      ProgressBar pbMusicControl = ViewBindings.findChildViewById(rootView, id);
      if (pbMusicControl == null) {
        break missingId;
      }

      id = R.id.tv_mini_music_player_subtitle;
      CircularStdMediumTextView tvMiniMusicPlayerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniMusicPlayerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_mini_music_player_title;
      CircularStdMediumTextView tvMiniMusicPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniMusicPlayerTitle == null) {
        break missingId;
      }

      return new ContentMiniMusicPlayerCardWidgetBinding(rootView, ibMiniMusicPlayerClose,
          ivMiniMusicPlayerControl, pbMusicControl, tvMiniMusicPlayerSubtitle,
          tvMiniMusicPlayerTitle);
    }
    // The numeric ID is turned into its full resource name, so the exception message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
