package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a tag listed on a recipe: a title and an image URL read from img_url.
 */
public class Tag {

    @SerializedName("title")
    private String title;
    @SerializedName("img_url")
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imgUrl;
    }

}
