/*
 * Binds the weight and height onboarding screen, which has the most children of the four holders.
 * It binds two edit texts, three spinners, a call-to-action button, a back button, a BMI info text
 * and a skip text, all under a RelativeLayout root. inflate builds the layout from resources and
 * delegates to bind. bind checks every child in a fixed order before building the holder, so a
 * caller either gets all references non-null or gets an exception naming the first absent one.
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
import com.braravia.fio.widgets.CircularStdMediumEditText;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ActivityOnboardingEnterWeightHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdMediumButton buttonCta;

  @NonNull
  public final CircularStdMediumEditText edittextHeight;

  @NonNull
  public final CircularStdMediumEditText edittextWeight;

  @NonNull
  public final Spinner heightTitleSpinner;

  @NonNull
  public final ImageButton imagebuttonBack;

  @NonNull
  public final Spinner spinnerHeight;

  @NonNull
  public final CircularStdMediumTextView textviewBmiInfo;

  @NonNull
  public final WorkSansMediumTextView textviewOnboardingSkip;

  @NonNull
  public final Spinner weightTitleSpinner;

  /**
   * Parameters arrive in the same order bind looks the views up, and each is stored unchanged.
   */
  private ActivityOnboardingEnterWeightHeightBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdMediumButton buttonCta,
      @NonNull CircularStdMediumEditText edittextHeight,
      @NonNull CircularStdMediumEditText edittextWeight, @NonNull Spinner heightTitleSpinner,
      @NonNull ImageButton imagebuttonBack, @NonNull Spinner spinnerHeight,
      @NonNull CircularStdMediumTextView textviewBmiInfo,
      @NonNull WorkSansMediumTextView textviewOnboardingSkip,
      @NonNull Spinner weightTitleSpinner) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.edittextHeight = edittextHeight;
    this.edittextWeight = edittextWeight;
    this.heightTitleSpinner = heightTitleSpinner;
    this.imagebuttonBack = imagebuttonBack;
    this.spinnerHeight = spinnerHeight;
    this.textviewBmiInfo = textviewBmiInfo;
    this.textviewOnboardingSkip = textviewOnboardingSkip;
    this.weightTitleSpinner = weightTitleSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterWeightHeightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterWeightHeightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added to
    // parent with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_weight_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterWeightHeightBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups writes its id first, so on a break id holds exactly the view that
    // failed. For example, if spinner_height is missing, the five lookups before it succeed, the
    // sixth returns null, and the exception reports spinner_height; the later bmi, skip and weight
    // spinner lookups never run.
    missingId: {
      id = R.id.button_cta;
      CircularStdMediumButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.edittext_height;
      CircularStdMediumEditText edittextHeight = ViewBindings.findChildViewById(rootView, id);
      if (edittextHeight == null) {
        break missingId;
      }

      id = R.id.edittext_weight;
      CircularStdMediumEditText edittextWeight = ViewBindings.findChildViewById(rootView, id);
      if (edittextWeight == null) {
        break missingId;
      }

      id = R.id.height_title_spinner;
      // The three Spinner lookups are separate children, each with its own id, and each one is
      // required.
      Spinner heightTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (heightTitleSpinner == null) {
        break missingId;
      }

      id = R.id.imagebutton_back;
      ImageButton imagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBack == null) {
        break missingId;
      }

      id = R.id.spinner_height;
      Spinner spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.textview_bmi_info;
      CircularStdMediumTextView textviewBmiInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewBmiInfo == null) {
        break missingId;
      }

      id = R.id.textview_onboarding_skip;
      WorkSansMediumTextView textviewOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewOnboardingSkip == null) {
        break missingId;
      }

      id = R.id.weight_title_spinner;
      Spinner weightTitleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleSpinner == null) {
        break missingId;
      }

      // Unlike the other onboarding bindings, no child is taken from the root by cast, so the
      // root's type is checked only here; a root that is not a RelativeLayout throws
      // ClassCastException, and that happens only after all nine lookups pass.
      return new ActivityOnboardingEnterWeightHeightBinding((RelativeLayout) rootView, buttonCta,
          edittextHeight, edittextWeight, heightTitleSpinner, imagebuttonBack, spinnerHeight,
          textviewBmiInfo, textviewOnboardingSkip, weightTitleSpinner);
    }
    // Only reached after a break, when id is one of the nine required ids and its view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
