/*
 * Holds the tab strip and list of the widget_meal_prep_tabbed_content layout, whose root is a
 * LinearLayout. inflate builds the layout, optionally attaches it to a parent, and passes the
 * inflated root to bind, which finds both children and throws naming the first one missing.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.google.android.material.tabs.TabLayout;

public final class WidgetMealPrepTabbedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMealPrepCategoryContent;

  @NonNull
  public final TabLayout tlMealPrepCategories;

  private WidgetMealPrepTabbedContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMealPrepCategoryContent,
      @NonNull TabLayout tlMealPrepCategories) {
    this.rootView = rootView;
    this.rvMealPrepCategoryContent = rvMealPrepCategoryContent;
    this.tlMealPrepCategories = tlMealPrepCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMealPrepTabbedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMealPrepTabbedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by the addView below, so bind always
    // receives the inflated layout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_meal_prep_tabbed_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMealPrepTabbedContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The RecyclerView is checked before the TabLayout, so when both are missing the message names
    // rv_meal_prep_category_content.
    missingId: {
      id = R.id.rv_meal_prep_category_content;
      RecyclerView rvMealPrepCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMealPrepCategoryContent == null) {
        break missingId;
      }

      id = R.id.tl_meal_prep_categories;
      TabLayout tlMealPrepCategories = ViewBindings.findChildViewById(rootView, id);
      if (tlMealPrepCategories == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, which getRoot then returns as
      // that type.
      return new WidgetMealPrepTabbedContentBinding((LinearLayout) rootView,
          rvMealPrepCategoryContent, tlMealPrepCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
