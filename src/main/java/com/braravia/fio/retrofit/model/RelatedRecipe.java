/*
 * Gson model of a short recipe reference listed under a full recipe. It carries the same
 * preparation-time and energy tag line as Recipe, but converts energy with ConverterUtil instead
 * of a DecimalFormat. It keeps a lock flag that compares against 0.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;

import com.braravia.fio.R;
import com.braravia.fio.util.ConverterUtil;
import com.google.gson.annotations.SerializedName;

public class RelatedRecipe {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("energy")
    private double energy;
    @SerializedName("preparation_time")
    private int preparationTime; // in mins
    @SerializedName("is_free")
    private int isFree;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getEnergy() {
        return energy;
    }

    public int getPreparationTime() {
        return preparationTime;
    }

    public String getTagLine(Context context) {
        String preparationTimeString = context.getString(R.string.recipe_detail_preparation_time_mins,
                preparationTime);
        String energyString = context.getString(R.string.recipe_detail_energy_kcal,
                ConverterUtil.double2str(energy));

        // Formats the two pieces first, then combines them in the same label template Recipe uses.
        return context.getString(R.string.recipe_detail_label, preparationTimeString, energyString);
    }

    public boolean isLocked() {
        // Only 0 locks; any other value counts as unlocked.
        return isFree == 0;

    }



}
