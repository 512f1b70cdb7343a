/*
 * Response mapping the JSON key workouts to a list of workout listings, which getWorkoutLevels
 * returns from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.DiscoverWorkoutListing;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllWorkoutLevelListingResponse extends ServerResponse<GetAllWorkoutLevelListingResponse> {

    @SerializedName("workouts") private List<DiscoverWorkoutListing> workoutLevels;

    public List<DiscoverWorkoutListing> getWorkoutLevels() {
        return getData().workoutLevels;
    }
}
