/*
 * Maps the listings array of a server reply to WorkoutListing objects.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.WorkoutListing;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWorkoutListingResponse extends ServerResponse<GetWorkoutListingResponse>{
    @SerializedName("listings")
    private List<WorkoutListing> workoutListings;

    /**
     * Reads the list from the instance that getData() returns, not from this object's own field.
     */
    public List<WorkoutListing> getWorkoutListings() {
        return getData().workoutListings;
    }
}
