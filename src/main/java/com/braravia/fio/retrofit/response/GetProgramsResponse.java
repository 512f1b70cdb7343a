/*
 * Response with a list of programs under the key programs, returned unchanged from the getData()
 * object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Program;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProgramsResponse extends ServerResponse<GetProgramsResponse> {

    @SerializedName("programs") private List<Program> programs;

    public List<Program> getPrograms() {
        return getData().programs;
    }
}
