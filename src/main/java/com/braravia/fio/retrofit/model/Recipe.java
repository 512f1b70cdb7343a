/*
 * Gson model of a recipe that also serves as a display card. Two builders turn the ingredient and
 * preparation lists into styled Spannable text. getTagLine formats the preparation time and
 * energy, and that text doubles as the card subtitle. A display category, set by id through
 * setRecipeCategory, supplies the tag id that handleCardClicked passes to the detail screen.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.braravia.fio.R;
import com.braravia.fio.activity.program.ProgramDetailActivity;
import com.braravia.fio.enums.DiscoverRecipeCategory;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.implementation.NumberIndentSpan;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.util.NavigationUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.List;

public class Recipe implements CardDisplayInterface {

    @SerializedName("id")
    private int id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("preparation_time")
    private int preparationTime;
    @SerializedName("serving")
    private double serving;
    @SerializedName("energy")
    private double energy;
    @SerializedName("protein")
    private double protein;
    @SerializedName("fat")
    private double fat;
    @SerializedName("carb")
    private double carb;
    @SerializedName("description")
    private String description;
    @SerializedName("ingredients")
    private List<String> ingredients;
    @SerializedName("preparation")
    private List<String> preparation;
    @SerializedName("related_recipe")
    private List<RelatedRecipe> relatedRecipes;
    @SerializedName("tags")
    private List<Tag> tags;

    /**
     * Stays null until setRecipeCategory finds a matching category; getRecipeTagId then reports 0.
     */
    private DiscoverRecipeCategory recipeCategory;

    @Override
    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getPreparationTime() {
        return preparationTime;
    }

    public double getServing() {
        return serving;
    }

    public double getEnergy() {
        return energy;
    }

    public double getProtein() {
        return protein;
    }

    public double getFat() {
        return fat;
    }

    public double getCarb() {
        return carb;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getIngredients() {
        return ingredients;
    }

    /**
     * Expects a non-null ingredients list. Each entry gets a bullet span with a 60-pixel gap over
     * its own text, and every entry, the last included, is followed by a newline. For Eggs and
     * Milk the text is Eggs, newline, Milk, newline, with spans over 0 to 4 and 5 to 9.
     */
    public Spannable getIngredientsInBulletFormat() {
        final SpannableStringBuilder bb = new SpannableStringBuilder();

        for (int index = 0; index < ingredients.size(); index++) {
            int start = bb.length();

            String ingredientString = ingredients.get(index);

            bb.append(ingredientString);
            int end = start + ingredientString.length();

            // Exclusive at both ends, so text appended next to the span later does not join it.
            bb.setSpan(new BulletSpan(60), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            bb.append("\n");

        }
        return bb;
    }

    /**
     * Expects a non-null preparation list; an empty list returns empty text. Steps are numbered
     * from 1 through NumberIndentSpan, with a 15 leading margin and a 60 gap. A blank line
     * separates the steps and nothing follows the last one, so three steps get two double
     * newlines.
     */
    public Spannable getPreparationInNumberedFormat() {
        final int LEADING_MARGIN = 15;
        final int GAP_WIDTH = 60;

        final SpannableStringBuilder bb = new SpannableStringBuilder();

        for (int index = 0; index < preparation.size(); index++) {
            String preparationString = preparation.get(index);

            int start = bb.length();
            bb.append(preparationString);

            int end = start + preparationString.length();

            bb.setSpan(new NumberIndentSpan(LEADING_MARGIN, GAP_WIDTH, index + 1), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (index != preparation.size() - 1) {
                bb.append("\n\n");
            }
        }
        return bb;
    }

    public List<String> getPreparation() {
        return preparation;
    }

    public List<RelatedRecipe> getRelatedRecipes() {
        return relatedRecipes;
    }

    public List<Tag> getTags() { return tags; }

    public String getTagLine(Context context) {

        // Allows at most two decimals and drops trailing zeros, so 120.0 shows as 120 and 123.456
        // as 123.46; the decimal separator follows the default locale.
        DecimalFormat formatter = new DecimalFormat("#.##");

        String preparationTimeString = context.getString(R.string.recipe_detail_preparation_time_mins,
                preparationTime);

        String energyString = context.getString(R.string.recipe_detail_energy_kcal,
                formatter.format(energy));

        // Both pieces are formatted first and then placed into the label template.
        String recipeTagLine = context.getString(R.string.recipe_detail_label, preparationTimeString,
                energyString);

        return recipeTagLine;
    }


    @Override
    public boolean isLocked() {
        return isFree == 0;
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
    public String getCardSubtitle(Context context) {
        return getTagLine(context);
    }

    @Override
    public String getAlgoliaSubtitle(Context context) { return context.getString(R.string.recipe); }

    @Override
    public String getCardDescription() {
       return getDescription();
    }

    @Override
    public void handleCardClicked(Context context) {
        // Guests always go to the sign-up pitch. Other users go there only when the recipe is
        // locked and they have no active subscription; everyone else opens the detail screen with
        // the current tag id.
        if ((isLocked() && !SessionSingleton.instance().isActiveSubscriber()) || SessionSingleton.instance().isGuestUser()) {
            NavigationUtil.routeToPitchSignUpActivity(context);
        } else {
            if (context instanceof ProgramDetailActivity) {
                NavigationUtil.routeToRecipeDetailActivity(context, this, true, getRecipeTagId());
            } else {
                NavigationUtil.routeToRecipeDetailActivity(context, this, true, getRecipeTagId());
            }
        }
    }

    public int getRecipeTagId() {
        if (recipeCategory != null) {
            return recipeCategory.getId();
        } else {
            return 0;
        }
    }

    public void setRecipeCategory(int id) {
        // Reset first, so an id that matches no category clears any earlier choice instead of
        // keeping it.
        recipeCategory = null;
        for (DiscoverRecipeCategory discoverRecipeCategory : DiscoverRecipeCategory.values()) {
            if (id == discoverRecipeCategory.getId()) {
                recipeCategory = discoverRecipeCategory;
                break;
            }
        }
    }



}
