package com.braravia.fio.model;

import com.braravia.fio.retrofit.model.Recipe;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One meal of a meal plan (e.g. Breakfast) with its recipe options; the id is the recipe tag id
 * of that meal.
 */
public class MealRecipe {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("recipes")
    private List<Recipe> recipes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null when the JSON has no "recipes" key; an empty array gives an empty list.
     */
    public List<Recipe> getRecipes() {
        return recipes;
    }
}
