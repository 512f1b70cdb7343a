/*
 * Gson model of a program rest day with titles, description text and an optional image object.
 * getImage reduces that object to its URL and returns null when the image is absent.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class RestDay {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content_title")
    private String contentTitle;
    @SerializedName("content_description")
    private String contentDescription;
    @SerializedName("rest_day_image")
    private RestDayImage restDayImage;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public RestDayImage getRestDayImage() { return restDayImage; }

    public String getImage() { return (restDayImage != null) ? restDayImage.getImageUrl() : null; }

    public boolean isActiveRestDay(){
        return id == 1;
    }

}
