package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of the Fio Life gallery on the home screen.
 */
public class FioLifeImage {

    @SerializedName("id")
    private int id;
    /**
     * A key that does not match the server's JSON leaves imageUrl null.
     */
    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
