/*
 * Opens Overnight Oats from Discover's Recipe section and waits for the Related recipes heading.
 * It then checks the page's collected text for the title, an ingredient and a step. Finally it
 * taps a related recipe, which opens another NutritionDetailActivity.
 */
package com.braravia.fio.activity.nutrition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.fragment.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recipe's page: its nutrition, ingredients, steps and related recipes, which open in turn. */
@RunWith(RobolectricTestRunner.class)
public class NutritionDetailActivityTest {

    @Test
    public void aRecipeShowsHowToMakeItAndItsRelatedRecipes() {
        Activity home = ContentSteps.signIn("recipe");
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        ContentSteps.tap(home, "Recipe");
        ContentSteps.tap(home, "Overnight Oats");
        Activity recipe = AppHost.follow(home);

        // Waiting for the related section's heading means the page's content has loaded before its
        // texts are read.
        ContentSteps.find(recipe, "Related recipes");
        // The collected text is also the failure message, so a failing check prints what the page
        // did show.
        String texts = ContentSteps.texts(recipe.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Overnight Oats"));
        assertTrue(texts, texts.contains("50 g rolled oats"));
        assertTrue(texts, texts.contains("Chill overnight."));
        ContentSteps.tap(recipe, "Veggie Omelette");
        Activity related = AppHost.follow(recipe);
        assertEquals(NutritionDetailActivity.class, related.getClass());
        ContentSteps.find(related, "Veggie Omelette");
    }
}
