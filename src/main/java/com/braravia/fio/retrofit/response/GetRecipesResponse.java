/*
 * Response with a list of recipes under the key recipes, returned unchanged from the getData()
 * object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Recipe;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRecipesResponse extends ServerResponse<GetRecipesResponse> {

    @SerializedName("recipes") private List<Recipe> recipes;

    public List<Recipe> getRecipes() {
        return getData().recipes;
    }
}
