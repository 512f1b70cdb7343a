/*
 * Response with one program under the key program, read from the getData() object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Program;
import com.google.gson.annotations.SerializedName;

public class GetProgramResponse extends ServerResponse<GetProgramResponse> {

    @SerializedName("program") private Program program;

    public Program getProgram() {
        return getData().program;
    }
}
