/*
 * Binds the mind-watch video layout to a single typed field: a media3 PlayerView inside a
 * ConstraintLayout root. The inflate overloads inflate R.layout.activity_mind_watch_video and pass
 * the root to bind. bind either returns a binding with the player set, or throws a
 * NullPointerException naming the player's id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class ActivityMindWatchVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoplayer;

  /**
   * Private, so instances come only from bind once the player has been found.
   */
  private ActivityMindWatchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoplayer) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMindWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMindWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the return value the ConstraintLayout root that bind casts.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mind_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMindWatchVideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // With a single lookup, the only way to reach the throw is a missing exoplayer.
    missingId: {
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMindWatchVideoBinding((ConstraintLayout) rootView, exoplayer);
    }
    // Here id can only be R.id.exoplayer, so the message always names the player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
