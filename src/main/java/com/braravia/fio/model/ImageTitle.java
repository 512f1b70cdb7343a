/*
 * Read-only Gson model holding an image URL and title parsed from the image_url and title keys.
 */
package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

public class ImageTitle {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
