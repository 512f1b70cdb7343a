package com.braravia.fio.model;

import com.google.gson.annotations.SerializedName;

/**
 * One member testimonial of the Fio Life section: the quote, who said it and where from.
 */
public class FioLifeTestimony {

    @SerializedName("id")
    private int id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("description")
    private String description;
    @SerializedName("reviewer")
    private String reviewer;
    /**
     * The country is plain text as sent, not a CountryItem.
     */
    @SerializedName("country")
    private String country;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Each getter returns null when the server omits its key, because Gson leaves missing fields
     * unset.
     */
    public String getDescription() {
        return description;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getCountry() {
        return country;
    }
}
