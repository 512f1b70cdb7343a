/*
 * Signs in through ContentSteps, opens the Strong Foundations program and drives its workout list.
 * Each test checks labels, dialogs and the followed program's completed-day count, read back
 * through ContentSteps.followed. The last test starts the list with no program in its intent and
 * expects it to finish during onCreate.
 */
package com.braravia.fio.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.ProgramWorkoutDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A program's workouts, day by day with its rest days: following from the list, and skipping a rest day to go
 * on with the next workout.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramWorkoutIndexActivityTest {

    @Test
    public void theListShowsEveryDayAndATapOffersToFollow() {
        Activity detail = ContentSteps.openProgram(ContentSteps.signIn("workouts"), "Strong Foundations");
        ContentSteps.find(detail, "Workouts");
        // The sub action of the workouts card strip opens the full list.
        ContentSteps.tap(detail.findViewById(com.braravia.fio.R.id.hcrw_program_detail_workouts)
                .findViewById(com.braravia.fio.R.id.b_horizontal_card_recycler_widget_sub_action));
        Activity workouts = AppHost.follow(detail);

        ContentSteps.find(workouts, "Day 1 | 30 mins");
        assertTrue(ContentSteps.shows(workouts, "Day 7: Active rest day"));
        assertTrue(ContentSteps.shows(workouts, "Day 13 | 20 mins"));
        assertTrue(ContentSteps.shows(workouts, "Day 14: Rest day"));
        // Before the user follows, the completion filters are not shown; they appear only after
        // the Follow dialog.
        assertFalse(ContentSteps.shows(workouts, "All (14)"));

        ContentSteps.tap(workouts, "Day 2 | 15 mins");
        assertTrue(ContentSteps.dialogText(workouts).contains("Follow this program?"));
        ContentSteps.tapDialog(workouts, "Follow");
        ContentSteps.find(workouts, "All (14)");
        assertTrue(ContentSteps.shows(workouts, "Incomplete (14)"));
        // Following from a day tap starts the program fresh: all 14 days are incomplete and zero
        // are completed.
        assertEquals(0, ContentSteps.followed(2).getCompletedWorkoutDays());
    }

    @Test
    public void aRestDayIsSkippedOnlyWhenTheUserSaysSo() {
        // followed(2) reads back 6 completed days before any skip, matching the last argument
        // given here.
        String email = ContentSteps.account("rest", false, 2, 6);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "Strong Foundations");
        ContentSteps.find(detail, "Today is a rest day");
        ContentSteps.tap(detail, "Select another workout");
        Activity workouts = AppHost.follow(detail);
        // 14 days minus the 6 completed leaves 8 incomplete.
        ContentSteps.find(workouts, "Incomplete (8)");

        ContentSteps.tap(workouts, "Day 8 | 30 mins");
        assertTrue(ContentSteps.dialogText(workouts).contains("Skip rest day?"));
        ContentSteps.tapDialog(workouts, "Cancel");
        // Cancel leaves the count unchanged at 6.
        assertEquals(6, ContentSteps.followed(2).getCompletedWorkoutDays());

        ContentSteps.tap(workouts, "Day 8 | 30 mins");
        ContentSteps.tapDialog(workouts, "OK");
        Activity workout = AppHost.follow(workouts);
        assertEquals(ProgramWorkoutDetailActivity.class, workout.getClass());
        assertTrue(ContentSteps.shows(workout, "Core Foundations"));
        // OK counts the rest day as done, taking 6 to 7, and opens the tapped day's workout
        // detail.
        assertEquals(7, ContentSteps.followed(2).getCompletedWorkoutDays());
    }

    @Test
    public void withoutAProgramTheScreenClosesInsteadOfCrashing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramWorkoutIndexActivity.class);
        // A finish in onCreate ends the activity there, as the platform skips its start and resume.
        Activity workouts = Robolectric.buildActivity(ProgramWorkoutIndexActivity.class, intent).create().get();
        // Only create is run, so isFinishing being true shows that the screen ended itself instead
        // of throwing on the missing program.
        assertTrue(workouts.isFinishing());
    }
}
