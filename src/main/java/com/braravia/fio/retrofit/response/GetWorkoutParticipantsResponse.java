/*
 * Exposes a workout's total_participants count, read through getData(); if the key is missing, the
 * int stays at its default of 0.
 */
package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetWorkoutParticipantsResponse extends ServerResponse<GetWorkoutParticipantsResponse> {

    @SerializedName("total_participants")
    private int totalParticipants;


    public int getTotalParticipants() {
        return getData().totalParticipants;
    }
}
