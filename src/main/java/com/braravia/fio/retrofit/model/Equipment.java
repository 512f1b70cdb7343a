/*
 * Gson-mapped equipment item holding only a title and an image URL, with no setters after parsing.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class Equipment {

    @SerializedName("title")
    private String title;
    @SerializedName("image_url")
    private String imageUrl;


    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
