/*
 * Gson-mapped program with its trainers, workouts, meal recommendations and mind items, usable as
 * a card. The card subtitle is built from the duration and level name, and a click opens program
 * detail with this object. Besides the mapped fields it carries a global flag and a global
 * workout, which are set only through setters here and which toString leaves out. The trainer name
 * and image helpers reduce the trainer list to one display value.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;

import com.braravia.fio.R;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.model.MealRecommendation;
import com.braravia.fio.util.NavigationUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Program implements CardDisplayInterface {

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
    @SerializedName("level")
    private int level;
    @SerializedName("program_duration")
    private int programDuration;
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("publish_date")
    private String publishDate;
    @SerializedName("level_name")
    private String levelName;
    @SerializedName("trainers")
    private List<Trainer> trainers;
    @SerializedName("program_workouts")
    private List<ProgramWorkout> programWorkouts;
    @SerializedName("meal_recommendations")
    private List<MealRecommendation> mealRecommendations;
    @SerializedName("minds")
    private List<Mind> minds;

    private boolean isGlobal = false;
    private ProgramWorkout globalProgramWorkout;


    @Override
    public String toString() {
        // The debug text labels the object Model and covers only the mapped fields, not the global
        // flag or the global workout.
        return "Model{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", level=" + level +
                ", programDuration=" + programDuration +
                ", isFree=" + isFree +
                ", publishDate='" + publishDate + '\'' +
                ", levelName='" + levelName + '\'' +
                ", trainers=" + trainers +
                ", programWorkouts=" + programWorkouts +
                ", mealRecommendations=" + mealRecommendations +
                ", minds=" + minds +
                '}';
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

    public int getLevel() {
        return level;
    }

    public int getProgramDuration() {
        return programDuration;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getLevelName() {
        return levelName;
    }

    @Override
    public boolean isLocked() {
        return isFree == 0;
    }

    public List<MealRecommendation> getMealRecommendations() {
        return mealRecommendations;
    }

    public List<Trainer> getTrainers() {
        return trainers;
    }

    public List<ProgramWorkout> getProgramWorkouts() {
        return programWorkouts;
    }

    public List<Mind> getMinds() {
        return minds;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getCardTitle() {
        return title;
    }

    @Override
    public String getCardImageUrl() {
        return imageUrl;
    }

    @Override
    public String getCardSubtitle(Context context) {
        // The format string receives programDuration then levelName in that order, so its
        // placeholders must match an int followed by a string.
        return context.getString(R.string.program_card_subtitle, programDuration, levelName);
    }

    @Override
    public String getAlgoliaSubtitle(Context context) {
        // Search results show a fixed program label instead of the card subtitle.
        return context.getString(R.string.program);
    }

    @Override
    public String getCardDescription() {
        // Programs supply no card description, so card code must accept null here.
        return null;
    }

    @Override
    public void handleCardClicked(Context context) {
        NavigationUtil.routeToProgramDetailActivity(context, this);
    }

    /**
     * Returns a string resource id for the caller to resolve: premium when isFree is 0, free
     * otherwise.
     */
    public int getModeStringRes() {
        if (isLocked()) {
            return R.string.premium;
        }
        return R.string.free;
    }

    /**
     * A null list gives the dash text, one trainer gives that trainer's first name, several give
     * the multiple text, and an empty list gives an empty string.
     */
    public String getTrainerName(Context context) {

        if (trainers == null) {
            return context.getString(R.string.dash);
        }
        if (trainers.size() == 1) {
            return trainers.get(0).getFirstName();
        } else if (trainers.size() > 1) {
            return context.getString(R.string.multiple);
        } else {
            return "";
        }
    }

    /**
     * Only a single trainer yields an image URL; a null, empty or multi-trainer list gives null.
     */
    public String getTrainerImageUrl() {

        if (trainers == null) {
            return null;
        }
        if (trainers.size() == 1) {
            return trainers.get(0).getImageUrl();
        } else if (trainers.size() > 1) {
            return null;
        } else {
            return null;
        }
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }

    public boolean isGlobal() {
        return isGlobal;
    }

    public ProgramWorkout getGlobalProgramWorkout() {
        return globalProgramWorkout;
    }

    /**
     * Holds one workout tied to the global mode; nothing here links it to isGlobal, so callers set
     * both.
     */
    public void setGlobalProgramWorkout(ProgramWorkout globalProgramWorkout) {
        this.globalProgramWorkout = globalProgramWorkout;
    }
}
