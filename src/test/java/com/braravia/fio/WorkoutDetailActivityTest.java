/*
 * Opens a class from Discover's Workout list, checks its detail page and starts it. It then
 * confirms both the stream the player loaded and that the server recorded the workout. openClass
 * and startClass hold the shared navigation. recentWorkouts queries the server with the session's
 * bearer token, so it must run after a sign-in. The two tests differ in the account used and in
 * which workout id ends up first in the recent list.
 */
package com.braravia.fio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.media3.exoplayer.ExoPlayer;

import com.braravia.fio.activity.base.BaseVideoPlayerActivity;
import com.braravia.fio.activity.body.ClassVideoPlayerActivity;
import com.braravia.fio.fragment.DiscoverFragment;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

/** A class's page and its player: a free class for everyone, a premium one for a premium user; both logged. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailActivityTest {

    /**
     * home must be the signed-in main activity; the taps act on its views, and follow returns the
     * activity the last tap started.
     */
    private static Activity openClass(Activity home, String title) {
        ContentSteps.openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        ContentSteps.tap(home, "Workout");
        ContentSteps.tap(home, title);
        return AppHost.follow(home);
    }

    private static ExoPlayer startClass(Activity detail) {
        ContentSteps.tap(detail, "Start workout");
        Activity player = AppHost.follow(detail);
        assertEquals(ClassVideoPlayerActivity.class, player.getClass());
        ExoPlayer exoPlayer = ((BaseVideoPlayerActivity) player).getPlayer();
        // Waits until the player has a media item, so callers can read its URI without a null
        // check.
        AppHost.waitFor(() -> exoPlayer.getCurrentMediaItem() != null);
        return exoPlayer;
    }

    private static List<Workout> recentWorkouts() throws IOException {
        // Uses the token SessionSingleton holds after the sign-in, so it reads the log of the same
        // user the app wrote for.
        return ContentSteps.api("2").getRecentWorkouts(SessionSingleton.instance().getBearerToken()).execute().body()
                .getWorkoutListings();
    }

    @Test
    public void aFreeClassPlaysAndGoesIntoTheWorkoutLog() throws IOException {
        Activity detail = openClass(ContentSteps.signIn("freeclass"), "Morning Yoga Flow");

        ContentSteps.find(detail, "Basic | 20 mins");
        assertTrue(ContentSteps.shows(detail, "Maya Chen"));
        assertTrue(ContentSteps.shows(detail, "Flexibility"));
        ExoPlayer player = startClass(detail);
        assertEquals(AppHost.backend().url() + "media/video/class_sd.m3u8",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Polls until the app's log POST reaches the server; reading the recent list earlier could
        // find it empty, and get(0) would throw.
        AppHost.waitFor(() -> ContentSteps.requests("POST v2 user/workout/log") > 0);
        assertEquals(1, recentWorkouts().get(0).getId());
    }

    @Test
    public void aPremiumClassPlaysForAPremiumUser() throws IOException {
        String email = ContentSteps.account("premiumclass", true, 0, 0);
        Activity detail = openClass(ContentSteps.signInAs(email), "HIIT Basics");

        ContentSteps.find(detail, "Premium | 25 mins");
        startClass(detail);
        AppHost.waitFor(() -> ContentSteps.requests("POST v2 user/workout/log") > 0);
        // The newest log entry carries this class's id, 2, where the free class gave 1.
        assertEquals(2, recentWorkouts().get(0).getId());
    }
}
