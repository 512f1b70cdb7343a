/*
 * Gson-mapped record of a user following a program. It holds the program, its start time, 0/1
 * integer flags and one progress entry per workout day. The day counts and the percentage all come
 * from the progress list, and the status strings build on those counts, so the list must be
 * present before any of them is called. checkRestDayValidation compares the start time with the
 * current time in hours.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;

import com.braravia.fio.R;
import com.braravia.fio.helper.DateTimeUtil;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FollowedProgram {

    @SerializedName("id")
    private int id;
    @SerializedName("program_id")
    private int programId;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("removed_at")
    private String removedAt;
    @SerializedName("restart_count")
    private int restartCount;

    @SerializedName("is_complete")
    private int isComplete;

    @SerializedName("program")
    private Program program;

    @SerializedName("workout_progress")
    private List<WorkoutProgress> workoutProgressList;


    public int getId() {
        return id;
    }

    public int getProgramId() {
        return programId;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public String getRemovedAt() {
        return removedAt;
    }

    public int getRestartCount() {
        return restartCount;
    }

    public List<WorkoutProgress> getWorkoutProgressList() {
        return workoutProgressList;
    }

    public Program getProgram() {
        return program;
    }

    /**
     * Only the value 1 counts as active; 0 or any other value reads as paused in getStatus.
     */
    public boolean isActive() {
        return isActive == 1 ? true : false;
    }

    public boolean isComplete() {
        return isComplete == 1 ? true : false;
    }

    /**
     * Counts every progress entry, complete or not, as one workout day.
     */
    public int getTotalWorkoutDays() {
        return workoutProgressList.size();
    }

    public int getCompletedWorkoutDays() {
       int count = 0;
       for (WorkoutProgress workoutProgress : workoutProgressList ){
           if (workoutProgress.isComplete()){
               count++;
           }
       }
       return count;
    }

    /**
     * Returns only the hours past the last whole day since the start time, e.g. 2 days 5 hours
     * elapsed gives 5. If either parse fails the exception is printed and 0 is returned.
     */
    public long checkRestDayValidation() {
        long hours = 0;

        // Both strings must match the pattern below; a mismatch makes parse throw, and the method
        // then returns 0.
        String Todaysdate = DateTimeUtil.getDateTimeString();
        String startTime = DateTimeUtil.getStartTime(getStartTime());
        Date date1 = null, date2 = null;
        // The pattern stops at minutes, so the comparison has minute precision.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            //Dates to compare
            String CurrentDate = Todaysdate;
            date1 = df.parse(CurrentDate);
            String date2Time = startTime;
            date2 = df.parse(date2Time);
        } catch (ParseException exception) {

            exception.printStackTrace();

        }
        if (date1 == null || date2 == null) {
            return hours;
        }

        //Calculate time difference
        //in milliseconds
        long difference = date1.getTime() - date2.getTime();

        // Drop whole days, keep only the remaining hours
        long days = TimeUnit.MILLISECONDS.toDays(difference);
        // Worked example: 53 hours elapsed gives 2 days, which leaves 5 hours, so 5 is returned. A
        // start time in the future gives a negative difference, and because the conversions
        // truncate toward zero the result is then zero or negative.
        difference -= TimeUnit.DAYS.toMillis(days);
        hours = TimeUnit.MILLISECONDS.toHours(difference);
        return hours;
    }

    public String getStatus(Context context) {
        return isActive() ? context.getString(R.string.program_detail_workout_status_active) : context.getString(R.string.program_detail_workout_status_paused);
    }

    public String getProgressStatus(Context context) {

        // Zero completed days shows the not-started text even when the list has entries.
        if (getCompletedWorkoutDays() == 0) {
            return context.getString(R.string.program_detail_workout_progress_not_started);
        } else {
            return context.getString(R.string.program_detail_workout_progress, getCompletedWorkoutDays(), getTotalWorkoutDays());
        }

    }

    /**
     * Gives a ratio from 0 to 1, not a percent, e.g. 3 of 12 days gives 0.25. An empty list
     * divides zero by zero and gives NaN.
     */
    public float getProgressPercentage() {
        return (float) getCompletedWorkoutDays() / (float) getTotalWorkoutDays();
    }
}
