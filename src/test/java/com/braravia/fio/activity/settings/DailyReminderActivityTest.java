/*
 * Drives the daily reminder screen the way a user would and checks the alarms it leaves behind.
 * Each test opens settings for a fresh account and goes through open, the cell toggles, the wheel
 * drags and finish. It then reads the settings cell title and the alarms recorded by Robolectric's
 * alarm shadow. setReminders, alarmTimes and cellTitle are public static so other tests can reuse
 * them. setReminders must run before alarmTimes has anything to report.
 */
package com.braravia.fio.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.fragment.TabSteps;
import com.braravia.fio.receiver.DailyReminderReceiver;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderActivityTest {

    @Test
    public void theTimesPickedOnTheWheelsSetTheReminderAlarms() {
        // The name given to openSettings picks a separate account, so each test starts with no
        // reminders.
        Activity settings = SettingsActivityTest.openSettings("reminder");

        // Morning: the sixth 15-minute step from 05:00; evening: two steps from 18:00.
        setReminders(settings, 5, 2);

        assertEquals("Daily reminder: Morning and evening", cellTitle(settings, R.id.settings_daily_reminder));
        // alarmTimes sorts its strings, so the morning time comes first whatever order the alarms
        // were scheduled in.
        assertEquals(List.of("06:15", "18:30"), alarmTimes());
    }

    @Test
    public void aReminderTurnedOffNoLongerRings() {
        Activity settings = SettingsActivityTest.openSettings("reminderoff");
        // With zero rows, both wheels stay on their starting rows, so the evening alarm keeps
        // 18:00.
        setReminders(settings, 0, 0);

        Activity reminder = open(settings);
        // setReminders already clicked this cell once to turn the morning reminder on, so this
        // second click turns it off.
        reminder.findViewById(R.id.settings_morning_time).performClick();
        assertEquals("Morning: Off", cellTitle(reminder, R.id.settings_morning_time));
        // Only the finished result reaches the settings screen; without it the cell title asserted
        // next would not change.
        finish(settings, reminder);

        assertEquals("Daily reminder: Evening only", cellTitle(settings, R.id.settings_daily_reminder));
        // The morning alarm is gone once the reminder is off, so exactly one time is left.
        assertEquals(List.of("18:00"), alarmTimes());
    }

    /** Turns both reminders on through the reminder screen, moving each wheel down by some rows. */
    public static void setReminders(Activity settings, int morningRows, int eveningRows) {
        // The user has allowed the app's notifications.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity reminder = open(settings);
        // Each reminder is turned on by clicking its cell before its wheel is dragged.
        reminder.findViewById(R.id.settings_morning_time).performClick();
        reminder.findViewById(R.id.settings_evening_time).performClick();
        drag(reminder.findViewById(R.id.wv_daily_reminder_morning), morningRows);
        drag(reminder.findViewById(R.id.wv_daily_reminder_evening), eveningRows);
        // The result is relayed so the settings screen reschedules from the chosen times.
        finish(settings, reminder);
    }

    /** The hours and minutes of the reminder alarms, sorted; each is the next such time to come. */
    public static List<String> alarmTimes() {
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        List<String> times = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Robolectric's shadow of the AlarmManager lists every alarm scheduled in this test so
        // far.
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            // The PendingIntent of each alarm must target DailyReminderReceiver, which rules out
            // alarms from other parts of the app.
            assertEquals(DailyReminderReceiver.class.getName(),
                    Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            // The trigger must lie in the next 24 hours, so a time already past today counts only
            // as tomorrow's alarm. For example, at 10:00 the 06:15 alarm must fire tomorrow at
            // 06:15, which is 20h15 ahead.
            assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // The hour and minute are zero-padded in local time, so 6 h 15 min becomes "06:15".
            times.add(String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        }
        // With a null comparator the strings sort in natural order, and because of the zero
        // padding that order is also time order.
        times.sort(null);
        return times;
    }

    private static Activity open(Activity settings) {
        settings.findViewById(R.id.settings_daily_reminder).performClick();
        // AppHost.follow returns the activity that the settings screen just started, and the
        // assertion below checks its type.
        Activity reminder = AppHost.follow(settings);
        assertTrue(reminder instanceof DailyReminderActivity);
        return reminder;
    }

    /** Done, and the settings screen gets the reminder screen's result. */
    private static void finish(Activity settings, Activity reminder) {
        // The toolbar action button acts as Done and must finish the reminder screen.
        reminder.findViewById(R.id.b_toolbar_action).performClick();
        assertTrue(reminder.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(reminder);
        // The reminder screen's result code and intent are handed to the settings screen, matched
        // through the intent that started the reminder screen.
        Shadows.shadowOf(settings).receiveResult(reminder.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppHost.waitFor(() -> true);
    }

    /** The user drags the wheel up by the given number of rows. */
    private static void drag(WheelView<?> wheel, int rows) {
        // The wheel must be laid out first; with a height of 0 the drag would start at y = 0.
        AppHost.waitFor(() -> wheel.getHeight() > 0);
        // One row is taken as 40 dp in pixels, for example 80 px at density 2, so 2 rows move the
        // finger 160 px.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the wheel's vertical centre.
        float y = wheel.getHeight() / 2f;
        // Down, move and up share one down time and are 10 ms apart, and the finger moves up by
        // rows × row pixels.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }

    public static String cellTitle(Activity screen, int cell) {
        // The title is read from the TextView inside the settings cell widget found by the given
        // id.
        return ((TextView) screen.findViewById(cell).findViewById(R.id.tv_settings_cell_widget_title)).getText().toString();
    }
}
