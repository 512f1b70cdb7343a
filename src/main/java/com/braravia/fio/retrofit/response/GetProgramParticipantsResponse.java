/*
 * Response with one participant count under total_participants, read from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetProgramParticipantsResponse extends ServerResponse<GetProgramParticipantsResponse> {

    @SerializedName("total_participants") private int totalParticipants;

    public int getTotalParticipants() {
        return getData().totalParticipants;
    }
}
