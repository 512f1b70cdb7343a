/*
 * Wraps one Workout parsed from the workout key and returns it through the instance that getData()
 * yields.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Workout;
import com.google.gson.annotations.SerializedName;

public class GetWorkoutResponse extends ServerResponse<GetWorkoutResponse>{
    @SerializedName("workout")
    private Workout workout;

    public Workout getWorkout() {
        return getData().workout;
    }
}
