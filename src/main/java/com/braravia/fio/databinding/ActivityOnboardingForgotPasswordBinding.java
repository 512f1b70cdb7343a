/*
 * Binds the forgot-password onboarding screen: an action card, a back button, a description text
 * and the content layout. inflate produces the view tree and bind collects the children into final
 * fields. The holder keeps references only and does no work of its own. Binding fails fast with a
 * NullPointerException at the first required id it cannot find.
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
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CircularStdBookTextView;

public final class ActivityOnboardingForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionCardView forgotPasswordActionCard;

  @NonNull
  public final ImageButton imagebuttonBack;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final CircularStdBookTextView tvForgotPasswordDescription;

  private ActivityOnboardingForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionCardView forgotPasswordActionCard, @NonNull ImageButton imagebuttonBack,
      @NonNull RelativeLayout rlContent,
      @NonNull CircularStdBookTextView tvForgotPasswordDescription) {
    this.rootView = rootView;
    this.forgotPasswordActionCard = forgotPasswordActionCard;
    this.imagebuttonBack = imagebuttonBack;
    this.rlContent = rlContent;
    this.tvForgotPasswordDescription = tvForgotPasswordDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the root is added with addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw below with id set to the missing view's id. For example, if
    // imagebutton_back is absent, the card lookup passes and the second lookup breaks.
    missingId: {
      id = R.id.forgot_password_action_card;
      ActionCardView forgotPasswordActionCard = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordActionCard == null) {
        break missingId;
      }

      id = R.id.imagebutton_back;
      ImageButton imagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonBack == null) {
        break missingId;
      }

      // The content layout is the root itself, so it comes from a cast and not from a child
      // search; a root of another type throws ClassCastException.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_forgot_password_description;
      CircularStdBookTextView tvForgotPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordDescription == null) {
        break missingId;
      }

      return new ActivityOnboardingForgotPasswordBinding((RelativeLayout) rootView,
          forgotPasswordActionCard, imagebuttonBack, rlContent, tvForgotPasswordDescription);
    }
    // Resolves the failed id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
