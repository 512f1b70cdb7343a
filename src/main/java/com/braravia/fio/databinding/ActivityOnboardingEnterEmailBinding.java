/*
 * Holds typed references to the views of the email entry onboarding layout. inflate builds the
 * tree from the layout resource and hands it to bind, which looks up four required children in
 * order and throws an exception naming the first one that is absent. Unlike the other fields,
 * rlContent is not searched for: it is the root view itself, so rlContent and getRoot return the
 * same RelativeLayout.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumEditText;

public final class ActivityOnboardingEnterEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline anchor;

  @NonNull
  public final CircularStdMediumEditText edittextEmail;

  @NonNull
  public final CircularStdMediumButton enterEmailClose;

  @NonNull
  public final ImageButton imagebuttonEmail;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private ActivityOnboardingEnterEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline anchor, @NonNull CircularStdMediumEditText edittextEmail,
      @NonNull CircularStdMediumButton enterEmailClose, @NonNull ImageButton imagebuttonEmail,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.edittextEmail = edittextEmail;
    this.enterEmailClose = enterEmailClose;
    this.imagebuttonEmail = imagebuttonEmail;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs; parent only supplies layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.activity_onboarding_enter_email, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingEnterEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the first missing view; e.g. if
    // edittext_email is absent, anchor has already been found and the exception reports
    // edittext_email.
    missingId: {
      id = R.id.anchor;
      Guideline anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      CircularStdMediumEditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.enter_email_close;
      CircularStdMediumButton enterEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailClose == null) {
        break missingId;
      }

      id = R.id.imagebutton_email;
      ImageButton imagebuttonEmail = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonEmail == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById searches only below rootView; the root is
      // cast as it is, so this step cannot fail on a missing id.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      return new ActivityOnboardingEnterEmailBinding((RelativeLayout) rootView, anchor,
          edittextEmail, enterEmailClose, imagebuttonEmail, rlContent);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
