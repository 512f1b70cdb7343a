/*
 * Checks the home tab: the banner for the program of the day, the Fio Life section, and the prompt
 * to find a program or, once one is followed, its card. It also checks where those taps lead. The
 * tests sign in through ContentSteps, tap texts and follow the activity each tap starts.
 * ContentSteps.launch starts the app again to check the state that remains. The last test ends the
 * session on the server and checks that the app returns to the landing page.
 */
package com.braravia.fio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.MainActivity;
import com.braravia.fio.ProgramWorkoutDetailActivity;
import com.braravia.fio.R;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.braravia.fio.activity.program.GettingStartedActivity;
import com.braravia.fio.activity.program.ProgramDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The home tab: today's banner from the server (the program of the day), the Fio Life section, the
 * program card or the prompt to find one, and where their taps lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Test
    public void homeShowsTodaysProgramFioLifeAndThePromptToFindAProgram() {
        Activity home = ContentSteps.signIn("home");

        // The banner shows the program of the day and its day title.
        ContentSteps.find(home, "Day 3: Core Foundations");
        assertTrue(ContentSteps.shows(home, "21-Day Kickstart"));
        // Fio Life: the testimonials the server sends, and the invitation to record one's own.
        assertTrue(ContentSteps.shows(home, "Priya S."));
        assertTrue(ContentSteps.shows(home, "Show us your Fio life"));
        // No program followed yet: the prompt to find one instead of a program card.
        assertTrue(ContentSteps.shows(home, "Find your program"));
        // The program card stays hidden until a program is followed.
        assertEquals(android.view.View.GONE, home.findViewById(R.id.ppcw_main).getVisibility());
    }

    @Test
    public void gettingStartedLeadsToProgramsAndToRecipes() {
        Activity home = ContentSteps.signIn("getstarted");

        ContentSteps.tap(home, "Find your program");
        Activity gettingStarted = AppHost.follow(home);
        assertEquals(GettingStartedActivity.class, gettingStarted.getClass());
        ContentSteps.tap(gettingStarted, "Browse programs");
        Activity programs = AppHost.follow(gettingStarted);
        // Choosing to browse programs finishes the getting-started screen.
        assertTrue(gettingStarted.isFinishing());
        ContentSteps.find(programs, "Start here");
        assertTrue(ContentSteps.shows(programs, "All programs"));

        // The getting-started screen has finished, so it is opened again from home for the recipes
        // path.
        ContentSteps.tap(home, "Find your program");
        gettingStarted = AppHost.follow(home);
        ContentSteps.tap(gettingStarted, "Browse recipes");
        Activity recipes = AppHost.follow(gettingStarted);
        ContentSteps.find(recipes, "Overnight Oats");
        assertTrue(ContentSteps.shows(recipes, "Breakfast"));
    }

    @Test
    public void bannerOpensTheProgramOfTheDayThenItsWorkoutOnceFollowed() {
        Activity home = ContentSteps.signIn("banner");

        ContentSteps.tap(home, "Body");
        // Before a program is followed, the banner offers "Go to program", which opens the
        // program's detail screen.
        ContentSteps.tap(home, "Go to program");
        Activity detail = AppHost.follow(home);
        assertEquals(ProgramDetailActivity.class, detail.getClass());
        assertTrue(ContentSteps.shows(detail, "21-Day Kickstart"));
        ContentSteps.tap(detail, "Follow program");
        // "Let's go" confirms following the program.
        ContentSteps.tapDialog(detail, "Let's go");

        // The next start: the followed program has its card, and the banner opens today's workout.
        home = ContentSteps.launch();
        assertEquals(MainActivity.class, home.getClass());
        // The card of the followed program shows "Not started".
        ContentSteps.find(home, "Not started");
        ContentSteps.tap(home, "Body");
        // Once a program is followed, the banner's action becomes "Start workout" and opens
        // today's workout.
        ContentSteps.tap(home, "Start workout");
        Activity workout = AppHost.follow(home);
        assertEquals(ProgramWorkoutDetailActivity.class, workout.getClass());
        assertTrue(ContentSteps.shows(workout, "Core Foundations"));

        // Tapping the program card opens the followed program's detail screen.
        ContentSteps.tap(home.findViewById(R.id.ppcw_main));
        Activity program = AppHost.follow(home);
        assertEquals(ProgramDetailActivity.class, program.getClass());
        assertTrue(ContentSteps.shows(program, "21-Day Kickstart"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheUserToTheLandingPage() throws IOException {
        ContentSteps.signIn("ended");
        // The account is deleted on another device.
        ContentSteps.api("2").postUserDelete(SessionSingleton.instance().getBearerToken()).execute();

        Activity home = ContentSteps.launch();
        // On launch, a dialog reports the ended session, and OK leads to the landing page.
        ContentSteps.tapDialog(home, "OK");
        assertEquals(LandingPageActivity.class, AppHost.follow(home).getClass());
        // A later launch goes straight to the landing page, so the ended session is not kept.
        assertEquals(LandingPageActivity.class, AppHost.launch().getClass());
    }
}
