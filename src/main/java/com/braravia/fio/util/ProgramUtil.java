/*
 * Answers progress questions by matching ids between a Program, its ProgramWorkouts and the
 * FollowedProgram list held in SessionSingleton. Each lookup is a linear scan, and the first match
 * wins. scheduleReminder sets exact alarms that fire shortly before a program workout starts. It
 * marks the workout as pending in UpcomingProgramWorkoutReceiver, so a repeat request shows the
 * confirmation again without setting new alarms.
 */
package com.braravia.fio.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.braravia.fio.R;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.receiver.UpcomingProgramWorkoutReceiver;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.WorkoutProgress;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ProgramUtil {

    /**
     * Returns the workout for the first incomplete progress entry, in list order. It returns null
     * when the program is not followed, when every entry is complete, or when the entry's id is
     * not among the program's workouts. The progress list is not null-checked here, so it must be
     * non-null.
     */
    public static ProgramWorkout getNextFollowedProgramWorkout(Program program) {
        FollowedProgram followedProgram = getFollowedProgram(program);
        if (followedProgram == null) {
            return null;
        }

        for (WorkoutProgress workoutProgress : followedProgram.getWorkoutProgressList()) {
            if (!workoutProgress.isComplete()) {
                return getProgramWorkoutWithId(program, workoutProgress.getProgramWorkoutId());
            }
        }

        return null;
    }

    public static ProgramWorkout getProgramWorkoutWithId(Program program, int programWorkoutId) {
        List<ProgramWorkout> list =  program.getProgramWorkouts();

        // A program with no workout list gives null rather than failing in the loop.
        if (program.getProgramWorkouts() == null) {
            return null;
        }

        for (ProgramWorkout programWorkout : list) {
            if (programWorkout.getId() == programWorkoutId) {
                return programWorkout;
            }
        }

        return null;
    }

    /**
     * Searches every followed program, not only the one that contains this workout. A null
     * workout, or no followed-program list, gives false.
     */
    public static boolean isProgramWorkoutCompleted(ProgramWorkout programWorkout) {
        if (programWorkout == null) {
            return false;
        }

        SessionSingleton sessionSingleton = SessionSingleton.instance();

        List<FollowedProgram> followedProgramList = sessionSingleton.getFollowedPrograms();
        if (followedProgramList == null) {
            return false;
        }
        for (FollowedProgram followedProgram : followedProgramList) {
            List<WorkoutProgress> workoutProgressList = followedProgram.getWorkoutProgressList();
            if (workoutProgressList == null) {
                continue;
            }
            for (WorkoutProgress workoutProgress : workoutProgressList) {
                if (workoutProgress == null) {
                    continue;
                }
                // completed if any progress entry for this workout is complete
                if (workoutProgress.getProgramWorkoutId() == programWorkout.getId()
                        && workoutProgress.isComplete()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Example: a workout with two progress entries, one of which has no start time, gives true.
     * False means either the workout has no entry at all or every entry has a start time.
     */
    public static boolean isStartTimeNull(ProgramWorkout programWorkout) {
        if (programWorkout == null) {
            return false;
        }

        SessionSingleton sessionSingleton = SessionSingleton.instance();

        List<FollowedProgram> followedProgramList = sessionSingleton.getFollowedPrograms();
        if (followedProgramList == null) {
            return false;
        }
        for (FollowedProgram followedProgram : followedProgramList) {
            List<WorkoutProgress> workoutProgressList = followedProgram.getWorkoutProgressList();
            if (workoutProgressList == null) {
                continue;
            }
            for (WorkoutProgress workoutProgress : workoutProgressList) {
                if (workoutProgress == null) {
                    continue;
                }
                // true if any progress entry for this workout has no start time
                if (programWorkout.getId() == workoutProgress.getProgramWorkoutId()
                        && workoutProgress.getStartTime() == null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Unlike the two methods above, this does not null-check the followed-program list, so
     * SessionSingleton must already hold one.
     */
    public static FollowedProgram getFollowedProgram(Program program) {
        SessionSingleton sessionSingleton = SessionSingleton.instance();
        List<FollowedProgram> followedProgramList = sessionSingleton.getFollowedPrograms();
        for (FollowedProgram followedProgram : followedProgramList) {
            if (followedProgram.getProgramId() == program.getId()) {
                return followedProgram;
            }
        }
        return null;
    }

    /**
     * Gives the same answer as getFollowedProgram(program) != null.
     */
    public static boolean isProgramFollowed(Program program) {
        SessionSingleton sessionSingleton = SessionSingleton.instance();
        List<FollowedProgram> followedProgramList = sessionSingleton.getFollowedPrograms();
        for (FollowedProgram followedProgram : followedProgramList) {
            if (followedProgram.getProgramId() == program.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unfollowed program gives false, the same answer as a followed program that is not
     * complete.
     */
    public static boolean isProgramCompleted(Program program) {
        SessionSingleton sessionSingleton = SessionSingleton.instance();
        for (FollowedProgram followedProgram: sessionSingleton.getFollowedPrograms()) {
            if (followedProgram.getProgramId() == program.getId()) {
                return followedProgram.isComplete();
            }
        }
        return false;
    }

    public static boolean isProgramStarted(Program program) {
        FollowedProgram followedProgram = getFollowedProgram(program);
        if (followedProgram == null) {
            return false;
        }

        // A followed program with zero completed workout days does not count as started.
        return followedProgram.getCompletedWorkoutDays() > 0;
    }

    // fetch the next program workout after the given one that has a workout (skips rest days)
    public static ProgramWorkout getNextNonRestProgramWorkout(Program program, ProgramWorkout inputProgramWorkout) {
        // The found check runs before the id check, so the input workout itself is never returned.
        // Example: for workouts A, B (no workout) and C, input A skips B and returns C. If the
        // input is last or not in the list, the result is null.
        boolean found = false;

        for (ProgramWorkout programWorkout : program.getProgramWorkouts()) {
            if (found) {
                if (programWorkout.getWorkout() != null) {
                    return programWorkout;
                }
            }

            if (programWorkout.getId() == inputProgramWorkout.getId()) {
                // next one is the target program workout to check
                found = true;
            }
        }

        return null;
    }

    /**
     * Returns true after recording the pending mark and showing the confirmation. If the start is
     * one minute away or less, or already past, no alarm is set, but the mark is still recorded
     * and true is still returned.
     */
    public static boolean scheduleReminder(Context context, ProgramWorkout programWorkout) {
        Timber.d("scheduleReminder");
        if (programWorkout.getWorkout() == null) {
            Timber.e("scheduling for empty workout");
            return false;
        }

        // A workout already marked pending gets the same confirmation and false, and no alarm is
        // set again.
        if (UpcomingProgramWorkoutReceiver.hasPendingNotification(context, programWorkout)) {
            Timber.d("has pending notification");
            AlertUtil.show(context,
                    context.getString(R.string.reminder_set),
                    context.getString(R.string.will_let_you_know));
            return false;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, UpcomingProgramWorkoutReceiver.class);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        Calendar cal = Calendar.getInstance();
        // The publish start date must be non-null, as it is used here without a check.
        cal.setTime(programWorkout.getPublishStartDate());

        // Each alarm gets its own request code, and its PendingIntent is created after "timer" is
        // added, so each alarm carries its own extras.
        PendingIntent pendingIntent;

        // schedule alarms 1 and 5 minutes before the start if there is enough time left
        long distance = cal.getTimeInMillis() - nowCal.getTimeInMillis();
        // Example: with a start 10 minutes away, the distance of 600000 ms passes both checks, so
        // alarms fire 1 minute before (timer 1) and 5 minutes before (timer 5). With a start 3
        // minutes away, only the 1-minute alarm is set.
        if (distance > 60000L) {
            // more than 1 min to go
            cal.add(Calendar.MINUTE, -1);
            intent.putExtra("timer", 1);
            // The request codes are fixed and the Intent carries only "timer", so scheduling
            // another workout reuses these PendingIntents, and AlarmManager replaces the earlier
            // alarm.
            pendingIntent = createPendingIntent(context, intent, 100);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);

            // Resets to the start time so the 5-minute offset is counted from the start, not from
            // the start minus one minute.
            cal.setTime(programWorkout.getPublishStartDate());
        }

        if (distance > 300000L) {
            // more than 5 min to go
            cal.add(Calendar.MINUTE, -5);
            intent.putExtra("timer", 5);
            pendingIntent = createPendingIntent(context, intent, 105);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);

            cal.setTime(programWorkout.getPublishStartDate());
        }

        // remember that a notification is pending for this workout
        UpcomingProgramWorkoutReceiver.setPendingNotification(context, programWorkout);

        AlertUtil.show(context,
                context.getString(R.string.reminder_set),
                context.getString(R.string.will_let_you_know));

        return true;
    }

    /**
     * From Android 12 (API S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
     * added there. In both branches FLAG_UPDATE_CURRENT gives an existing PendingIntent with the
     * same request code the new extras.
     */
    private static PendingIntent createPendingIntent(Context context, Intent intent, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // noinspection WrongConstant
            return PendingIntent.getBroadcast(context, requestCode, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public static void promptFollowProgram(Context context, DialogInterface.OnClickListener listener) {
        // Passes the caller's listener with the follow label, and null with the cancel label.
        AlertUtil.show(context,
                context.getString(R.string.program_prompt_follow_title),
                context.getString(R.string.follow),
                listener,
                context.getString(R.string.cancel),
                null);
    }

}
