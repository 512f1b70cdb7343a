package com.braravia.fio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.activity.mind.WallpaperActivity;
import com.braravia.fio.fragment.ProfileFragment;
import com.braravia.fio.fragment.ProfileSeeds;
import com.braravia.fio.fragment.TabSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The full favourites list reached from the profile's "see all", and opening an entry from it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFavoritesIndexActivityTest {

    @Test
    public void seeAllListsTheFavouritesAndOpensThem() {
        Activity home = TabSteps.signIn("favourites");
        // Seeded in this order, so the mind favourite is the newest.
        ProfileSeeds.favourite("workout", 2);
        ProfileSeeds.favourite("mind", 15);
        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);
        RecyclerView row = profile.getView().findViewById(R.id.user_favorites_listing_rv);
        // The profile must show both favourites before "see all" is tapped.
        TabSteps.waitForRows(row, 2);

        profile.getView().findViewById(R.id.user_favorites_subaction_btn).performClick();
        Activity index = AppHost.follow(home);
        assertTrue(index instanceof UserFavoritesIndexActivity);
        RecyclerView items = index.findViewById(R.id.rv_base_index);
        TabSteps.waitForRows(items, 2);
        assertEquals(2, items.getAdapter().getItemCount());

        // The newest favourite comes first: the free wallpaper.
        TabSteps.tapRow(items, 0);
        // Mind favourite 15 opens as a wallpaper.
        assertTrue(AppHost.follow(index) instanceof WallpaperActivity);
    }
}
