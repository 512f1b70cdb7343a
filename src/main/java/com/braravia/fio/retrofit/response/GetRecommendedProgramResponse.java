/*
 * Response reading the array under the key result as an ArrayList of programs, returned from the
 * getData() object as is.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Program;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetRecommendedProgramResponse extends ServerResponse<GetRecommendedProgramResponse> {
    @SerializedName("result") private ArrayList<Program> programList;

    public ArrayList<Program> getProgramList() {
        return getData().programList;
    }
}
