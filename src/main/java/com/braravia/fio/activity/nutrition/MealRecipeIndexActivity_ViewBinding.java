/*
 * Looks up the meal recipe RecyclerView under source, stores it in mealRecipeRecycler, and nulls
 * that field on unbind; a second unbind throws IllegalStateException.
 */
package com.braravia.fio.activity.nutrition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class MealRecipeIndexActivity_ViewBinding implements Unbinder {
    private MealRecipeIndexActivity target;

    public MealRecipeIndexActivity_ViewBinding(MealRecipeIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MealRecipeIndexActivity_ViewBinding(MealRecipeIndexActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the view is missing or is not a RecyclerView.
        target.mealRecipeRecycler = Utils.findRequiredViewAsType(source, R.id.rv_meal_recipe_index, "field 'mealRecipeRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MealRecipeIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mealRecipeRecycler = null;
    }
}
