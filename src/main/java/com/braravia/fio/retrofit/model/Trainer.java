package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a trainer shown on classes, programs and mind items.
 */
public class Trainer {

    @SerializedName("id")
    private int id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("image_url")
    private String imageUrl;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The last name is appended only when present, so a trainer known by one name has no trailing
     * space.
     */
    public String getFullName() {
        if (lastName == null || lastName.isEmpty()) {
            return firstName;
        }
        // For example, "A" and "B" give "A B". A last name made only of spaces is not empty, so it
        // is appended along with the joining space.
        return firstName + " " + lastName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
