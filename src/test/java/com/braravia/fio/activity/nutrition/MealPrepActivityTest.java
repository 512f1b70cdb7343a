/*
 * Walks meal prep from the Discover tab. A category's See all opens a paged list of meal plans,
 * and a plan opens MealPrepActivity with its meals. The plan's own See all then opens its full
 * recipe list. Paging is checked through the adapter's item count and the number of
 * meal-recommendations requests the backend logged.
 */
package com.braravia.fio.activity.nutrition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.fragment.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Meal prep from Discover: a category's meal plans page by page, a plan's meals and recipes (premium recipes ask
 * a non-premium user to upgrade), and all of its recipes.
 */
@RunWith(RobolectricTestRunner.class)
public class MealPrepActivityTest {

    @Test
    public void aCategorysPlansThenAPlansMealsAndRecipes() {
        Activity home = ContentSteps.signIn("mealprep");
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        ContentSteps.tap(home, "Meal Prep");
        ContentSteps.find(home, "Lose weight");
        ContentSteps.tap(home, "See all");
        Activity plans = AppHost.follow(home);

        ContentSteps.find(plans, "Lean Week");
        assertTrue(ContentSteps.shows(plans, "Lose weight"));
        RecyclerView list = plans.findViewById(R.id.rv_base_index);
        // Three scrolls ask for more than the list holds; once the short page arrives, further
        // scrolls send no request, which the count of 2 below confirms.
        ContentSteps.scrollToEnd(list);
        ContentSteps.scrollToEnd(list);
        ContentSteps.scrollToEnd(list);
        assertTrue(ContentSteps.shows(plans, "Low Carb Week"));
        // A full page, then a short one that ends the list.
        assertEquals(12, list.getAdapter().getItemCount());
        // Requests are counted by method, version and path as the backend logs them; the 1 in the
        // path is the category id.
        assertEquals(2, ContentSteps.requests("GET v1.1 meal-recommendations/1"));

        ContentSteps.tap(plans, "Lean Week");
        Activity plan = AppHost.follow(plans);
        assertEquals(MealPrepActivity.class, plan.getClass());
        ContentSteps.find(plan, "3 options");
        ContentSteps.tap(plan, "Berry Smoothie Bowl");
        // Berry Smoothie Bowl is a premium recipe and this account is not premium, so a locked
        // dialog shows instead of a new screen.
        assertTrue(ContentSteps.lockedDialogShows(plan));
        // The dialog must be closed before the next tap can reach the plan's list.
        ContentSteps.tapDialog(plan, "Close");
        ContentSteps.tap(plan, "Overnight Oats");
        assertEquals(NutritionDetailActivity.class, AppHost.follow(plan).getClass());

        ContentSteps.tap(plan, "See all");
        Activity recipes = AppHost.follow(plan);
        assertEquals(MealRecipeIndexActivity.class, recipes.getClass());
        // The recipe list is expected to show the plan's name along with the recipes.
        ContentSteps.find(recipes, "Lean Week");
        assertTrue(ContentSteps.shows(recipes, "Minestrone"));
        assertTrue(ContentSteps.shows(recipes, "Chia Pudding"));
    }
}
