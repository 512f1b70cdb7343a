/*
 * Gson-mapped record of one workout's progress, exposing the server's 0/1 completion flag both raw
 * and as a boolean.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class WorkoutProgress {
    @SerializedName("id") private int id;
    @SerializedName("program_workout_id") private int programWorkoutId;
    @SerializedName("is_complete") private int isComplete;
    @SerializedName("start_time") private String startTime;

    public int getId() {
        return id;
    }

    public int getProgramWorkoutId() {
        return programWorkoutId;
    }

    public int getIsComplete() {
        return isComplete;
    }

    /**
     * Only the value 1 counts as complete; 0 or any other number reads as false.
     */
    public boolean isComplete() {
        return isComplete == 1;
    }

    public String getStartTime() {
        return startTime;
    }
}
