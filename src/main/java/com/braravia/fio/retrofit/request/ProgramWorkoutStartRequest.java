/*
 * Request body pairing a followed program id, under user_program_id, with a program workout id;
 * its JSON shape matches the completion body.
 */
package com.braravia.fio.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class ProgramWorkoutStartRequest {

    @SerializedName("user_program_id")
    int followedProgramId;

    @SerializedName("program_workout_id")
    int programWorkoutId;

    public ProgramWorkoutStartRequest(final int followedProgramId,
                                      final int programWorkoutId) {
        this.followedProgramId = followedProgramId;
        this.programWorkoutId = programWorkoutId;
    }
}
