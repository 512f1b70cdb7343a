package com.braravia.fio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.braravia.fio.activity.body.ClassVideoPlayerActivity;
import com.braravia.fio.activity.onboarding.PitchSignUpActivity;
import com.braravia.fio.retrofit.model.LiveStream;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A past live class: the home carousel that opens it stays hidden, so the host opens it by intent with a class
 * from the server's banner, as the carousel would. A free class plays; a premium one leads a non-premium user to
 * the subscribe screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousLiveClassDetailActivityTest {

    /**
     * Opens the detail screen with the banner's previous live class of this title. If several
     * match, the last wins. If none match, the null class is sent as the JSON text "null".
     */
    private static Activity open(Activity home, String title) {
        LiveStream liveClass = null;
        for (LiveStream previous : ContentSteps.api("2").getBanner$("").blockingFirst().getPreviousLiveStreams()) {
            liveClass = previous.getTitle().equals(title) ? previous : liveClass;
        }
        // The extra carries the class as JSON, the form the activity reads under
        // EXTRA_PREVIOUS_LIVE_CLASS.
        return AppHost.start(new Intent(home, PreviousLiveClassDetailActivity.class)
                .putExtra(PreviousLiveClassDetailActivity.EXTRA_PREVIOUS_LIVE_CLASS, new Gson().toJson(liveClass)));
    }

    @Test
    public void aFreeClassPlaysAndAPremiumOneAsksToSubscribe() {
        Activity home = ContentSteps.signIn("liveclass");

        Activity free = open(home, "Live Sunrise Yoga");
        ContentSteps.find(free, "Live Sunrise Yoga");
        assertTrue(ContentSteps.shows(free, "Basic | 30 mins"));
        ContentSteps.tap(free, "Start this workout");
        assertEquals(ClassVideoPlayerActivity.class, AppHost.follow(free).getClass());

        // Opened from the same home, so the user is still the non-premium one who just played the
        // free class.
        Activity premium = open(home, "Live HIIT Party");
        ContentSteps.find(premium, "Live HIIT Party");
        ContentSteps.tap(premium, "Start this workout");
        assertEquals(PitchSignUpActivity.class, AppHost.follow(premium).getClass());
    }
}
