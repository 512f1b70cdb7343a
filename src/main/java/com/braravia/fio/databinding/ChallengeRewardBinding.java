/*
 * Binds the challenge reward layout: a ConstraintLayout holding an image, a subtitle, a title and
 * two plain Views with the IDs view and view2. inflate builds it from R.layout.challenge_reward,
 * and bind resolves all five children in order. bind throws on the first one it cannot find, so
 * every field of a returned binding is set.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ChallengeRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final CircularStdMediumTextView rewardSubtitle;

  @NonNull
  public final CircularStdBookTextView rewardTitle;

  /**
   * Typed as plain View, so the view with this ID may be of any View subclass.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so fields are only filled by bind after every lookup has returned non-null.
   */
  private ChallengeRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rewardImage, @NonNull CircularStdMediumTextView rewardSubtitle,
      @NonNull CircularStdBookTextView rewardTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.rewardImage = rewardImage;
    this.rewardSubtitle = rewardSubtitle;
    this.rewardTitle = rewardTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, parent is needed for the addView
    // call that follows.
    View root = inflater.inflate(R.layout.challenge_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeRewardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The five checks run image, subtitle, title, view, view2. Because id is reassigned before
    // each one, a layout lacking only view2 passes the first four and reports view2's resource
    // name.
    missingId: {
      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.reward_subtitle;
      // The lookup returns whatever view carries this ID, and assigning it to
      // CircularStdMediumTextView throws ClassCastException if that view is of another type.
      CircularStdMediumTextView rewardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardSubtitle == null) {
        break missingId;
      }

      id = R.id.reward_title;
      CircularStdBookTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException in this cast.
      return new ChallengeRewardBinding((ConstraintLayout) rootView, rewardImage, rewardSubtitle,
          rewardTitle, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
