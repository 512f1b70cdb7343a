/*
 * Gson model of a meal prep recommendation (id, text, image, duration, free flag, recipes, type
 * and tags) that also serves as a display card through CardDisplayInterface. The card methods map
 * straight onto the parsed fields. The subtitle chooses singular or plural text from duration, and
 * a click routes to the meal prep screen with this object. The search subtitle is always the fixed
 * meal prep string.
 */
package com.braravia.fio.model;

import android.content.Context;

import com.braravia.fio.R;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.retrofit.model.Tag;
import com.braravia.fio.util.NavigationUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MealRecommendation implements CardDisplayInterface {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("duration")
    private int duration;
    /**
     * Parsed as an int rather than a boolean; isLocked treats only 0 as locked, so any non-zero
     * value, not just 1, unlocks the item.
     */
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("recipes")
    private List<MealRecipe> mealRecipes;
    @SerializedName("meal_recommendation_type")
    private MealRecommendationType mealRecommendationType;
    @SerializedName("tags")
    private List<Tag> tags;

    @Override
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getIsFree() {
        return isFree;
    }

    public List<MealRecipe> getMealRecipes() {
        return mealRecipes;
    }

    public MealRecommendationType getMealRecommendationType() {
        return mealRecommendationType;
    }

    @Override
    public String getCardSubtitle(Context context) {
        // Exactly 1 selects the singular string; every other value, including 0, uses the plural
        // one, so 4 gives the plural text filled with 4.
        if (getDuration() == 1) {
            return context.getString(R.string.discover_meal_prep_card_subtitle_week, getDuration());
        } else {
            return context.getString(R.string.discover_meal_prep_card_subtitle_weeks, getDuration());
        }
    }

    @Override
    public String getCardTitle() {
        return getTitle();
    }

    @Override
    public String getCardImageUrl() {
        return getImageUrl();
    }

    @Override
    public String getAlgoliaSubtitle(Context context) {
        return context.getString(R.string.meal_prep);
    }

    @Override
    public String getCardDescription() {
        return getDescription();
    }

    @Override
    public void handleCardClicked(Context context) {
        NavigationUtil.routeToMealPrepActivity(context, this);
    }

    @Override
    public boolean isLocked() {
        return isFree == 0;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
