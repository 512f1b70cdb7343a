/*
 * Request body naming a followed program and one of its workouts; the followed program id goes out
 * under the key user_program_id.
 */
package com.braravia.fio.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class ProgramWorkoutCompleteRequest {

    @SerializedName("user_program_id")
    int followedProgramId;

    @SerializedName("program_workout_id")
    int programWorkoutId;

    /**
     * Both ids are stored exactly as given, with no range check.
     */
    public ProgramWorkoutCompleteRequest(final int followedProgramId,
                                         final int programWorkoutId) {
        this.followedProgramId = followedProgramId;
        this.programWorkoutId = programWorkoutId;
    }
}
