package com.braravia.fio.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled list of workouts; the id selects the listing when its further pages are requested.
 */
public class WorkoutListing {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("workouts")
    private List<Workout> workouts;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null when the JSON lacks "workouts"; an empty array gives an empty list.
     */
    public List<Workout> getWorkouts() {
        return workouts;
    }
}
