/*
 * Holds a workout id and start time, taken from a ProgramWorkout or passed directly; stored as
 * JSON, it marks which workout already has a pending notification.
 */
package com.braravia.fio.model;

import com.braravia.fio.retrofit.model.ProgramWorkout;

import java.util.Date;

public class UpcomingProgramWorkoutNotification {
    private int id;
    private Date startTime;

    public UpcomingProgramWorkoutNotification(ProgramWorkout programWorkout) {
        this.id = programWorkout.getId();
        this.startTime = programWorkout.getPublishStartDate();
    }

    public UpcomingProgramWorkoutNotification(int id, Date startTime) {
        this.id = id;
        this.startTime = startTime;
    }

    public int getId() {
        return id;
    }

    public Date getStartTime() {
        return startTime;
    }
}
