/*
 * Binds the fragment_main_guest_home layout: a ConstraintLayout root holding a media3 PlayerView,
 * a login button, a sound control button, a layout and several text views. inflate produces the
 * root and passes it to bind. bind resolves eight children by id in a set order and builds the
 * binding only when all of them are present; otherwise it throws, naming the first absent id.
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

public final class FragmentMainGuestHomeBinding implements ViewBinding {
  /**
   * The layout root. Unlike the public fields, it is reached through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularStdMediumButton landingPageLogin;

  @NonNull
  public final ImageButton landingPageSoundControlButton;

  @NonNull
  public final LinearLayout landingPageTakeTourView;

  @NonNull
  public final CircularStdMediumTextView textView;

  @NonNull
  public final CircularStdMediumTextView textView3;

  @NonNull
  public final CircularStdMediumTextView textView4;

  /**
   * Called only from bind, after each child has been checked for null.
   */
  private FragmentMainGuestHomeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMainGuestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into LayoutParams; the
    // three-argument overload avoids this when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainGuestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind receives the layout root rather than parent.
    // Passing attachToParent as true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_main_guest_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root itself. Children are searched beneath it, and it is cast to
   * ConstraintLayout only after all eight lookups succeed. A root of another type that has every
   * child present therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentMainGuestHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. id then still holds the id
    // that was not found.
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

      // The three CircularStdMediumTextView arguments share a type, so only their order here ties
      // textView, textView3 and textView4 to the correct fields.
      return new FragmentMainGuestHomeBinding((ConstraintLayout) rootView, exoplayer, imageView,
          landingPageLogin, landingPageSoundControlButton, landingPageTakeTourView, textView,
          textView3, textView4);
    }
    // Reports the resource name of the first view that was not found, such as
    // "com.braravia.fio:id/exoplayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
