package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The diet style of a meal plan, e.g. Classic or Vegan.
 */
public class MealRecommendationType {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    /**
     * Shown as sent; null when the server omits "title".
     */
    public String getTitle() {
        return title;
    }
}
