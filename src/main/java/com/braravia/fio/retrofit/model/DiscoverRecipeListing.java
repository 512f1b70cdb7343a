package com.braravia.fio.retrofit.model;

import com.braravia.fio.retrofit.model.base.DiscoverPageable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Paged discover section holding the recipes of one tag; the id is the tag id.
 */
public class DiscoverRecipeListing extends DiscoverPageable {
    /**
     * These fields are package-private rather than private; Gson fills them under the annotated
     * keys all the same.
     */
    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;
    @SerializedName("recipes")
    ArrayList<Recipe> recipes;

    public int getId() {
        return id;
    }

    public ArrayList<Recipe> getRecipes() {
        return recipes;
    }
}
