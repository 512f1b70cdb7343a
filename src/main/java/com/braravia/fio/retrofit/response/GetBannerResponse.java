/*
 * Response for a home banner bundling articles, live streams, minds, a program, recipes and a
 * program workout. Every getter reads from the getData() object. The single-item getters return
 * the first entry of a list. The mind getters choose a morning or evening entry by the current
 * hour.
 */
package com.braravia.fio.retrofit.response;

import com.braravia.fio.retrofit.model.Article;
import com.braravia.fio.retrofit.model.LiveStream;
import com.braravia.fio.retrofit.model.LiveStreams;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.Recipe;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

public class GetBannerResponse extends ServerResponse<GetBannerResponse> {

    @SerializedName("article") private List<Article> articles;
    @SerializedName("livestream") private LiveStreams liveStreams;
    @SerializedName("mind") private List<Mind> minds;
    @SerializedName("program") private Program program;
    @SerializedName("recipe") private List<Recipe> recipes;
    @SerializedName("program_workout") private ProgramWorkout programWorkout;


    public List<Recipe> getRecipes() {
        return getData().recipes;
    }

    public Recipe getRecipe() {
        // Only an empty list gives null; the list itself must be present.
        if (getData().recipes.size() == 0) {
            return null;
        } else {
            return getData().recipes.get(0);
        }
    }

    public List<Article> getArticles() {
        return getData().articles;
    }

    public Article getArticle() {
        if (getData().articles.size() == 0) {
            return null;
        } else {
            return getData().articles.get(0);
        }
    }

    /**
     * Delegates to the live stream holder, which must be present in the data.
     */
    public LiveStream getUpcomingLiveStream() {
        return getData().liveStreams.getUpcomingLiveStream();
    }

    public List<LiveStream> getPreviousLiveStreams() {
        return getData().liveStreams.getPreviousLiveStreams();
    }

    public List<Mind> getMinds() {
        return getData().minds;
    }

    public Program getProgram() {
        return getData().program;
    }

    public ProgramWorkout getProgramWorkout() {
        return getData().programWorkout;
    }

    public Mind getMorningMind() {
        if (getMinds() != null && getMinds().size() > 0) {
            return getMinds().get(0);
        } else {
            return null;
        }
    }

    /**
     * With two or more minds the second is the evening one; with exactly one, that mind serves
     * both morning and evening; with none or a null list the result is null.
     */
    public Mind getEveningMind() {
        if (getMinds() != null) {
            if (getMinds().size() > 1) {
                return getMinds().get(1);
            } else if (getMinds().size() == 1) {
                return getMinds().get(0);
            }
        }
        return null;
    }

    public Mind getBannerMind() {
        Calendar cal = Calendar.getInstance();
        // Evening runs from 18:00 through 04:59 on the device clock, so at 20:00 or 04:00 this
        // picks the evening mind, and at 05:00 or 17:59 the morning one.
        if (cal.get(Calendar.HOUR_OF_DAY) >= 18 || cal.get(Calendar.HOUR_OF_DAY) < 5) {
            return getEveningMind();
        } else {
            return getMorningMind();
        }
    }
}
