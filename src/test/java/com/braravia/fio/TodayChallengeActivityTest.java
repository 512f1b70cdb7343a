/*
 * Signs in and reads today's challenge straight from the API. Gson serializes it into the
 * activity's extra. The test then checks the challenge screen's texts, and that its watch button
 * opens TodayChallengeVideoActivity playing the challenge's HD stream.
 */
package com.braravia.fio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;

import com.braravia.fio.activity.base.BaseVideoPlayerActivity;
import com.braravia.fio.retrofit.model.Challenge;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * Today's challenge: nothing in the app opens it (its home card is filled by a request nothing makes), so the
 * host opens it by intent with the server's challenge, as the card would.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayChallengeActivityTest {

    @Test
    public void theChallengeShowsItsRewardAndPlaysItsVideo() throws IOException {
        Activity home = ContentSteps.signIn("challenge");
        // Read through the same API interface the app uses, so the extra carries the server's own
        // object; a missing body would throw here, before any screen opens.
        Challenge challenge = ContentSteps.api("2").getTodayChallenge().execute().body().getCurrentChallenge();
        Intent intent = new Intent(home, TodayChallengeActivity.class)
                .putExtra(TodayChallengeActivity.EXTRA_TODAY_CHALLENGE, new Gson().toJson(challenge));
        Activity screen = AppHost.start(intent);

        ContentSteps.find(screen, "Plank Challenge");
        assertTrue(ContentSteps.shows(screen, "How long can you hold a plank?"));
        assertTrue(ContentSteps.shows(screen, "Plank Pro"));
        ContentSteps.tap(screen.findViewById(R.id.b_standard_detail_watch_button));
        Activity video = AppHost.follow(screen);
        assertEquals(TodayChallengeVideoActivity.class, video.getClass());
        ExoPlayer player = ((BaseVideoPlayerActivity) video).getPlayer();
        // The media item may not be set yet when follow returns, so the test polls until the
        // player has one.
        AppHost.waitFor(() -> player.getCurrentMediaItem() != null);
        // The HD URL is the one expected, not any other stream of the challenge.
        assertEquals(challenge.getStreamHdUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
