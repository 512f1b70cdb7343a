/*
 * Binds the my-plan layout to typed fields. Its root is a ConstraintLayout holding a LinearLayout,
 * a CardView, three widgets of the app's own types and an included toolbar. The inflate overloads
 * inflate R.layout.activity_my_plan and pass the root to bind. bind resolves the six children in a
 * fixed order and wraps the toolbar's root in its own ContentBasicToolbarBinding. bind throws a
 * NullPointerException naming the first id it cannot resolve, so callers never see a partially
 * filled instance.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.PlanSelectionWidget;
import com.braravia.fio.widgets.PremiumPlanCardsWidget;

public final class ActivityMyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMyPlanUpgradePremiumContainer;

  @NonNull
  public final CardView myCurrentPlanUnsubscribe;

  @NonNull
  public final ActionCardView myPlanActionCard;

  @NonNull
  public final PlanSelectionWidget myPlanCurrent;

  @NonNull
  public final PremiumPlanCardsWidget myPlanPremiumPlanCardsWidget;

  /**
   * Holds the included toolbar's binding, built by ContentBasicToolbarBinding.bind from the view
   * found under my_plan_toolbar.
   */
  @NonNull
  public final ContentBasicToolbarBinding myPlanToolbar;

  /**
   * The parameter order must match the argument order in bind's constructor call. The toolbar
   * argument is the nested binding, not the raw View.
   */
  private ActivityMyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMyPlanUpgradePremiumContainer,
      @NonNull CardView myCurrentPlanUnsubscribe, @NonNull ActionCardView myPlanActionCard,
      @NonNull PlanSelectionWidget myPlanCurrent,
      @NonNull PremiumPlanCardsWidget myPlanPremiumPlanCardsWidget,
      @NonNull ContentBasicToolbarBinding myPlanToolbar) {
    this.rootView = rootView;
    this.llMyPlanUpgradePremiumContainer = llMyPlanUpgradePremiumContainer;
    this.myCurrentPlanUnsubscribe = myCurrentPlanUnsubscribe;
    this.myPlanActionCard = myPlanActionCard;
    this.myPlanCurrent = myPlanCurrent;
    this.myPlanPremiumPlanCardsWidget = myPlanPremiumPlanCardsWidget;
    this.myPlanToolbar = myPlanToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the ConstraintLayout root that bind casts. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPlanBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A break from any lookup skips the return and reaches the throw. Only a run in which all six
    // lookups succeed constructs a binding.
    missingId: {
      id = R.id.ll_my_plan_upgrade_premium_container;
      // The found view is cast to the declared type on assignment. A different view class under
      // this id ends in ClassCastException instead of the missing-view error.
      LinearLayout llMyPlanUpgradePremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyPlanUpgradePremiumContainer == null) {
        break missingId;
      }

      id = R.id.my_current_plan_unsubscribe;
      CardView myCurrentPlanUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (myCurrentPlanUnsubscribe == null) {
        break missingId;
      }

      id = R.id.my_plan_action_card;
      ActionCardView myPlanActionCard = ViewBindings.findChildViewById(rootView, id);
      if (myPlanActionCard == null) {
        break missingId;
      }

      id = R.id.my_plan_current;
      PlanSelectionWidget myPlanCurrent = ViewBindings.findChildViewById(rootView, id);
      if (myPlanCurrent == null) {
        break missingId;
      }

      id = R.id.my_plan_premium_plan_cards_widget;
      PremiumPlanCardsWidget myPlanPremiumPlanCardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (myPlanPremiumPlanCardsWidget == null) {
        break missingId;
      }

      id = R.id.my_plan_toolbar;
      // Found as a plain View, because the toolbar's structure is resolved by its own binding
      // class.
      View myPlanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myPlanToolbar == null) {
        break missingId;
      }
      // The toolbar is checked last. If this nested bind throws, that happens only after the five
      // earlier views were found.
      ContentBasicToolbarBinding binding_myPlanToolbar = ContentBasicToolbarBinding.bind(myPlanToolbar);

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMyPlanBinding((ConstraintLayout) rootView, llMyPlanUpgradePremiumContainer,
          myCurrentPlanUnsubscribe, myPlanActionCard, myPlanCurrent, myPlanPremiumPlanCardsWidget,
          binding_myPlanToolbar);
    }
    // Example: if my_plan_current is missing, the two layouts and the action card were already
    // found, id holds R.id.my_plan_current, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
