/*
 * Response with one meal recommendation under meal_recommendation, read from the getData() object;
 * its field is package-private rather than private.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.model.MealRecommendation;
import com.google.gson.annotations.SerializedName;

public class GetMealRecommendationResponse extends ServerResponse<GetMealRecommendationResponse> {

    @SerializedName("meal_recommendation") MealRecommendation mealRecommendation;

    public MealRecommendation getMealRecommendation() {
        return getData().mealRecommendation;
    }
}
