/*
 * Request body for one body measurement entry: weight, body fat and height as doubles, plus an
 * image URL, each under its snake_case JSON key.
 */
package com.braravia.fio.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class ProgressRequest {

    @SerializedName("weight") private double weight;
    @SerializedName("body_fat") private double bodyFat;
    @SerializedName("image_url") private String imageUrl;
    @SerializedName("height") private double height;

    /**
     * Arguments come in the order weight, body fat, image URL, height, and are stored without
     * validation.
     */
    public ProgressRequest(double weight, double bodyFat, String imageUrl, double height) {
        this.weight = weight;
        this.bodyFat = bodyFat;
        this.imageUrl = imageUrl;
        this.height = height;
    }
}
