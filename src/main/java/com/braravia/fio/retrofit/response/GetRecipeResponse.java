/*
 * Response with one recipe under the key recipe, read from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Recipe;
import com.google.gson.annotations.SerializedName;

public class GetRecipeResponse extends ServerResponse<GetRecipeResponse> {

    @SerializedName("recipe") private Recipe recipe;

    public Recipe getRecipe() {
        return getData().recipe;
    }
}
