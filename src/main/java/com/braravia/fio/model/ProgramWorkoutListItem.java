/*
 * One row in a program's workout list, tagged by type: a week header carrying only a week number,
 * a rest day header carrying a workout and its rest day, or a plain workout row. The private
 * constructor means rows are only made through the three factory methods. Those leave unused
 * fields at 0 or null, so callers should branch on getType before reading the week, workout or
 * rest day.
 */
package com.braravia.fio.model;

import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.RestDay;

public class ProgramWorkoutListItem {

    public static final int WEEK_HEADER = 0;
    public static final int REST_DAY_HEADER = 1;
    public static final int PROGRAM_WORKOUT = 2;

    private int type;
    private int week;
    private ProgramWorkout workout;
    private RestDay restDay;

    public static ProgramWorkoutListItem createWeekHeaderItem(int week) {
        return new ProgramWorkoutListItem(WEEK_HEADER, week, null, null);
    }

    public static ProgramWorkoutListItem createRestDayHeaderItem(ProgramWorkout workout, RestDay restDay) {
        return new ProgramWorkoutListItem(REST_DAY_HEADER, 0, workout, restDay);
    }

    public static ProgramWorkoutListItem createProgramWorkoutItem(ProgramWorkout workout) {
        return new ProgramWorkoutListItem(PROGRAM_WORKOUT, 0, workout, null);
    }

    private ProgramWorkoutListItem(int type, int week, ProgramWorkout workout, RestDay restDay) {
        this.type = type;
        this.week = week;
        this.workout = workout;
        this.restDay = restDay;
    }

    public int getType() {
        return type;
    }

    public int getWeek() {
        return week;
    }

    public ProgramWorkout getWorkout() {
        return workout;
    }

    public RestDay getRestDay() {
        return restDay;
    }

}
