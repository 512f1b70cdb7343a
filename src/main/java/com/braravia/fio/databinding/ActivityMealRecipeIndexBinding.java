/*
 * Binds the meal-recipe index layout to typed fields. Its root is a LinearLayout holding an
 * included toolbar and a RecyclerView. The inflate overloads end in bind, which finds the included
 * toolbar's root, wraps it in its own ContentBasicToolbarBinding, then looks up the RecyclerView.
 * bind throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityMealRecipeIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included layout's own binding rather than a bare View, so the toolbar's children are
   * reached through it.
   */
  @NonNull
  public final ContentBasicToolbarBinding include;

  @NonNull
  public final RecyclerView rvMealRecipeIndex;

  private ActivityMealRecipeIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ContentBasicToolbarBinding include, @NonNull RecyclerView rvMealRecipeIndex) {
    this.rootView = rootView;
    this.include = include;
    this.rvMealRecipeIndex = rvMealRecipeIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealRecipeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealRecipeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meal_recipe_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealRecipeIndexBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View, because only ContentBasicToolbarBinding knows the included
      // layout's structure.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup. If it throws, that happens before the
      // recycler is checked.
      ContentBasicToolbarBinding binding_include = ContentBasicToolbarBinding.bind(include);

      id = R.id.rv_meal_recipe_index;
      RecyclerView rvMealRecipeIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvMealRecipeIndex == null) {
        break missingId;
      }

      return new ActivityMealRecipeIndexBinding((LinearLayout) rootView, binding_include,
          rvMealRecipeIndex);
    }
    // Example: with the toolbar present but rv_meal_recipe_index missing, id holds the recycler's
    // id, which names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
