/*
 * Opens the full recipe list and one tag's recipe list directly by intent. pagesTo pages each one
 * to its end, and the item counts are checked against the backend's request log. A premium recipe
 * shows the locked dialog, and a free one opens its detail screen. A tagged recipe passes the tag
 * id on to its detail screen. Without a tag extra, the tagged list stays empty.
 */
package com.braravia.fio.activity.nutrition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * All recipes, and the recipes of one tag: their entries stay hidden or have no caller, so the host opens them
 * by intent. Pages of ten until a short one; a tagged list needs a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeListsTest {

    private static int pagesTo(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.rv_base_index);
        // Eight scrolls are more than any list here needs (five requests for all recipes), so the
        // count returned is the whole list; scrolls after the end send no more requests, as the
        // counts show.
        for (int i = 0; i < 8; i++) {
            ContentSteps.scrollToEnd(recycler);
        }
        return recycler.getAdapter().getItemCount();
    }

    @Test
    public void everyRecipePageByPage() {
        Activity home = ContentSteps.signIn("recipes");
        Activity recipes = AppHost.start(new Intent(home, RecipesIndexActivity.class));

        ContentSteps.find(recipes, "Overnight Oats");
        assertEquals(40, pagesTo(recipes));
        // Four full pages, then an empty one ends the list.
        assertEquals(5, ContentSteps.requests("GET v2 recipe"));
        ContentSteps.tap(recipes, "Frozen Yogurt Bark");
        assertTrue(ContentSteps.lockedDialogShows(recipes));
        ContentSteps.tapDialog(recipes, "Close");
        ContentSteps.tap(recipes, "Edamame");
        assertEquals(NutritionDetailActivity.class, AppHost.follow(recipes).getClass());
    }

    @Test
    public void aTagsRecipesAndNoneWithoutATag() {
        Activity home = ContentSteps.signIn("tagged");
        Activity lunch = AppHost.start(new Intent(home, TaggedRecipesIndexActivity.class)
                .putExtra(TaggedRecipesIndexActivity.EXTRA_TAG_ID, 1));

        ContentSteps.find(lunch, "Quinoa Power Bowl");
        assertTrue(ContentSteps.shows(lunch, "Lunch"));
        // 13 is a full page of ten plus a short page of three, and the short page stops paging
        // after two requests.
        assertEquals(13, pagesTo(lunch));
        assertEquals(2, ContentSteps.requests("GET v2 recipe/tag/1"));
        ContentSteps.tap(lunch, "Vegetable Curry");
        Activity recipe = AppHost.follow(lunch);
        ContentSteps.find(recipe, "Vegetable Curry");
        // getIntExtra returns the default 0 when the extra is absent, so reading 1 shows the tag
        // reached the detail screen.
        assertEquals(1, recipe.getIntent().getIntExtra(NutritionDetailActivity.EXTRA_RECIPE_TAG_ID, 0));

        Activity untagged = AppHost.start(new Intent(home, TaggedRecipesIndexActivity.class));
        // Nothing appears that the test could wait for, so a fixed pause gives any request time to
        // go out before the checks.
        ContentSteps.pause(500);
        assertEquals(0, ((RecyclerView) untagged.findViewById(R.id.rv_base_index)).getAdapter().getItemCount());
        // The count for tag 1 is unchanged, so the untagged screen did not request that tag's
        // recipes.
        assertEquals(2, ContentSteps.requests("GET v2 recipe/tag/1"));
    }
}
