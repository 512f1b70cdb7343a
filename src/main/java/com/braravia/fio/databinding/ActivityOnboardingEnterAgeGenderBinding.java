/*
 * Holds typed references to the views of the age, gender and country onboarding layout, so callers
 * avoid repeated findViewById lookups. A caller gets an instance from inflate, which builds the
 * view tree from the layout resource, or from bind on a tree it already has. Both paths end in
 * bind, which looks up every required view and calls the private constructor only when all eleven
 * are present. The instance keeps nothing beyond these final references, and getRoot hands back
 * the top-level RelativeLayout.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumRadio;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityOnboardingEnterAgeGenderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; it is
   * the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdMediumButton buttonCta;

  @NonNull
  public final CircularStdMediumRadio buttonFemale;

  @NonNull
  public final CircularStdMediumRadio buttonMale;

  @NonNull
  public final CircularStdMediumRadio buttonSpecify;

  @NonNull
  public final CircularStdMediumTextView heyGreeting;

  @NonNull
  public final ImageButton imagebuttonBack;

  @NonNull
  public final SegmentedGroup segmentedGender;

  @NonNull
  public final Spinner spinnerAge;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerSpecifyGenderOther;

  @NonNull
  public final WorkSansMediumTextView textviewOnboardingSkip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * nothing here checks again.
   */
  private ActivityOnboardingEnterAgeGenderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdMediumButton buttonCta, @NonNull CircularStdMediumRadio buttonFemale,
      @NonNull CircularStdMediumRadio buttonMale, @NonNull CircularStdMediumRadio buttonSpecify,
      @NonNull CircularStdMediumTextView heyGreeting, @NonNull ImageButton imagebuttonBack,
      @NonNull SegmentedGroup segmentedGender, @NonNull Spinner spinnerAge,
      @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerSpecifyGenderOther,
      @NonNull WorkSansMediumTextView textviewOnboardingSkip) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.buttonSpecify = buttonSpecify;
    this.heyGreeting = heyGreeting;
    this.imagebuttonBack = imagebuttonBack;
    this.segmentedGender = segmentedGender;
    this.spinnerAge = spinnerAge;
    this.spinnerCountry = spinnerCountry;
    this.spinnerSpecifyGenderOther = spinnerSpecifyGenderOther;
    this.textviewOnboardingSkip = textviewOnboardingSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterAgeGenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterAgeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false: the inflater then uses parent only to
    // build the root's layout params and returns the layout's own root, which is what bind needs,
    // whereas attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_age_gender, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView fails with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterAgeGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so after any break id still names the view
    // that was missing; lookups run in this fixed order and stop at the first absent one, e.g. if
    // button_male is missing, buttonCta and buttonFemale are found, id holds R.id.button_male, and
    // no later view is searched.
    missingId: {
      id = R.id.button_cta;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no view has the id; the result is cast to the declared type on
      // assignment, so a view with the right id but another class throws ClassCastException.
      CircularStdMediumButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.button_female;
      CircularStdMediumRadio buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.button_male;
      CircularStdMediumRadio buttonMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonMale == null) {
        break missingId;
      }

      id = R.id.button_specify;
      CircularStdMediumRadio buttonSpecify = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecify == null) {
        break missingId;
      }

      id = R.id.hey_greeting;
      CircularStdMediumTextView heyGreeting = ViewBindings.findChildViewById(rootView, id);
      if (heyGreeting == null) {
        break missingId;
      }

      id = R.id.imagebutton_back;
      ImageButton imagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBack == null) {
        break missingId;
      }

      id = R.id.segmented_gender;
      SegmentedGroup segmentedGender = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGender == null) {
        break missingId;
      }

      id = R.id.spinner_age;
      Spinner spinnerAge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAge == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinner_specify_gender_other;
      Spinner spinnerSpecifyGenderOther = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecifyGenderOther == null) {
        break missingId;
      }

      id = R.id.textview_onboarding_skip;
      WorkSansMediumTextView textviewOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewOnboardingSkip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityOnboardingEnterAgeGenderBinding((RelativeLayout) rootView, buttonCta,
          buttonFemale, buttonMale, buttonSpecify, heyGreeting, imagebuttonBack, segmentedGender,
          spinnerAge, spinnerCountry, spinnerSpecifyGenderOther, textviewOnboardingSkip);
    }
    // Reached only through a break, so id holds the missing view's id; getResourceName turns it
    // into the full resource name, e.g. a missing spinner_age gives a name ending in
    // id/spinner_age.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a partly filled binding, so every public
    // field is non-null whenever an instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
