/*
 * Lists the recipes of a meal recommendation, passed as JSON in EXTRA_MEAL_RECOMMENDATION, in a
 * vertical RecyclerView, with the toolbar titled after the recommendation and a back button.
 */
package com.braravia.fio.activity.nutrition;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.adapter.MealRecipesIndexAdapter;
import com.braravia.fio.model.MealRecommendation;
import com.google.gson.Gson;

public class MealRecipeIndexActivity extends BaseToolbarActivity {

    public static final String EXTRA_MEAL_RECOMMENDATION = "meal-recommendation";

    RecyclerView mealRecipeRecycler;

    private MealRecommendation mealRecommendation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mealRecipeRecycler = findViewById(R.id.rv_meal_recipe_index);

        // The extra must hold MealRecommendation JSON, because its title and recipe list are read
        // straight away.
        mealRecommendation = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MEAL_RECOMMENDATION),MealRecommendation.class);
        setToolbarTitle(mealRecommendation.getTitle());
        setToolbarBackButton();

        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_meal_recipe_index;
    }

    private void init() {
        mealRecipeRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The adapter receives the recipe list exactly as parsed from the extra; this screen
        // performs no fetch.
        mealRecipeRecycler.setAdapter(new MealRecipesIndexAdapter(mealRecommendation.getMealRecipes()));
    }

}
