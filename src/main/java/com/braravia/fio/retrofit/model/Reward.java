/*
 * Carries one challenge reward as Gson parses it: title, subtitle and image URL through getters,
 * with the id read from JSON but kept private.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the reward attached to a challenge.
 */
public class Reward {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("image_url")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
