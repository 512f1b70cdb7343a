package com.braravia.fio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.braravia.fio.AppHost;
import com.braravia.fio.AppLaunchActivity;
import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The upcoming workout broadcast: the notification it posts, its text with and without the minutes
 * left, and where a tap on it leads.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingProgramWorkoutReceiverTest {

    @Test
    public void theUpcomingWorkoutBroadcastPostsANotificationThatOpensTheApp() {
        Context app = RuntimeEnvironment.getApplication();

        // Nothing in the app schedules this alarm yet: the host delivers its broadcast.
        app.sendBroadcast(new Intent(app, UpcomingProgramWorkoutReceiver.class).putExtra("timer", 15));
        AppHost.waitFor(() -> notification() != null);
        assertEquals("Class starting soon", notification().extras.getString(Notification.EXTRA_TITLE));
        // The minutes come from the "timer" extra: 15 gives "15 minutes is starting soon.".
        assertEquals("15 minutes is starting soon.", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Without the time left it still says something sensible, and replaces the first.
        app.sendBroadcast(new Intent(app, UpcomingProgramWorkoutReceiver.class));
        // With no "timer" extra the text speaks of one minute.
        AppHost.waitFor(() -> notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("one minute"));
        // Both broadcasts post under the same id, so the second replaces the first.
        assertEquals(1, notifications().getAllNotifications().size());

        Activity opened = AppHost.start(Shadows.shadowOf(notification().contentIntent).getSavedIntent());
        assertTrue(opened instanceof AppLaunchActivity);
        // No one is signed in in this test, so the launch screen leads to the landing page.
        assertTrue(AppHost.follow(opened) instanceof LandingPageActivity);
    }

    @Test
    public void pushMessagingStartsWithTheApp() {
        AppHost.launch();

        // Launching the app is enough to initialise OneSignal.
        assertTrue(OneSignal.isInitialized());
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static Notification notification() {
        // The notification is looked up by id 0; this is null until one is posted.
        return notifications().getNotification(0);
    }
}
