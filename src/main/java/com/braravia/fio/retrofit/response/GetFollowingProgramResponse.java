/*
 * Response with a single followed program under the key followed_program, rather than a list, read
 * from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.FollowedProgram;
import com.google.gson.annotations.SerializedName;

public class GetFollowingProgramResponse extends ServerResponse<GetFollowingProgramResponse> {

    @SerializedName("followed_program") private FollowedProgram followedProgram;

    public FollowedProgram getFollowedProgram() {
        return getData().followedProgram;
    }
}
