/*
 * Gson model mapping the JSON "results" array to a list of AlgoliaResponse objects typed to
 * Workout.
 */
package com.braravia.fio.model;

import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlgoliaMultipleQueryResults {
    @SerializedName("results")
    List<AlgoliaResponse<Workout>> workoutResults;
}
