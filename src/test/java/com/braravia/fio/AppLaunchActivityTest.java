package com.braravia.fio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.braravia.fio.helper.SessionSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchActivityTest {

    @Test
    public void savedTokenOpensTheAppSignedIn() {
        // Signing in through the real screens saves the session that the second launch should
        // find.
        AppHost.signIn(AppHost.newEmail("launch"), "secret123");

        Activity screen = AppHost.launch();

        assertEquals(MainActivity.class, screen.getClass());
        assertFalse(SessionSingleton.instance().isGuestUser());
    }

    @Test
    public void theStartChecksTheAppVersionWithTheServer() {
        // The backend's log spans the whole run, so only entries after this index come from this
        // launch.
        int before = AppHost.backend().requests().size();

        AppHost.launch();

        List<String> requests = AppHost.backend().requests();
        assertTrue(requests.subList(before, requests.size()).contains("POST v2 version/check"));
    }

    @Test
    public void newUserLandsOnTheLandingPage() {
        Activity screen = AppHost.launch();

        assertEquals(LandingPageActivity.class, screen.getClass());
    }
}
