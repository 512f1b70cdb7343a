/*
 * Gives typed references to the background image, description, lock icon and title views of the
 * content_plan_benefit layout. Both inflate overloads inflate without attaching, optionally add
 * the root to a parent, then call bind, which checks the four ids in a fixed order and throws
 * naming the first absent one. A holder exists only once all four are found and the root has been
 * cast to ConstraintLayout.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.CircularStdBookTextView;

public final class ContentPlanBenefitBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before the constructor
   * stores it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView planBenefitBgImage;

  @NonNull
  public final CircularStdBookTextView planBenefitDescription;

  @NonNull
  public final ImageView planBenefitLockIcon;

  @NonNull
  public final CircularStdBoldTextView planBenefitTitle;

  private ContentPlanBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView planBenefitBgImage,
      @NonNull CircularStdBookTextView planBenefitDescription,
      @NonNull ImageView planBenefitLockIcon, @NonNull CircularStdBoldTextView planBenefitTitle) {
    this.rootView = rootView;
    this.planBenefitBgImage = planBenefitBgImage;
    this.planBenefitDescription = planBenefitDescription;
    this.planBenefitLockIcon = planBenefitLockIcon;
    this.planBenefitTitle = planBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy and the root's layout
   * parameters wait for that parent.
   */
  @NonNull
  public static ContentPlanBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, as addView is called on it after inflation
   * with attaching disabled.
   */
  @NonNull
  public static ContentPlanBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_plan_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if plan_benefit_lock_icon is absent, the first two lookups succeed, id holds
   * R.id.plan_benefit_lock_icon at the break, and the title is never searched.
   */
  @NonNull
  public static ContentPlanBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.plan_benefit_bg_image;
      ImageView planBenefitBgImage = ViewBindings.findChildViewById(rootView, id);
      if (planBenefitBgImage == null) {
        break missingId;
      }

      id = R.id.plan_benefit_description;
      CircularStdBookTextView planBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (planBenefitDescription == null) {
        break missingId;
      }

      id = R.id.plan_benefit_lock_icon;
      ImageView planBenefitLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (planBenefitLockIcon == null) {
        break missingId;
      }

      id = R.id.plan_benefit_title;
      CircularStdBoldTextView planBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (planBenefitTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of another class even when all four views
      // were found.
      return new ContentPlanBenefitBinding((ConstraintLayout) rootView, planBenefitBgImage,
          planBenefitDescription, planBenefitLockIcon, planBenefitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
