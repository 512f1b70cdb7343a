/*
 * Gson model of one progress entry: weight and body fat as strings, an image URL, and an update
 * time that is parsed into a Date on demand.
 */
package com.braravia.fio.retrofit.model;

import com.braravia.fio.helper.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Progress {

    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("weight")
    private String weight;
    @SerializedName("body_fat")
    private String bodyFat;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("updated_at")
    private String updatedAt;

    public int getId(){
        return id;
    }

    public int getUserId(){
        return userId;
    }

    public String getWeight(){
        return weight;
    }

    public String getBodyFat(){
        return bodyFat;
    }

    public String getImageUrl(){
        return imageUrl;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    public Date getUpdatedAtDate() { return DateTimeUtil.strTimeToDate(updatedAt); }

    /**
     * Copies all six fields. They are ints and immutable strings, and the class has no setters, so
     * the copy and the source cannot affect each other.
     */
    public Progress(Progress src){
        this.id = src.id;
        this.userId = src.userId;
        this.weight = src.weight;
        this.bodyFat = src.bodyFat;
        this.imageUrl = src.imageUrl;
        this.updatedAt = src.updatedAt;
    }

}
