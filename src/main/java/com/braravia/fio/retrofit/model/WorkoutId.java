/*
 * Request body that serializes a single workout id under the workout_id key.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class WorkoutId {

    @SerializedName("workout_id")
    private int workoutId;

    public WorkoutId(int workoutId) {
        this.workoutId = workoutId;
    }

}
