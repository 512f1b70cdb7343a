/*
 * Gives typed access to the live-class video playback layout: a ConstraintLayout holding a close
 * button, a title and a label text, two radio views and a SegmentedGroup. Both inflate overloads
 * end in bind, which resolves six children by id in a fixed order. It throws on the first one that
 * is absent, naming it. The binding stores references only and sets no listeners or state on them.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumRadio;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.SegmentedGroup;

public final class LiveClassVideoPlaybackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularStdMediumButton closeButton;

  /**
   * hdButton and sdButton are both CircularStdMediumRadio fields. bind finds each of them by id
   * from the root, independently of videoResolutionGroup.
   */
  @NonNull
  public final CircularStdMediumRadio hdButton;

  @NonNull
  public final CircularStdMediumTextView liveClassText;

  @NonNull
  public final CircularStdMediumRadio sdButton;

  @NonNull
  public final SegmentedGroup videoResolutionGroup;

  @NonNull
  public final CircularStdMediumTextView videoTitle;

  private LiveClassVideoPlaybackViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularStdMediumButton closeButton, @NonNull CircularStdMediumRadio hdButton,
      @NonNull CircularStdMediumTextView liveClassText, @NonNull CircularStdMediumRadio sdButton,
      @NonNull SegmentedGroup videoResolutionGroup,
      @NonNull CircularStdMediumTextView videoTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.hdButton = hdButton;
    this.liveClassText = liveClassText;
    this.sdButton = sdButton;
    this.videoResolutionGroup = videoResolutionGroup;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveClassVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, list, false) gives a root with the list's layout params but
   * leaves it detached. With true, the root is added to list before bind runs.
   */
  @NonNull
  public static LiveClassVideoPlaybackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_class_video_playback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClassVideoPlaybackViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in declaration order: close_button, hd_button, live_class_text, sd_button,
    // video_resolution_group, video_title. If both hd_button and video_title were missing, the
    // message would name hd_button.
    missingId: {
      id = R.id.close_button;
      CircularStdMediumButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hd_button;
      CircularStdMediumRadio hdButton = ViewBindings.findChildViewById(rootView, id);
      if (hdButton == null) {
        break missingId;
      }

      id = R.id.live_class_text;
      CircularStdMediumTextView liveClassText = ViewBindings.findChildViewById(rootView, id);
      if (liveClassText == null) {
        break missingId;
      }

      id = R.id.sd_button;
      CircularStdMediumRadio sdButton = ViewBindings.findChildViewById(rootView, id);
      if (sdButton == null) {
        break missingId;
      }

      id = R.id.video_resolution_group;
      SegmentedGroup videoResolutionGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoResolutionGroup == null) {
        break missingId;
      }

      id = R.id.video_title;
      CircularStdMediumTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout missing a child reports
      // that id rather than a ClassCastException.
      return new LiveClassVideoPlaybackViewBinding((ConstraintLayout) rootView, closeButton,
          hdButton, liveClassText, sdButton, videoResolutionGroup, videoTitle);
    }
    // This line is reached only by a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
