/*
 * A Gson-serialised cache entry that holds one card item in the typed field matching its class,
 * plus cacheTime, stamped when the object is built. The CardDisplayInterface constructor routes
 * the item to recipe, workout, program or mealRecommendation. getDiscover reads them back in the
 * fixed order program, workout, recipe, meal recommendation. An item of any other type leaves all
 * four fields null, so getDiscover returns null.
 */
package com.braravia.fio.model;

import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.annotations.SerializedName;

public class CachedDiscover {

    @SerializedName("recipe")
    Recipe recipe;

    @SerializedName("workout")
    Workout workout;

    @SerializedName("program")
    Program program;

    /**
     * Set to the current time on construction. When Gson builds an instance through the private
     * no-argument constructor, a cacheTime stored in the JSON replaces it.
     */
    @SerializedName("cacheTime")
    long cacheTime = System.currentTimeMillis();

    @SerializedName("meal_recommendation")
    MealRecommendation mealRecommendation;

    private CachedDiscover() {
    }

    public CachedDiscover(Recipe recipe) {
        this();
        this.recipe = recipe;
    }

    public CachedDiscover(Workout workout) {
        this();
        this.workout = workout;
    }

    public CachedDiscover(CardDisplayInterface discover) {
        this();
        if (discover instanceof Recipe) {
            this.recipe = (Recipe) discover;
        } else if (discover instanceof Workout) {
            this.workout = (Workout) discover;
        } else if (discover instanceof Program) {
            this.program = (Program) discover;
        } else if (discover instanceof MealRecommendation) {
            this.mealRecommendation = (MealRecommendation) discover;
        }

    }

    public CardDisplayInterface getDiscover() {
        if (program != null) {
            return program;
        } else if (workout != null) {
            return workout;
        } else if (recipe != null) {
            return recipe;
        } else if (mealRecommendation != null) {
            return mealRecommendation;
        }
        return null;
    }
}
