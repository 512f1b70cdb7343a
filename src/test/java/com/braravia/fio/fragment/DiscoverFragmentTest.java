/*
 * Signs in, opens the Discover tab and works through its listings, paging, where taps lead, and
 * search. The ContentSteps helpers find, tap and check text on screen and count backend requests.
 * Each test signs in with its own name. The search test relaunches the app to check what it keeps.
 */
package com.braravia.fio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.WorkoutDetailActivity;
import com.braravia.fio.activity.nutrition.MealRecommendationIndexActivity;
import com.braravia.fio.activity.nutrition.NutritionDetailActivity;
import com.braravia.fio.activity.program.ProgramDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Discover tab: its categories (programs, classes by level, recipes by meal, meal prep), the next pages of a
 * long list, and where a tap leads (premium items ask a non-premium user to upgrade).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void categoriesAndTheirTabsShowTheServersListings() {
        Activity home = ContentSteps.signIn("discover");
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);

        // Programs are the category shown first, with "Start here" and its programs.
        ContentSteps.find(home, "Start here");
        assertTrue(ContentSteps.shows(home, "21-Day Kickstart"));
        ContentSteps.tap(home, "Workout");
        ContentSteps.find(home, "Morning Yoga Flow");
        // Choosing the Intermediate level swaps the class list, so the first level's class goes
        // away.
        ContentSteps.tap(home, "Intermediate");
        ContentSteps.find(home, "Power Yoga");
        assertFalse(ContentSteps.shows(home, "Morning Yoga Flow"));
        ContentSteps.tap(home, "Recipe");
        ContentSteps.find(home, "Overnight Oats");
        ContentSteps.tap(home, "Dinner");
        ContentSteps.find(home, "Baked Salmon with Greens");
        ContentSteps.tap(home, "Meal Prep");
        ContentSteps.find(home, "Lose weight");
        assertTrue(ContentSteps.shows(home, "Build muscle"));
    }

    @Test
    public void theEndOfAClassOrRecipeListLoadsItsNextPageUntilAnEmptyOne() {
        Activity home = ContentSteps.signIn("paging");
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        RecyclerView list = home.findViewById(R.id.rl_discover_content);

        ContentSteps.tap(home, "Workout");
        ContentSteps.find(home, "Morning Yoga Flow");
        // The first page lacks the later class, so it can only show up after a scroll loads the
        // next page.
        assertFalse(ContentSteps.shows(home, "Walking Workout"));
        ContentSteps.scrollToEnd(list);
        ContentSteps.find(home, "Walking Workout");
        // Page 3 is empty: the list has ended, and more scrolling asks for nothing.
        ContentSteps.scrollToEnd(list);
        // After the empty page, the number of level 1 requests stays at 2.
        AppHost.waitFor(() -> ContentSteps.requests("GET v1.1 workout/level/1") == 2);
        // The pause gives any extra request time to go out before the count is checked again.
        ContentSteps.pause(300);
        ContentSteps.scrollToEnd(list);
        assertEquals(2, ContentSteps.requests("GET v1.1 workout/level/1"));
        // 12 items is the total of the pages that were loaded.
        assertEquals(12, list.getAdapter().getItemCount());

        ContentSteps.tap(home, "Recipe");
        ContentSteps.find(home, "Overnight Oats");
        // Recipes page the same way: a later recipe appears only after scrolling to the end.
        assertFalse(ContentSteps.shows(home, "Protein Bars"));
        ContentSteps.scrollToEnd(list);
        ContentSteps.find(home, "Protein Bars");
    }

    @Test
    public void aTapOpensTheItemAndPremiumItemsAskANonPremiumUserToUpgrade() {
        Activity home = ContentSteps.signIn("taps");
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);

        ContentSteps.tap(home, "21-Day Kickstart");
        assertEquals(ProgramDetailActivity.class, AppHost.follow(home).getClass());
        ContentSteps.tap(home, "Workout");
        ContentSteps.tap(home, "Morning Yoga Flow");
        assertEquals(WorkoutDetailActivity.class, AppHost.follow(home).getClass());
        ContentSteps.tap(home, "HIIT Basics");
        // A premium class opens the locked dialog instead of its detail screen, and Close
        // dismisses it.
        assertTrue(ContentSteps.lockedDialogShows(home));
        ContentSteps.tapDialog(home, "Close");

        ContentSteps.tap(home, "Recipe");
        ContentSteps.tap(home, "Overnight Oats");
        assertEquals(NutritionDetailActivity.class, AppHost.follow(home).getClass());
        ContentSteps.tap(home, "Berry Smoothie Bowl");
        // A premium recipe shows the same locked dialog.
        assertTrue(ContentSteps.lockedDialogShows(home));
        ContentSteps.tapDialog(home, "Close");

        ContentSteps.tap(home, "Meal Prep");
        ContentSteps.find(home, "Lose weight");
        ContentSteps.tap(home, "See all");
        // "See all" under Meal Prep opens the index of meal recommendations.
        assertEquals(MealRecommendationIndexActivity.class, AppHost.follow(home).getClass());
    }

    @Test
    public void searchFindsEveryKindOfContentAndKeepsWhatWasOpened() {
        Activity home = ContentSteps.signIn("search");
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        EditText search = home.findViewById(R.id.discover_search_bar_input);

        search.requestFocus();
        // The search runs on text typed into the focused search field.
        search.setText("power");
        // Classes, a recipe and a meal plan whose titles hold the word.
        ContentSteps.find(home, "Power Yoga");
        assertTrue(ContentSteps.shows(home, "Pilates Power"));
        assertTrue(ContentSteps.shows(home, "Quinoa Power Bowl"));
        assertTrue(ContentSteps.shows(home, "Plant Power"));
        // Items whose titles lack the word are left out.
        assertFalse(ContentSteps.shows(home, "Morning Yoga Flow"));
        ContentSteps.tap(home, "Quinoa Power Bowl");
        assertEquals(NutritionDetailActivity.class, AppHost.follow(home).getClass());

        search.setText("boxing");
        ContentSteps.find(home, "Boxing Bootcamp");
        assertTrue(ContentSteps.shows(home, "Boxing Rounds"));
        // The Recent section appears once an item has been opened from the search results.
        assertTrue(ContentSteps.shows(home, "Recent"));
        assertFalse(ContentSteps.shows(home, "Plant Power"));
        // Clearing the text clears the results; what was opened stays under Recent.
        search.setText("");
        // No text appears to wait for here, so a fixed 500 ms pause comes before the absence
        // checks.
        ContentSteps.pause(500);
        assertFalse(ContentSteps.shows(home, "Boxing Bootcamp"));
        assertTrue(ContentSteps.shows(home, "Quinoa Power Bowl"));

        // Kept for the next start.
        home = ContentSteps.launch();
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        home.findViewById(R.id.discover_search_bar_input).requestFocus();
        ContentSteps.find(home, "Quinoa Power Bowl");
        assertTrue(ContentSteps.shows(home, "Recent"));
    }
}
