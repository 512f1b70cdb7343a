/*
 * Holds typed references to the views of the fitness goals onboarding screen, including four goal
 * cards that each come as their own ContentIconDescriptionCardBinding. inflate builds the tree
 * from the layout resource and passes its root to bind. bind searches for each required view in a
 * fixed order, wraps each card's view in its sub-binding right after finding it, and throws an
 * exception naming the first id it cannot find. An instance exists only once every lookup has
 * succeeded, so none of its final fields is null.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ActivityOnboardingEnterFitnessgoalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdMediumButton buttonCta;

  /**
   * Holds the sub-binding built from the goal_fat_loss view, not the view itself, so the card's
   * inner views are reached through it; the other three goal fields work the same way.
   */
  @NonNull
  public final ContentIconDescriptionCardBinding goalFatLoss;

  @NonNull
  public final ContentIconDescriptionCardBinding goalFitnessRouting;

  @NonNull
  public final ContentIconDescriptionCardBinding goalGetStronger;

  @NonNull
  public final ContentIconDescriptionCardBinding goalToneUp;

  @NonNull
  public final ImageButton imagebuttonBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WorkSansMediumTextView textviewOnboardingSkip;

  /**
   * Private; only bind calls it, after all views and card bindings have been obtained.
   */
  private ActivityOnboardingEnterFitnessgoalsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdMediumButton buttonCta, @NonNull ContentIconDescriptionCardBinding goalFatLoss,
      @NonNull ContentIconDescriptionCardBinding goalFitnessRouting,
      @NonNull ContentIconDescriptionCardBinding goalGetStronger,
      @NonNull ContentIconDescriptionCardBinding goalToneUp, @NonNull ImageButton imagebuttonBack,
      @NonNull ProgressBar progressBar, @NonNull WorkSansMediumTextView textviewOnboardingSkip) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.goalFatLoss = goalFatLoss;
    this.goalFitnessRouting = goalFitnessRouting;
    this.goalGetStronger = goalGetStronger;
    this.goalToneUp = goalToneUp;
    this.imagebuttonBack = imagebuttonBack;
    this.progressBar = progressBar;
    this.textviewOnboardingSkip = textviewOnboardingSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterFitnessgoalsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterFitnessgoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off so the returned view is the layout's root and not the
    // parent; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_fitnessgoals, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterFitnessgoalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is updated to the id being looked for, so a break leaves it naming
    // the missing view; e.g. if goal_get_stronger is absent, the first two cards are already
    // wrapped and the exception names goal_get_stronger.
    missingId: {
      id = R.id.button_cta;
      CircularStdMediumButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.goal_fat_loss;
      // Card views are fetched as plain View because only the nested binding needs their inner
      // structure.
      View goalFatLoss = ViewBindings.findChildViewById(rootView, id);
      if (goalFatLoss == null) {
        break missingId;
      }
      // Runs only after the null check passes and before the next id is searched, so by the time
      // goal_fitness_routing is looked up the first card is already wrapped.
      ContentIconDescriptionCardBinding binding_goalFatLoss = ContentIconDescriptionCardBinding.bind(goalFatLoss);

      id = R.id.goal_fitness_routing;
      View goalFitnessRouting = ViewBindings.findChildViewById(rootView, id);
      if (goalFitnessRouting == null) {
        break missingId;
      }
      ContentIconDescriptionCardBinding binding_goalFitnessRouting = ContentIconDescriptionCardBinding.bind(goalFitnessRouting);

      id = R.id.goal_get_stronger;
      View goalGetStronger = ViewBindings.findChildViewById(rootView, id);
      if (goalGetStronger == null) {
        break missingId;
      }
      ContentIconDescriptionCardBinding binding_goalGetStronger = ContentIconDescriptionCardBinding.bind(goalGetStronger);

      id = R.id.goal_tone_up;
      View goalToneUp = ViewBindings.findChildViewById(rootView, id);
      if (goalToneUp == null) {
        break missingId;
      }
      ContentIconDescriptionCardBinding binding_goalToneUp = ContentIconDescriptionCardBinding.bind(goalToneUp);

      id = R.id.imagebutton_back;
      ImageButton imagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textview_onboarding_skip;
      WorkSansMediumTextView textviewOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewOnboardingSkip == null) {
        break missingId;
      }

      // Gets the four sub-bindings rather than the card views; the root cast requires the layout's
      // top-level view to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityOnboardingEnterFitnessgoalsBinding((RelativeLayout) rootView, buttonCta,
          binding_goalFatLoss, binding_goalFitnessRouting, binding_goalGetStronger,
          binding_goalToneUp, imagebuttonBack, progressBar, textviewOnboardingSkip);
    }
    // Runs only after a break; the full resource name of the missing id makes the exception
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
