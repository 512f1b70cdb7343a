/*
 * Gson-mapped titled group of programs that can also be assembled in code. The title and program
 * setters let a listing be built or edited locally. isCustom has no @SerializedName and stays
 * false until setIsCustom changes it.
 */
package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramListing {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("programs")
    private List<Program> programs;

    private boolean isCustom = false;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public boolean getIsCustom() {
        return isCustom;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the given list reference as is, so the listing and the caller share the same list.
     */
    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public void setIsCustom(boolean isCustom){
        this.isCustom = isCustom;
    }
}
