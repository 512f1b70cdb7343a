/*
 * Gson model of one day in a program, holding either a workout or a rest day, and shown as a card
 * through CardDisplayInterface. The card text comes from the nested workout and the lock state
 * from the is_free flag. A publish window, parsed from two strings on each call, drives the timing
 * checks. Those checks pick what setupCountdownTextView and setupActionCard show. Each timing
 * method reads the clock on its own, so two calls in a row can fall on either side of a boundary.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;

import com.braravia.fio.R;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.CountdownTextView;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ProgramWorkout implements CardDisplayInterface {
    @SerializedName("id")
    private int id;
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("day")
    private int day;
    @SerializedName(value = "workout")
    private Workout workout;
    @SerializedName("rest_day")
    private RestDay restDay;
    @SerializedName("publish_date_time")
    private String publishDateTime;
    @SerializedName("publish_end_date_time")
    private String publishEndDateTime;

    @Override
    public int getId() { return id; }

    public int getIsFree() {
        return isFree;
    }

    public int getDay() {
        return day;
    }

    public Workout getWorkout() {
        return workout;
    }

    public RestDay getRestDay() { return restDay; }

    /**
     * Decided only by whether a rest_day object was present; the workout field is not checked.
     */
    public boolean isRestDay() { return getRestDay() != null; }

    @Override
    public boolean isLocked() {
        // Only 0 locks the card; any other value leaves it unlocked.
        return isFree == 0;
    }

    @Override
    public String getCardTitle() {
        // Empty text rather than null when the day has no workout, for example on a rest day.
        return (workout != null) ? workout.getCardTitle() : "";
    }

    @Override
    public String getCardImageUrl() {
        return (workout != null) ? workout.getCardImageUrl() : "";
    }

    @Override
    public String getCardSubtitle(Context context) {
        if (workout != null){
            // A zero duration gives a single space rather than empty text; otherwise, for day 3
            // and a 45-minute workout, the format string receives 3 and 45.
            if (workout.getDurationMins() == 0){
                return " ";
            }
            else{
                return context.getString(R.string.program_workout_card_subtitle, day, workout.getDurationMins());
            }
        }
        else{
            return "";
        }
    }

    @Override
    public void handleCardClicked(Context context) {

    }

    @Override
    public String getAlgoliaSubtitle(Context context) {
        return null;
    }

    @Override
    public String getCardDescription() {
        return null;
    }

    public boolean isFree() {
        // Only the exact value 1 counts as free.
        if (isFree == 1) {
            return true;
        } else {
            return false;
        }
    }

    // date countdown below

    public Date getPublishStartDate() {
        // Parsed again on every call, so each timing method below re-parses the stored strings.
        return DateTimeUtil.strTimeToDate(publishDateTime);
    }

    public Date getPublishEndDateTime() {
        return DateTimeUtil.strTimeToDate(publishEndDateTime);
    }

    public Boolean isHappeningNow() {
        Date startDate = getPublishStartDate();
        Date endDate = getPublishEndDateTime();
        Date nowDate = new Date();

        // Both bounds are inclusive: at exactly the start or end instant this is true, while
        // isHappeningLater and hasHappened are both false.
        if (nowDate.compareTo(startDate) >= 0 && nowDate.compareTo(endDate) <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public long getTimeToStartInMillis() {
        Date nowDate = new Date();

        Date startDate = getPublishStartDate();

        // Positive while the start lies ahead and negative once it has passed; a start one minute
        // away gives about 60000.
        return (startDate.getTime() - nowDate.getTime());
    }

    public long getTimeToEndMillis() {
        Date nowDate = new Date();

        Date endDate = getPublishEndDateTime();

        return (endDate.getTime() - nowDate.getTime());
    }

    public Boolean isHappeningLater() {
        Date startDate = getPublishStartDate();
        Date nowDate = new Date();

        if (nowDate.compareTo(startDate) < 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean hasHappened() {
        Date endDate = getPublishEndDateTime();
        Date nowDate = new Date();

        if (nowDate.compareTo(endDate) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setupCountdownTextView(CountdownTextView countdownText) {
        Context context = countdownText.getContext();
        // Only a future start gets a live countdown. The else branch covers both a running and a
        // finished window, and it reads the workout's duration, so a workout must be present.
        if (this.isHappeningLater()) {
            countdownText.start(this.getTimeToStartInMillis());
            countdownText.setTextColor(context.getResources().getColor(R.color.cornFlowerBlue));
        } else {
            // Stops any running countdown and replaces it with a free or premium label joined to
            // the duration.
            String freeOrPremium = (this.isFree()) ? context.getString(R.string.free) : context.getString(R.string.premium);
            countdownText.stop();
            countdownText.setText(context.getString(R.string.program_workout_detail_subtitle_min,
                    freeOrPremium, workout.getDurationMins()));
            countdownText.setTextColor(context.getResources().getColor(R.color.dimGray));
        }
    }

    public void setupActionCard(ActionCardView actionCardView) {
        Context context = actionCardView.getContext();
        // Both branches enable the card; only the title differs, a reminder before the start and a
        // start action from then on.
        if (this.isHappeningLater()) {
            actionCardView.setEnabled(true);
            actionCardView.setTitle(context.getString(R.string.remind_me));
        } else {
            actionCardView.setEnabled(true);
            actionCardView.setTitle(context.getString(R.string.start_this_workout));
        }
    }

}
