/*
 * Drives a program's detail page by its visible texts. Accounts come from ContentSteps.account;
 * judging by what the tests then find, its last two arguments set a followed program id and the
 * number of days done in it. Sign-in and openProgram reach the page by title. Each tap is checked
 * on screen and then on the server through followed(id), which gives the user's follow record for
 * a program or null. From the ids used here, Strong Foundations (14 days) is program 2, Yoga
 * Journey is 3 and the premium HIIT Shred is 4.
 */
package com.braravia.fio.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.activity.onboarding.PitchSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A program's page: follow, unfollow, resume today's workout, restart a finished program, its participants, and
 * the premium rules (premium programs, and days after the seventh for a non-premium user).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramDetailActivityTest {

    @Test
    public void followThenUnfollowAProgram() {
        Activity detail = ContentSteps.openProgram(ContentSteps.signIn("follow"), "Strong Foundations");

        ContentSteps.tap(detail, "Follow program");
        assertTrue(ContentSteps.dialogText(detail).contains("You joined the program!"));
        ContentSteps.tapDialog(detail, "Let's go");
        ContentSteps.find(detail, "Active");
        assertTrue(ContentSteps.shows(detail, "Start program"));
        assertTrue(ContentSteps.shows(detail, "Today's workout"));
        // A fresh follow starts with no completed days.
        assertEquals(0, ContentSteps.followed(2).getCompletedWorkoutDays());

        ContentSteps.tap(detail, "Unfollow");
        assertTrue(ContentSteps.dialogText(detail).contains("Unfollow program?"));
        ContentSteps.tapDialog(detail, "Proceed");
        ContentSteps.find(detail, "Follow program");
        // Null means the server no longer holds the follow.
        assertNull(ContentSteps.followed(2));
    }

    @Test
    public void participantsCountTheProgramsFollowers() {
        // A separate account follows program 3 first, so it has at least one participant before
        // this user opens it.
        ContentSteps.account("yogi", false, 3, 0);
        Activity detail = ContentSteps.openProgram(ContentSteps.signIn("participant"), "Yoga Journey");

        ContentSteps.find(detail, "Participants");
        // The expected count is read straight from the 1.1 participants endpoint, not from the
        // screen.
        int followers = ContentSteps.api("1.1").getProgramParticipants(3).blockingFirst().getTotalParticipants();
        assertTrue(followers >= 1);
        // The participants count sits in the third description slot of the page's workout
        // description widget.
        TextView count = detail.findViewById(R.id.swdw_program_detail).findViewById(R.id.tv_workout_description_third_description);
        assertEquals(String.valueOf(followers), count.getText().toString());
    }

    @Test
    public void resumeOpensTheNextWorkoutInThePlayer() {
        String email = ContentSteps.account("resume", false, 2, 2);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "Strong Foundations");

        // Two of the 14 days are done, so resume offers day 3.
        ContentSteps.find(detail, "2 of 14 days");
        ContentSteps.tap(detail, "Resume program");
        assertTrue(ContentSteps.dialogText(detail).contains("Continue with day 3: Bodyweight Strength 101?"));
        ContentSteps.tapDialog(detail, "Let's go");
        assertEquals(ProgramWorkoutVideoPlayerActivity.class, AppHost.follow(detail).getClass());
    }

    @Test
    public void restartAFinishedProgram() {
        // All 14 days are done, so the page shows the program as complete.
        String email = ContentSteps.account("restart", false, 2, 14);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "Strong Foundations");

        ContentSteps.find(detail, "Program complete!");
        ContentSteps.tap(detail, "Restart program");
        assertTrue(ContentSteps.dialogText(detail).contains("Restart program?"));
        ContentSteps.tapDialog(detail, "Proceed");
        ContentSteps.find(detail, "Start program");
        // Restarting adds one to the restart count and clears the completed days.
        assertEquals(1, ContentSteps.followed(2).getRestartCount());
        assertEquals(0, ContentSteps.followed(2).getCompletedWorkoutDays());
    }

    @Test
    public void aPremiumProgramAsksANonPremiumUserToUpgrade() {
        Activity detail = ContentSteps.openProgram(ContentSteps.signIn("notpremium"), "HIIT Shred");

        ContentSteps.tap(detail, "Follow program");
        assertTrue(ContentSteps.lockedDialogShows(detail));
        // No follow record exists for program 4 after the locked dialog.
        assertNull(ContentSteps.followed(4));
    }

    @Test
    public void aPremiumUserFollowsAPremiumProgram() {
        // A premium account that follows no program yet.
        String email = ContentSteps.account("premium", true, 0, 0);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "HIIT Shred");

        ContentSteps.tap(detail, "Follow program");
        ContentSteps.tapDialog(detail, "Let's go");
        ContentSteps.find(detail, "Start program");
        assertEquals(4, ContentSteps.followed(4).getProgramId());
    }

    @Test
    public void afterTheSeventhDayANonPremiumUserIsAskedToUpgrade() {
        // Seven days done puts the next day at 8, past the first week. A non-premium user is asked
        // to upgrade, and Go Premium leads to the sign-up pitch.
        String email = ContentSteps.account("week", false, 2, 7);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "Strong Foundations");

        ContentSteps.tap(detail, "Resume program");
        assertTrue(ContentSteps.dialogText(detail).contains("Go Premium to follow this program."));
        ContentSteps.tapDialog(detail, "Go Premium");
        assertEquals(PitchSignUpActivity.class, AppHost.follow(detail).getClass());
    }

    @Test
    public void afterTheSeventhDayAPremiumUserResumes() {
        String email = ContentSteps.account("weekpremium", true, 2, 7);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "Strong Foundations");

        ContentSteps.tap(detail, "Resume program");
        // With the same seven days done, a premium user is offered day 8.
        assertTrue(ContentSteps.dialogText(detail).contains("Continue with day 8: Core Foundations?"));
    }
}
