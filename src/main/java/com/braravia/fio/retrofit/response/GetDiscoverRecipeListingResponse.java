/*
 * Response mapping recipe_listing to a list of discover recipe listings, returned from the
 * getData() object without filtering.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.DiscoverRecipeListing;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDiscoverRecipeListingResponse extends ServerResponse<GetDiscoverRecipeListingResponse> {

    @SerializedName("recipe_listing") private List<DiscoverRecipeListing> recipeListings;

    public List<DiscoverRecipeListing> getRecipeListings() {
        return getData().recipeListings;
    }
}
