/*
 * Binds the views of the existing-password onboarding screen into one holder whose root is a
 * RelativeLayout. inflate creates the layout and hands it to bind. bind looks up each required
 * child by id, and callers may also call it on a view tree that already exists. The private
 * constructor only stores the references, so every public field is final and non-null once binding
 * succeeds. A missing child stops binding with a NullPointerException that names the id.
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
import com.braravia.fio.widgets.CircularStdBookTextView;
import com.braravia.fio.widgets.CircularStdMediumEditText;

public final class ActivityOnboardingEnterPasswordExistingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdMediumEditText edittextPassword;

  @NonNull
  public final CircularStdBookTextView enterExistingPasswordForEmail;

  @NonNull
  public final ImageButton imagebuttonBack;

  @NonNull
  public final ImageButton imagebuttonPassword;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final CircularStdBookTextView tvEnterPasswordExistingForgotPassword;

  /**
   * Only reachable from bind, which has already checked every argument for null.
   */
  private ActivityOnboardingEnterPasswordExistingBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdMediumEditText edittextPassword,
      @NonNull CircularStdBookTextView enterExistingPasswordForEmail,
      @NonNull ImageButton imagebuttonBack, @NonNull ImageButton imagebuttonPassword,
      @NonNull RelativeLayout rlContent,
      @NonNull CircularStdBookTextView tvEnterPasswordExistingForgotPassword) {
    this.rootView = rootView;
    this.edittextPassword = edittextPassword;
    this.enterExistingPasswordForEmail = enterExistingPasswordForEmail;
    this.imagebuttonBack = imagebuttonBack;
    this.imagebuttonPassword = imagebuttonPassword;
    this.rlContent = rlContent;
    this.tvEnterPasswordExistingForgotPassword = tvEnterPasswordExistingForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterPasswordExistingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterPasswordExistingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards; parent
    // still supplies layout params, and it must be non-null whenever attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_password_existing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterPasswordExistingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the view that was not found. For
    // example, if imagebutton_back is absent, the first two lookups succeed, the third breaks, the
    // return is skipped, and the exception names imagebutton_back. Because lookups run in field
    // order, that order decides which id is reported when several are missing.
    missingId: {
      id = R.id.edittext_password;
      CircularStdMediumEditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.enter_existing_password_for_email;
      CircularStdBookTextView enterExistingPasswordForEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterExistingPasswordForEmail == null) {
        break missingId;
      }

      id = R.id.imagebutton_back;
      ImageButton imagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBack == null) {
        break missingId;
      }

      id = R.id.imagebutton_password;
      ImageButton imagebuttonPassword = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonPassword == null) {
        break missingId;
      }

      // rl_content is the root itself, so it is taken by casting rootView rather than searched for
      // among the children; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_enter_password_existing_forgot_password;
      CircularStdBookTextView tvEnterPasswordExistingForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPasswordExistingForgotPassword == null) {
        break missingId;
      }

      return new ActivityOnboardingEnterPasswordExistingBinding((RelativeLayout) rootView,
          edittextPassword, enterExistingPasswordForEmail, imagebuttonBack, imagebuttonPassword,
          rlContent, tvEnterPasswordExistingForgotPassword);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
