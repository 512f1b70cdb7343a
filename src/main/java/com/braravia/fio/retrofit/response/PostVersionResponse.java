/*
 * Carries the VersionItem that the version/check call returns, kept in this instance's own field
 * with a getter and setter instead of going through getData().
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.model.VersionItem;
import com.google.gson.annotations.SerializedName;

public class PostVersionResponse extends ServerResponse<PostVersionResponse> {
    @SerializedName("version")
    private VersionItem version;

    public VersionItem getVersion() {
        return version;
    }

    public void setVersion(VersionItem version) {
        this.version = version;
    }
}
