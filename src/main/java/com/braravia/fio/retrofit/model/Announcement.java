/*
 * Carries one announcement as Gson parses it; the id is read but not exposed, and the other fields
 * are returned exactly as received.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one announcement page; the content is HTML.
 */
public class Announcement {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("content_html")
    private String contentHtml;
    @SerializedName("image_url")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    /**
     * Raw HTML as sent by the server; turning it into displayable text is left to the caller.
     */
    public String getContentHtml() {
        return contentHtml;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
