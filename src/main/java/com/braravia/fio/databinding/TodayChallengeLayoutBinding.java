/*
 * Gives typed access to the today-challenge layout: the LinearLayout root plus its countdown,
 * description, image and title views. The inflate overloads inflate the layout and pass its root
 * to bind, and bind can also wrap an existing tree. The root is exposed twice, through getRoot and
 * through todayChallengeLayout, which hold the same object. Each child is resolved once, and the
 * first one missing stops construction with an exception naming its id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookCountdownTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class TodayChallengeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, because bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout todayChallengeLayout;

  @NonNull
  public final CircularStdBookCountdownTextView todayChallengeLayoutCountdown;

  @NonNull
  public final CircularStdBookTextView todayChallengeLayoutDescription;

  @NonNull
  public final ImageView todayChallengeLayoutImage;

  @NonNull
  public final CircularStdMediumTextView todayChallengeLayoutTitle;

  private TodayChallengeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout todayChallengeLayout,
      @NonNull CircularStdBookCountdownTextView todayChallengeLayoutCountdown,
      @NonNull CircularStdBookTextView todayChallengeLayoutDescription,
      @NonNull ImageView todayChallengeLayoutImage,
      @NonNull CircularStdMediumTextView todayChallengeLayoutTitle) {
    this.rootView = rootView;
    this.todayChallengeLayout = todayChallengeLayout;
    this.todayChallengeLayoutCountdown = todayChallengeLayoutCountdown;
    this.todayChallengeLayoutDescription = todayChallengeLayoutDescription;
    this.todayChallengeLayoutImage = todayChallengeLayoutImage;
    this.todayChallengeLayoutTitle = todayChallengeLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand if asked, so the returned root is the
    // layout's own. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.today_challenge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayChallengeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the today challenge layout
      LinearLayout todayChallengeLayout = (LinearLayout) rootView;

      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists. findChildViewById searches only below the
      // root, which is why the root is not looked up by id.
      id = R.id.today_challenge_layout_countdown;
      CircularStdBookCountdownTextView todayChallengeLayoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeLayoutCountdown == null) {
        break missingId;
      }

      id = R.id.today_challenge_layout_description;
      CircularStdBookTextView todayChallengeLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeLayoutDescription == null) {
        break missingId;
      }

      // Lookups go countdown, description, image, then title, and only the first absent one is
      // reported.
      id = R.id.today_challenge_layout_image;
      ImageView todayChallengeLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeLayoutImage == null) {
        break missingId;
      }

      id = R.id.today_challenge_layout_title;
      // The generic lookup casts on assignment, so a view of another class here throws
      // ClassCastException.
      CircularStdMediumTextView todayChallengeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeLayoutTitle == null) {
        break missingId;
      }

      return new TodayChallengeLayoutBinding((LinearLayout) rootView, todayChallengeLayout,
          todayChallengeLayoutCountdown, todayChallengeLayoutDescription, todayChallengeLayoutImage,
          todayChallengeLayoutTitle);
    }
    // Reached only by break. For example, a missing image gives a message ending in
    // com.braravia.fio:id/today_challenge_layout_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
