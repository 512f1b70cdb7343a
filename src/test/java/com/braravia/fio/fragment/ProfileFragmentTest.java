package com.braravia.fio.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Profile tab: progress pictures, favourites, and the text shown while there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void theOverviewShowsTheProgressPicturesAndFavourites() {
        Activity home = TabSteps.signIn("profile");
        // The seeds reach the backend before the tab opens, so the tab's first load already has
        // them.
        ProfileSeeds.progressWithPicture(70);
        ProfileSeeds.progressWithPicture(69);
        ProfileSeeds.favourite("mind", 15);
        ProfileSeeds.favourite("workout", 2);

        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);

        RecyclerView pictures = profile.getView().findViewById(R.id.rv_profile_avatars);
        TabSteps.waitForRows(pictures, 2);
        assertEquals(2, pictures.getAdapter().getItemCount());
        View favourites = profile.getView().findViewById(R.id.profile_user_favorite_vg);
        RecyclerView favouriteRows = favourites.findViewById(R.id.user_favorites_listing_rv);
        TabSteps.waitForRows(favouriteRows, 2);
        assertEquals(2, favouriteRows.getAdapter().getItemCount());
        // When there are favourites, "none yet" is hidden and the "see all" button shows.
        assertEquals(View.GONE, favourites.findViewById(R.id.none_yet_tv).getVisibility());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.user_favorites_subaction_btn).getVisibility());
    }

    @Test
    public void aNewUserHasNoFavouritesYet() {
        Activity home = TabSteps.signIn("nofavourites");

        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);

        TextView none = profile.getView().findViewById(R.id.profile_user_favorite_vg).findViewById(R.id.none_yet_tv);
        // The tab's content loads from the server, so the label is waited for rather than read at
        // once.
        AppHost.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.profile_list_none_yet), none.getText().toString());
    }
}
