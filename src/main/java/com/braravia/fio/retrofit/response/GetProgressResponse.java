/*
 * Response with a list of progress entries read from the getData() object; getLatestProgress
 * treats the first entry as the latest.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Progress;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProgressResponse extends ServerResponse<GetProgressResponse> {

    @SerializedName("progress") private List<Progress> progress;

    public List<Progress> getProgressList() {
        return getData().progress;
    }

    /**
     * Returns null on an empty list; the list itself must be present.
     */
    public Progress getLatestProgress() {
        if (getProgressList().size() > 0) {
            return getProgressList().get(0);
        } else {
            return null;
        }
    }
}
