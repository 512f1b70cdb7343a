/*
 * Holds typed references to the views of the lifestyle onboarding screen, where each of four
 * activity levels is a card exposed through a ContentIconDescriptionCardBinding. Callers get an
 * instance from inflate, which builds the tree from the layout resource, or from bind on an
 * existing tree. bind finds the CTA button and back button first, then each card in turn, wrapping
 * each card straight away, then the skip text. It throws at the first missing id, so a returned
 * instance always has every field set.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ActivityOnboardingEnterLifestyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdMediumButton buttonCta;

  @NonNull
  public final ImageButton imagebuttonBack;

  /**
   * Each lifestyle field holds the card's sub-binding, built in bind from the view with the
   * matching id, not the card's View.
   */
  @NonNull
  public final ContentIconDescriptionCardBinding lifestyleAthletic;

  @NonNull
  public final ContentIconDescriptionCardBinding lifestyleLightlyActive;

  @NonNull
  public final ContentIconDescriptionCardBinding lifestyleModeratelyActive;

  @NonNull
  public final ContentIconDescriptionCardBinding lifestyleSedentary;

  @NonNull
  public final WorkSansMediumTextView textviewOnboardingSkip;

  /**
   * Private so the only way in is through bind, which supplies arguments already checked for null.
   */
  private ActivityOnboardingEnterLifestyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdMediumButton buttonCta, @NonNull ImageButton imagebuttonBack,
      @NonNull ContentIconDescriptionCardBinding lifestyleAthletic,
      @NonNull ContentIconDescriptionCardBinding lifestyleLightlyActive,
      @NonNull ContentIconDescriptionCardBinding lifestyleModeratelyActive,
      @NonNull ContentIconDescriptionCardBinding lifestyleSedentary,
      @NonNull WorkSansMediumTextView textviewOnboardingSkip) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.imagebuttonBack = imagebuttonBack;
    this.lifestyleAthletic = lifestyleAthletic;
    this.lifestyleLightlyActive = lifestyleLightlyActive;
    this.lifestyleModeratelyActive = lifestyleModeratelyActive;
    this.lifestyleSedentary = lifestyleSedentary;
    this.textviewOnboardingSkip = textviewOnboardingSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterLifestyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterLifestyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind requires; the parent
    // only contributes layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_lifestyle, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterLifestyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the missing view's id
    // to the throw; e.g. with lifestyle_moderately_active missing, the buttons and the first two
    // cards are found, and the exception names lifestyle_moderately_active.
    missingId: {
      id = R.id.button_cta;
      CircularStdMediumButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.imagebutton_back;
      ImageButton imagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBack == null) {
        break missingId;
      }

      id = R.id.lifestyle_athletic;
      // Looked up as a plain View; its concrete type matters only to the nested binding built
      // next.
      View lifestyleAthletic = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleAthletic == null) {
        break missingId;
      }
      // Built only after the card view is confirmed non-null and before the next card is searched,
      // so cards are wrapped in the same order they are looked up.
      ContentIconDescriptionCardBinding binding_lifestyleAthletic = ContentIconDescriptionCardBinding.bind(lifestyleAthletic);

      id = R.id.lifestyle_lightly_active;
      View lifestyleLightlyActive = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleLightlyActive == null) {
        break missingId;
      }
      ContentIconDescriptionCardBinding binding_lifestyleLightlyActive = ContentIconDescriptionCardBinding.bind(lifestyleLightlyActive);

      id = R.id.lifestyle_moderately_active;
      View lifestyleModeratelyActive = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleModeratelyActive == null) {
        break missingId;
      }
      ContentIconDescriptionCardBinding binding_lifestyleModeratelyActive = ContentIconDescriptionCardBinding.bind(lifestyleModeratelyActive);

      id = R.id.lifestyle_sedentary;
      View lifestyleSedentary = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleSedentary == null) {
        break missingId;
      }
      ContentIconDescriptionCardBinding binding_lifestyleSedentary = ContentIconDescriptionCardBinding.bind(lifestyleSedentary);

      id = R.id.textview_onboarding_skip;
      WorkSansMediumTextView textviewOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewOnboardingSkip == null) {
        break missingId;
      }

      // Passes the four card sub-bindings in place of their views; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityOnboardingEnterLifestyleBinding((RelativeLayout) rootView, buttonCta,
          imagebuttonBack, binding_lifestyleAthletic, binding_lifestyleLightlyActive,
          binding_lifestyleModeratelyActive, binding_lifestyleSedentary, textviewOnboardingSkip);
    }
    // Only a break reaches here; getResourceName converts the leftover id into the resource name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
