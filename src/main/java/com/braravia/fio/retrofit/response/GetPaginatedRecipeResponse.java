/*
 * Response with a list of recipes, offering either the whole list or its first entry, both read
 * from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Recipe;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPaginatedRecipeResponse extends ServerResponse<GetPaginatedRecipeResponse> {

    @SerializedName("recipes") private List<Recipe> recipes;

    /**
     * Returns null only for an empty list; the list itself must be present.
     */
    public Recipe getRecipe() {
        if (getData().recipes.size() == 0) {
            return null;
        } else {
            return getData().recipes.get(0);
        }
    }

    public List<Recipe> getRecipes() {
        return getData().recipes;
    }
}
