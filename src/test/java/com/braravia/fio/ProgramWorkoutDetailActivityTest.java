/*
 * Checks a program day's workout page reached two ways: from a program's detail through its
 * Today's workout entry, and from the home screen's Body action card. Both paths end by tapping
 * Start this workout and expecting ProgramWorkoutVideoPlayerActivity. The home path must first
 * pass a confirm dialog that names the day to continue.
 */
package com.braravia.fio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braravia.fio.activity.program.ProgramWorkoutVideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A program day's workout page: what it shows, and its start (the program of the day first asks to resume). */
@RunWith(RobolectricTestRunner.class)
public class ProgramWorkoutDetailActivityTest {

    @Test
    public void todaysWorkoutStartsFromItsPage() {
        String email = ContentSteps.account("dayworkout", false, 2, 0);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "Strong Foundations");
        ContentSteps.tap(detail, "Today's workout");
        Activity workout = AppHost.follow(detail);

        ContentSteps.find(workout, "Core Foundations");
        assertTrue(ContentSteps.shows(workout, "Basic | 30 mins"));
        assertTrue(ContentSteps.shows(workout, "Core"));
        ContentSteps.tap(workout, "Start this workout");
        assertEquals(ProgramWorkoutVideoPlayerActivity.class, AppHost.follow(workout).getClass());
    }

    @Test
    public void theProgramOfTheDayAsksToResumeItFirst() {
        String email = ContentSteps.account("daily", false, 1, 0);
        Activity home = ContentSteps.signInAs(email);
        // Finding this text first makes sure the home screen has its program data loaded before
        // the Body tab is tapped.
        ContentSteps.find(home, "Not started");
        ContentSteps.tap(home, "Body");
        ContentSteps.tap(home.findViewById(R.id.main_action_card));
        Activity workout = AppHost.follow(home);

        ContentSteps.tap(workout, "Start this workout");
        // The day number and workout title come from the server's data for this account, so
        // changing the account setup above changes this expected string.
        assertTrue(ContentSteps.dialogText(workout).contains("Continue with day 3: Core Foundations?"));
        ContentSteps.tapDialog(workout, "Let's go");
        assertEquals(ProgramWorkoutVideoPlayerActivity.class, AppHost.follow(workout).getClass());
    }
}
