/*
 * Response mapping the key workouts to a list of workouts, returned from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRecentWorkoutsResponse extends ServerResponse<GetRecentWorkoutsResponse> {
    @SerializedName("workouts") private List<Workout> workoutListings;
    public List<Workout> getWorkoutListings(){
        return getData().workoutListings;
    }
}
