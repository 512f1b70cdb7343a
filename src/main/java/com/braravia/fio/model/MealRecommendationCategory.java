package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled group of meal plans on the discover screen; the id selects the group when its pages are
 * requested.
 */
public class MealRecommendationCategory {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("meal_recommendations")
    private List<MealRecommendation> mealRecommendations;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null when the JSON lacks "meal_recommendations", so callers must check before iterating.
     */
    public List<MealRecommendation> getMealRecommendations() {
        return mealRecommendations;
    }
}
