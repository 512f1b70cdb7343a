/*
 * Shows a paged list of meal recommendations for a category passed as JSON in
 * EXTRA_MEAL_RECOMMENDATION_CATEGORY. The base index activity calls init and loadData. Each load
 * requests page mPage for the category id from API version "1.1" and appends the results with
 * insertItems.
 */
package com.braravia.fio.activity.nutrition;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.model.MealRecommendationCategory;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MealRecommendationIndexActivity extends BaseIndexActivity {

    public static final String EXTRA_MEAL_RECOMMENDATION_CATEGORY = "meal-recommendation-category";

    MealRecommendationCategory mealRecommendationCategory;
    ApiInterface api;

    public MealRecommendationIndexActivity() {
        // The API client is built in the constructor, so it exists before any lifecycle callback
        // runs.
        api = ApiClient.getClient("1.1").create(ApiInterface.class);
    }

    @Override
    protected void init() {
        // The category is parsed before super.init() so that its id and title are set before the
        // base setup continues; afterwards the toolbar shows the category title.
        mealRecommendationCategory = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MEAL_RECOMMENDATION_CATEGORY),MealRecommendationCategory.class);
        super.init();

        setToolbarTitle(mealRecommendationCategory.getTitle());
    }

    @Override
    protected void loadData() {
        // The loading state is cleared on both success and error, so a failed page does not leave
        // the list stuck loading.
        setLoadingState(true);
        api.getMealRecommendationsForCategory(mealRecommendationCategory.getId(),mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setLoadingState(false);
                    insertItems(response.getMealRecommendations());
                },e -> {
                    e.printStackTrace();
                    setLoadingState(false);
                });
    }

    @Override
    protected String getToolbarTitle() {
        // Returns a fixed meal-plan string, while init sets the toolbar to the category title
        // directly.
        return getString(R.string.meal_plan);
    }
}
