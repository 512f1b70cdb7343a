/*
 * Response mapping meal_recommendations to category objects; the plural recommendations response
 * reads the same key as plain recommendations, so the class chosen decides how that array is
 * parsed.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.model.MealRecommendationCategory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMealRecommendationCategoriesResponse extends ServerResponse<GetMealRecommendationCategoriesResponse> {

    @SerializedName("meal_recommendations") List<MealRecommendationCategory> recommendationCategories;

    public List<MealRecommendationCategory> getRecommendationCategories() {
        return getData().recommendationCategories;
    }
}
