/*
 * Gives typed access to the views of the plan-selection tab bar layout, with the two buttons typed
 * as CircularStdMediumButton. Either inflate overload inflates that layout and passes the root to
 * bind, and bind also works on a tree inflated elsewhere. Every field is resolved once in bind and
 * kept for the life of the object. The first child that bind cannot find stops construction with
 * an exception naming its id.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;

public final class TabBarPlanSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final View tabBarBottomDivider;

  @NonNull
  public final CircularStdMediumButton tabBarButtonBasic;

  @NonNull
  public final CircularStdMediumButton tabBarButtonPremium;

  @NonNull
  public final View tabUnderline;

  private TabBarPlanSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull View tabBarBottomDivider, @NonNull CircularStdMediumButton tabBarButtonBasic,
      @NonNull CircularStdMediumButton tabBarButtonPremium, @NonNull View tabUnderline) {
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
  public static TabBarPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens in the next step instead,
    // while parent still supplies the layout params. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.tab_bar_plan_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarPlanSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break out on the first miss, which leaves that id in id for
    // the message below.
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
      // If the view under this id is of another class, the generic lookup's cast throws
      // ClassCastException, not a missing-view error.
      CircularStdMediumButton tabBarButtonBasic = ViewBindings.findChildViewById(rootView, id);
      if (tabBarButtonBasic == null) {
        break missingId;
      }

      id = R.id.tab_bar_button_premium;
      CircularStdMediumButton tabBarButtonPremium = ViewBindings.findChildViewById(rootView, id);
      if (tabBarButtonPremium == null) {
        break missingId;
      }

      id = R.id.tab_underline;
      View tabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderline == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TabBarPlanSelectionBinding((ConstraintLayout) rootView, guideline, guideline2,
          tabBarBottomDivider, tabBarButtonBasic, tabBarButtonPremium, tabUnderline);
    }
    // Only reachable by break. If the underline were the only absent view, the message would end
    // in com.braravia.fio:id/tab_underline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
