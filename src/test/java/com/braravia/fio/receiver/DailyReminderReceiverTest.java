package com.braravia.fio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.braravia.fio.AppHost;
import com.braravia.fio.AppLaunchActivity;
import com.braravia.fio.MainActivity;
import com.braravia.fio.activity.settings.DailyReminderActivityTest;
import com.braravia.fio.activity.settings.SettingsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/**
 * The daily reminder alarm: when it rings it posts a notification, the notification opens the app,
 * and the alarm is set again.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyReminderReceiverTest {

    @Test
    public void theMorningReminderRingsOpensTheAppAndRingsAgainNextMorning() throws Exception {
        Activity settings = SettingsActivityTest.openSettings("ring");
        DailyReminderActivityTest.setReminders(settings, 3, 1);
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));

        // The system rings the morning alarm at its time.
        PendingIntent morning = alarms.getScheduledAlarms().stream()
                .filter(a -> Shadows.shadowOf(a.operation).getSavedIntent().getIntExtra("reminder-type", -1) == 0)
                .findFirst().get().operation;
        // Sent as the system would send it when the alarm is due.
        morning.send();
        AppHost.waitFor(() -> !notifications().isEmpty());

        Notification notification = notifications().get(0);
        assertEquals("Daily reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).length() > 0);
        // After ringing, both reminder times are still set; the morning one is set again for the
        // next day.
        assertEquals(List.of("05:45", "18:15"), DailyReminderActivityTest.alarmTimes());

        // The notification's pending intent holds the intent that starts the app.
        Activity opened = AppHost.start(Shadows.shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(opened instanceof AppLaunchActivity);
        // The user is signed in, so the launch screen goes on to the home screen.
        Activity next = AppHost.follow(opened);
        assertTrue(next.getClass().getName(), next instanceof MainActivity);
    }

    private static List<Notification> notifications() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications();
    }
}
