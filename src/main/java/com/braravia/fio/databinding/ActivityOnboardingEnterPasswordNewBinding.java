/*
 * Binds the new-password onboarding screen: password field, back and password buttons, and a terms
 * text, all under a RelativeLayout root. inflate builds the layout and passes the root to bind.
 * bind resolves each child in turn and either returns a filled holder or throws for the first id
 * it cannot find. No state is kept beyond the final view references.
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
import com.braravia.fio.widgets.CircularStdMediumEditText;
import com.braravia.fio.widgets.CircularStdMediumTextView;

public final class ActivityOnboardingEnterPasswordNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularStdMediumEditText edittextPassword;

  @NonNull
  public final ImageButton imagebuttonBack;

  @NonNull
  public final ImageButton imagebuttonPassword;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final CircularStdMediumTextView textviewTerms;

  private ActivityOnboardingEnterPasswordNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularStdMediumEditText edittextPassword, @NonNull ImageButton imagebuttonBack,
      @NonNull ImageButton imagebuttonPassword, @NonNull RelativeLayout rlContent,
      @NonNull CircularStdMediumTextView textviewTerms) {
    this.rootView = rootView;
    this.edittextPassword = edittextPassword;
    this.imagebuttonBack = imagebuttonBack;
    this.imagebuttonPassword = imagebuttonPassword;
    this.rlContent = rlContent;
    this.textviewTerms = textviewTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterPasswordNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterPasswordNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterPasswordNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // holding the last id tried. For example, a layout without textview_terms passes the first
    // three lookups, then breaks with id equal to R.id.textview_terms.
    missingId: {
      id = R.id.edittext_password;
      CircularStdMediumEditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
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

      // The content layout is the root view, so no lookup is done and nothing can be missing for
      // it; a non-RelativeLayout root would throw ClassCastException here.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.textview_terms;
      CircularStdMediumTextView textviewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textviewTerms == null) {
        break missingId;
      }

      return new ActivityOnboardingEnterPasswordNewBinding((RelativeLayout) rootView,
          edittextPassword, imagebuttonBack, imagebuttonPassword, rlContent, textviewTerms);
    }
    // Builds the error text from the resource name of the id that failed, not from the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
