/*
 * Response with a list of minds under mind_listing, returned unchanged from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Mind;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMindListingPaginatedResponse extends ServerResponse<GetMindListingPaginatedResponse> {

    @SerializedName("mind_listing") private List<Mind> mindListing;

    public List<Mind> getMindListing() {
        return getData().mindListing;
    }
}
