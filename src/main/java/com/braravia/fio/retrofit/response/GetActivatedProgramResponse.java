/*
 * Response exposing the one program sent under the key activated_program, read from the getData()
 * object.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Program;
import com.google.gson.annotations.SerializedName;

public class GetActivatedProgramResponse extends ServerResponse<GetActivatedProgramResponse> {

    @SerializedName("activated_program") private Program program;

    public Program getProgram() {
        return getData().program;
    }
}
