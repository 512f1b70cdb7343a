/*
 * Holds one playlist track as Gson fills it from JSON by the serialized names; values are only
 * read back through getters, so nothing here changes a track after parsing.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one audio track of a playlist.
 */
public class Album {

    /**
     * Parsed from JSON but has no getter.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("stream_url")
    private String streamUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
