package com.braravia.fio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.braravia.fio.activity.onboarding.LandingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchActivityTest {

    @Test
    public void newUserLandsOnTheLandingPage() {
        Activity screen = AppHost.launch();

        assertEquals(LandingPageActivity.class, screen.getClass());
    }
}
