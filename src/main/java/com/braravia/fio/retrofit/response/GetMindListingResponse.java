/*
 * Response grouping minds into four lists keyed watch, wallpaper, reflection and read, each with
 * its own getter that reads the matching list from the getData() object. The lists are mapped
 * independently, so a key missing from the JSON affects only its own getter.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Mind;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMindListingResponse extends ServerResponse<GetMindListingResponse> {

    @SerializedName("watch") private List<Mind> watch;
    @SerializedName("wallpaper") private List<Mind> wallpaper;
    @SerializedName("reflection") private List<Mind> reflection;
    @SerializedName("read") private List<Mind> read;

    public List<Mind> getWatch() {
        return getData().watch;
    }

    public List<Mind> getWallpaper() {
        return getData().wallpaper;
    }

    public List<Mind> getReflection() {
        return getData().reflection;
    }

    public List<Mind> getRead() {
        return getData().read;
    }

}
