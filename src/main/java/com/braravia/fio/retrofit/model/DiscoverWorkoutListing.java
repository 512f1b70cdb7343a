/*
 * Gson-mapped titled group of workouts that inherits its paging data from DiscoverPageable. The
 * fields are package-private, so code in this package can read them without the getters.
 */
package com.braravia.fio.retrofit.model;

import com.braravia.fio.retrofit.model.base.DiscoverPageable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscoverWorkoutListing extends DiscoverPageable {
    @SerializedName("title")
    String title;
    @SerializedName("workouts")
    ArrayList<Workout> workouts;

    public String getTitle() {
        return title;
    }

    public ArrayList<Workout> getWorkouts() {
        return workouts;
    }


}
