/*
 * Holds typed references to the views of the name entry onboarding layout: a CTA button, first and
 * last name fields, a back button and a skip text. inflate builds the tree from the layout
 * resource and passes the root to bind. bind finds all five views in a fixed order and builds an
 * instance only if every one is present, otherwise throwing with the first missing id's resource
 * name.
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
import com.braravia.fio.widgets.CircularStdMediumEditText;
import com.braravia.fio.widgets.WorkSansMediumTextView;

public final class ActivityOnboardingEnterNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdMediumButton buttonCta;

  @NonNull
  public final CircularStdMediumEditText edittextFirstName;

  @NonNull
  public final CircularStdMediumEditText edittextLastName;

  @NonNull
  public final ImageButton imagebuttonBack;

  @NonNull
  public final WorkSansMediumTextView textviewOnboardingSkip;

  /**
   * Private; instances are created only in bind, after all five views have been found.
   */
  private ActivityOnboardingEnterNameBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdMediumButton buttonCta,
      @NonNull CircularStdMediumEditText edittextFirstName,
      @NonNull CircularStdMediumEditText edittextLastName, @NonNull ImageButton imagebuttonBack,
      @NonNull WorkSansMediumTextView textviewOnboardingSkip) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.edittextFirstName = edittextFirstName;
    this.edittextLastName = edittextLastName;
    this.imagebuttonBack = imagebuttonBack;
    this.textviewOnboardingSkip = textviewOnboardingSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so the inflater returns the layout's root rather than the parent;
    // parent, when given, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_name, parent, false);
    // Calling with true and a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break carries the id that failed; e.g. if
    // edittext_last_name is missing, buttonCta and edittextFirstName were found, and the exception
    // names edittext_last_name.
    missingId: {
      id = R.id.button_cta;
      CircularStdMediumButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.edittext_first_name;
      // The search covers rootView's descendants, not rootView itself; a view with this id but a
      // different class throws ClassCastException on assignment.
      CircularStdMediumEditText edittextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edittextFirstName == null) {
        break missingId;
      }

      id = R.id.edittext_last_name;
      CircularStdMediumEditText edittextLastName = ViewBindings.findChildViewById(rootView, id);
      if (edittextLastName == null) {
        break missingId;
      }

      id = R.id.imagebutton_back;
      ImageButton imagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBack == null) {
        break missingId;
      }

      id = R.id.textview_onboarding_skip;
      WorkSansMediumTextView textviewOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewOnboardingSkip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout for this
      // cast to pass.
      return new ActivityOnboardingEnterNameBinding((RelativeLayout) rootView, buttonCta,
          edittextFirstName, edittextLastName, imagebuttonBack, textviewOnboardingSkip);
    }
    // Only reachable through a break; the id left in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
