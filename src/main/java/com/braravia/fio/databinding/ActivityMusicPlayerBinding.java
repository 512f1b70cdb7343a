/*
 * Binds the music player layout to typed fields. Its root is a RelativeLayout holding a media3
 * PlayerView. The inflate overloads inflate R.layout.activity_music_player and pass the root to
 * bind. bind looks up the player by id and reuses the root itself for rlMusicPlayer, so only a
 * missing player can make it throw.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class ActivityMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoplayer;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlMusicPlayer;

  private ActivityMusicPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoplayer, @NonNull RelativeLayout rlMusicPlayer) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.rlMusicPlayer = rlMusicPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root and not the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.exoplayer;
      // The search covers the subtrees under the root's children, so a PlayerView anywhere below
      // the root qualifies.
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because a child search never returns the root
      // itself. This line cannot fail except through ClassCastException on a wrong root type.
      RelativeLayout rlMusicPlayer = (RelativeLayout) rootView;

      return new ActivityMusicPlayerBinding((RelativeLayout) rootView, exoplayer, rlMusicPlayer);
    }
    // Only R.id.exoplayer can be in id at this point, so the message always names the player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
