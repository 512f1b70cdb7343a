/*
 * Wraps the live-class video layout, whose root is a ConstraintLayout holding a media3 PlayerView
 * and a ProgressBar, in typed fields. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind looks up each child by id and either returns a
 * complete instance or throws, so no public field is ever null.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class ActivityLiveClassVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ProgressBar pbClassPlayerBuffer;

  /**
   * Private, so the only way to get an instance is through bind, and only after every lookup has
   * succeeded.
   */
  private ActivityLiveClassVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoplayer, @NonNull ProgressBar pbClassPlayerBuffer) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.pbClassPlayerBuffer = pbClassPlayerBuffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root and not the parent.
    // The parent is still passed so its layout parameters apply. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_live_class_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassVideoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Leaving this labelled block through break is the only way to reach the throw, because
    // success returns from inside it.
    missingId: {
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.pb_class_player_buffer;
      ProgressBar pbClassPlayerBuffer = ViewBindings.findChildViewById(rootView, id);
      if (pbClassPlayerBuffer == null) {
        break missingId;
      }

      return new ActivityLiveClassVideoBinding((ConstraintLayout) rootView, exoplayer,
          pbClassPlayerBuffer);
    }
    // Example: if the PlayerView is present but the progress bar is absent, id still holds
    // R.id.pb_class_player_buffer, and getResourceName turns it into its qualified
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
