/*
 * Binds the today-challenge screen's layout to typed fields: a reward section with its own nested
 * binding, a scroll container, an action card, content and title text, and a countdown text view.
 * inflate builds R.layout.activity_today_challenge, and bind resolves six IDs in order, wrapping
 * the reward section first. It throws a NullPointerException naming the first absent ID, so a
 * returned binding holds every view.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CircularStdBookCountdownTextView;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ActivityTodayChallengeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested ChallengeRewardBinding created over the view found under R.id.cl_challenge_reward.
   */
  @NonNull
  public final ChallengeRewardBinding clChallengeReward;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final ActionCardView todayChallengeActionCard;

  @NonNull
  public final TextView todayChallengeContent;

  @NonNull
  public final CircularStdBookCountdownTextView todayChallengeCountdown;

  @NonNull
  public final CircularStdMediumTextView todayChallengeTitle;

  private ActivityTodayChallengeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChallengeRewardBinding clChallengeReward, @NonNull NestedScrollView nsvContainer,
      @NonNull ActionCardView todayChallengeActionCard, @NonNull TextView todayChallengeContent,
      @NonNull CircularStdBookCountdownTextView todayChallengeCountdown,
      @NonNull CircularStdMediumTextView todayChallengeTitle) {
    this.rootView = rootView;
    this.clChallengeReward = clChallengeReward;
    this.nsvContainer = nsvContainer;
    this.todayChallengeActionCard = todayChallengeActionCard;
    this.todayChallengeContent = todayChallengeContent;
    this.todayChallengeCountdown = todayChallengeCountdown;
    this.todayChallengeTitle = todayChallengeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless variant; the root comes back detached, with no parent LayoutParams applied.
   */
  @NonNull
  public static ActivityTodayChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root for bind; if attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_today_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cl_challenge_reward;
      // Looked up as a plain View because it is handed to ChallengeRewardBinding.bind next rather
      // than stored itself.
      View clChallengeReward = ViewBindings.findChildViewById(rootView, id);
      if (clChallengeReward == null) {
        break missingId;
      }
      // The nested bind runs before the other five lookups, so its result or any failure comes
      // first.
      ChallengeRewardBinding binding_clChallengeReward = ChallengeRewardBinding.bind(clChallengeReward);

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.today_challenge_action_card;
      ActionCardView todayChallengeActionCard = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeActionCard == null) {
        break missingId;
      }

      id = R.id.today_challenge_content;
      TextView todayChallengeContent = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeContent == null) {
        break missingId;
      }

      id = R.id.today_challenge_countdown;
      // The declared type fixes the cast, so a view of another class under this ID throws
      // ClassCastException rather than failing the null check.
      CircularStdBookCountdownTextView todayChallengeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeCountdown == null) {
        break missingId;
      }

      id = R.id.today_challenge_title;
      CircularStdMediumTextView todayChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayChallengeTitle == null) {
        break missingId;
      }

      // The root is cast only at construction; a root that is not a CoordinatorLayout throws
      // ClassCastException after all six lookups succeed.
      return new ActivityTodayChallengeBinding((CoordinatorLayout) rootView,
          binding_clChallengeReward, nsvContainer, todayChallengeActionCard, todayChallengeContent,
          todayChallengeCountdown, todayChallengeTitle);
    }
    // Example: with only the action card missing, id was last set to
    // R.id.today_challenge_action_card, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
