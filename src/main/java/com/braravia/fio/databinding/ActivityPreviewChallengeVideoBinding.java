/*
 * Binds the activity_preview_challenge_video layout, whose root must be a ConstraintLayout, to its
 * one media PlayerView found by id. inflate and bind follow the same lookup-then-construct path,
 * and a missing player raises a NullPointerException naming the id.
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

public final class ActivityPreviewChallengeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoplayer;

  private ActivityPreviewChallengeVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPreviewChallengeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewChallengeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_challenge_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null here; the inflater
      // did not attach, which makes the root, not parent, the view that is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewChallengeVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.

    int id;
    // The break skips the return and falls through to the error path with id still holding
    // R.id.exoplayer.
    missingId: {
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      return new ActivityPreviewChallengeVideoBinding((ConstraintLayout) rootView, exoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
