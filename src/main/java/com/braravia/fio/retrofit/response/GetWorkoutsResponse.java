/*
 * Carries the workouts array as Workout objects; ApiInterface returns this type for the workout,
 * workout-listing/{listing} and workout/level/{category} endpoints.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWorkoutsResponse extends ServerResponse<GetWorkoutsResponse>{
    @SerializedName("workouts")
    private List<Workout> workoutListings;

    public List<Workout> getWorkoutListings() {
        return getData().workoutListings;
    }
}
