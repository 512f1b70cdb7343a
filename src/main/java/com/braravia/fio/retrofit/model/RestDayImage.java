package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the picture shown for a rest day.
 */
public class RestDayImage {

    @SerializedName("id")
    private int id;
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Null when the response has no "image_url" key.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}
