/*
 * Response reading the meal_recommendations array as a list of recommendations from the getData()
 * object; the categories response reads the same key as categories instead.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.model.MealRecommendation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMealRecommendationsResponse extends ServerResponse<GetMealRecommendationsResponse> {

    @SerializedName("meal_recommendations") List<MealRecommendation> mealRecommendations;

    public List<MealRecommendation> getMealRecommendations() {
        return getData().mealRecommendations;
    }
}
