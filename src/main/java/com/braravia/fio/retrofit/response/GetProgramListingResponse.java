/*
 * Response mapping program_listing to a list of program listings, returned unchanged from the
 * getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.ProgramListing;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProgramListingResponse extends ServerResponse<GetProgramListingResponse> {

    @SerializedName("program_listing") private List<ProgramListing> programListings;

    public List<ProgramListing> getProgramListings() {
        return getData().programListings;
    }
}
