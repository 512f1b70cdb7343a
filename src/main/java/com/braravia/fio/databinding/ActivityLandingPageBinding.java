/*
 * Binds the landing page layout to typed fields: a Media3 PlayerView, an image, a login button, a
 * sound control button, a take-tour container and three text views under a ConstraintLayout root.
 * inflate parses the layout with attachment handled separately and passes the root to bind, which
 * looks up all eight in order and constructs the holder only when each one is present. A missing
 * view stops binding with a NullPointerException that names its resource.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ActivityLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Media3 PlayerView found by the exoplayer id; this binding only holds the view and sets no
   * player on it.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularStdMediumButton landingPageLogin;

  /**
   * The element with this id must be an ImageButton or a subclass; the generic lookup result is
   * cast on assignment in bind, so a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final ImageButton landingPageSoundControlButton;

  @NonNull
  public final LinearLayout landingPageTakeTourView;

  @NonNull
  public final CircularStdMediumTextView textView;

  /**
   * Only textView, textView3 and textView4 are bound; no textView2 field exists here.
   */
  @NonNull
  public final CircularStdMediumTextView textView3;

  @NonNull
  public final CircularStdMediumTextView textView4;

  private ActivityLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoplayer, @NonNull ImageView imageView,
      @NonNull CircularStdMediumButton landingPageLogin,
      @NonNull ImageButton landingPageSoundControlButton,
      @NonNull LinearLayout landingPageTakeTourView, @NonNull CircularStdMediumTextView textView,
      @NonNull CircularStdMediumTextView textView3, @NonNull CircularStdMediumTextView textView4) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.imageView = imageView;
    this.landingPageLogin = landingPageLogin;
    this.landingPageSoundControlButton = landingPageSoundControlButton;
    this.landingPageTakeTourView = landingPageTakeTourView;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout params from the root element are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Each lookup reassigns id before its null check, so after a break id holds the first missing
    // view's id in this order.
    missingId: {
      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.landing_page_login;
      CircularStdMediumButton landingPageLogin = ViewBindings.findChildViewById(rootView, id);
      if (landingPageLogin == null) {
        break missingId;
      }

      id = R.id.landing_page_sound_control_button;
      ImageButton landingPageSoundControlButton = ViewBindings.findChildViewById(rootView, id);
      if (landingPageSoundControlButton == null) {
        break missingId;
      }

      id = R.id.landing_page_take_tour_view;
      LinearLayout landingPageTakeTourView = ViewBindings.findChildViewById(rootView, id);
      if (landingPageTakeTourView == null) {
        break missingId;
      }

      id = R.id.textView;
      CircularStdMediumTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      CircularStdMediumTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      CircularStdMediumTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityLandingPageBinding((ConstraintLayout) rootView, exoplayer, imageView,
          landingPageLogin, landingPageSoundControlButton, landingPageTakeTourView, textView,
          textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
