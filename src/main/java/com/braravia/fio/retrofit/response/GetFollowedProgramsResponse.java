/*
 * Response with the list under followed_programs, returned from the getData() object; each entry
 * is a followed program model.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.FollowedProgram;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFollowedProgramsResponse extends ServerResponse<GetFollowedProgramsResponse> {

    @SerializedName("followed_programs") private List<FollowedProgram> followedPrograms;

    public List<FollowedProgram> getFollowedPrograms() {
        return getData().followedPrograms;
    }
}
