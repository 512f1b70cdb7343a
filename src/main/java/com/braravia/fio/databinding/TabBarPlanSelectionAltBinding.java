/*
 * Gives typed access to the views of the plan-selection tab bar layout: two guidelines, a bottom
 * divider, two buttons and an underline. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a tree that already exists. bind looks up each
 * child once, so the fields never change afterward. A missing child stops construction with an
 * exception naming its id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;

public final class TabBarPlanSelectionAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final View tabBarBottomDivider;

  @NonNull
  public final Button tabBarButtonBasic;

  @NonNull
  public final Button tabBarButtonPremium;

  @NonNull
  public final View tabUnderline;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private TabBarPlanSelectionAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull View tabBarBottomDivider, @NonNull Button tabBarButtonBasic,
      @NonNull Button tabBarButtonPremium, @NonNull View tabUnderline) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.tabBarBottomDivider = tabBarBottomDivider;
    this.tabBarButtonBasic = tabBarButtonBasic;
    this.tabBarButtonPremium = tabBarButtonPremium;
    this.tabUnderline = tabUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarPlanSelectionAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarPlanSelectionAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the view is added by hand below;
    // parent still supplies the layout params. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.tab_bar_plan_selection_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarPlanSelectionAltBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // views after it are not checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tab_bar_bottom_divider;
      View tabBarBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabBarBottomDivider == null) {
        break missingId;
      }

      id = R.id.tab_bar_button_basic;
      // The generic lookup casts on assignment, so a view under this id that is not a Button
      // throws ClassCastException instead of breaking.
      Button tabBarButtonBasic = ViewBindings.findChildViewById(rootView, id);
      if (tabBarButtonBasic == null) {
        break missingId;
      }

      id = R.id.tab_bar_button_premium;
      Button tabBarButtonPremium = ViewBindings.findChildViewById(rootView, id);
      if (tabBarButtonPremium == null) {
        break missingId;
      }

      id = R.id.tab_underline;
      View tabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TabBarPlanSelectionAltBinding((ConstraintLayout) rootView, guideline, guideline2,
          tabBarBottomDivider, tabBarButtonBasic, tabBarButtonPremium, tabUnderline);
    }
    // Reached only by break. For example, with guideline2 absent the message ends in
    // com.braravia.fio:id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
