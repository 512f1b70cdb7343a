/*
 * Request body with one followed program id, serialized under program_id rather than the
 * user_program_id key used by the start and complete bodies.
 */
package com.braravia.fio.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class ProgramWorkoutRestartRequest {

    @SerializedName("program_id")
    int followedProgramId;

    public ProgramWorkoutRestartRequest(final int followedProgramId) {
        this.followedProgramId = followedProgramId;
    }
}
