/*
 * Holds the user's morning and evening reminder settings (an on/off flag, a time-of-day calendar
 * and a picker wheel position for each) and turns them into settings labels, notification text and
 * AlarmManager alarms. handleNotifications syncs the system with the flags: each enabled slot goes
 * through setAlarm and each disabled one through cancelAlarm, keyed by request code 100 for
 * morning and 101 for evening. setAlarm first moves the slot's calendar to its next future
 * occurrence via getNearestCalendar, which changes the stored calendar itself. It then embeds a
 * Gson JSON copy of the whole object in the broadcast for DailyReminderReceiver. Times and flags
 * should therefore be set before handleNotifications runs.
 */
package com.braravia.fio.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.IntDef;

import com.braravia.fio.R;
import com.braravia.fio.receiver.DailyReminderReceiver;
import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Class used to store information about user's preference of Daily Reminders.
 */
@SuppressWarnings("FieldCanBeLocal")
public class DailyReminder {

    public static final int TYPE_MORNING = 0;
    public static final int TYPE_EVENING = 1;
    /**
     * Default hours of day used by the constructor: 5 gives a 5:00 morning slot and 18 an 18:00
     * evening slot, the same starting hours as the ReminderTimePickerItem lists.
     */
    public static final int MORNING_START_HOUR = 5;
    public static final int EVENING_START_HOUR = 18;

    /**
     * Both slots start disabled, so handleNotifications on a fresh object only cancels alarms.
     */
    private boolean isMorningActivated = false;
    private boolean isEveningActivated = false;
    /**
     * Wheel positions are only stored and returned here; no method in this class reads them,
     * though they travel inside the JSON that setAlarm puts in the intent.
     */
    private int morningWheelPosition = 0;
    private int eveningWheelPosition = 0;
    /**
     * Only hour and minute matter for scheduling; the date part is overwritten by
     * getNearestCalendar each time an alarm is set for that slot.
     */
    private Calendar morningCalendar;
    private Calendar eveningCalendar;

    /**
     * Both calendars start on today's date at the default start hours with seconds cleared, so a
     * fresh object formats as 5:00 AM and 6:00 PM in an English locale before any setter runs.
     */
    public DailyReminder() {
        morningCalendar = Calendar.getInstance();
        morningCalendar.setTimeInMillis(System.currentTimeMillis());
        morningCalendar.set(Calendar.HOUR_OF_DAY, MORNING_START_HOUR);
        morningCalendar.set(Calendar.MINUTE, 0);
        morningCalendar.set(Calendar.SECOND, 0);

        eveningCalendar = Calendar.getInstance();
        eveningCalendar.setTimeInMillis(System.currentTimeMillis());
        eveningCalendar.set(Calendar.HOUR_OF_DAY, EVENING_START_HOUR);
        eveningCalendar.set(Calendar.MINUTE, 0);
        eveningCalendar.set(Calendar.SECOND, 0);
    }

    public boolean isMorningActivated() {
        return isMorningActivated;
    }

    public boolean isEveningActivated() {
        return isEveningActivated;
    }

    /**
     * Only the flag changes; alarms follow on the next handleNotifications call.
     */
    public void setMorningActivated(boolean morningActivated) {
        isMorningActivated = morningActivated;
    }

    public void setEveningActivated(boolean eveningActivated) {
        isEveningActivated = eveningActivated;
    }

    /**
     * The passed calendar itself is stored and its seconds are cleared in place, so the caller's
     * object is changed and later edits through it change the stored morning time.
     */
    public void setMorningCalendar(Calendar calendar) {
        calendar.set(Calendar.SECOND, 0);
        this.morningCalendar = calendar;
    }

    /**
     * Changes the existing calendar in place with hour in 0-23; the alarm does not move until
     * handleNotifications or setAlarm runs again.
     */
    public void setMorningTime(int hour, int minute) {
        morningCalendar.set(Calendar.HOUR_OF_DAY, hour);
        morningCalendar.set(Calendar.MINUTE, minute);
    }

    /**
     * Same as setMorningTime for the evening slot; for example (21, 30) later formats as 9:30 PM.
     */
    public void setEveningTime(int hour, int minute) {
        eveningCalendar.set(Calendar.HOUR_OF_DAY, hour);
        eveningCalendar.set(Calendar.MINUTE, minute);
    }

    public void setEveningCalendar(Calendar calendar) {
        calendar.set(Calendar.SECOND, 0);
        this.eveningCalendar = calendar;
    }

    /**
     * A new formatter is built on each call; the h:mm a pattern gives a 12-hour time without a
     * leading zero, such as 6:30 PM for 18:30, with the AM/PM marker taken from the default
     * locale.
     */
    private SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("h:mm a", Locale.getDefault());
    }

    public String getMorningTime() {
        return getSimpleDateFormat().format(morningCalendar.getTime()); // "h:mm a"
    }

    public String getEveningTime() {
        return getSimpleDateFormat().format(eveningCalendar.getTime()); // "h:mm a"
    }

    /**
     * Picks one of four labels from the two flags: both, evening only, morning only, or the
     * disabled text when neither is set. It then inserts that label into the settings label
     * format.
     */
    public String getDisplayTitleForSettings(Context context) {
        String displayString = context.getString(R.string.settings_daily_reminder_disabled);
        List<String> selectedTimes = new ArrayList<>();
        if (isMorningActivated && isEveningActivated) {
            displayString = context.getString(R.string.settings_daily_reminder_morning_and_evening);
        } else if (isEveningActivated) {
            displayString = context.getString(R.string.settings_daily_reminder_evening_only);
        } else if (isMorningActivated) {
            displayString = context.getString(R.string.settings_daily_reminder_morning_only);
        }

        return context.getString(R.string.settings_daily_reminder_label, displayString);
    }

    /**
     * Shows the formatted morning time, for example 5:00 AM, when the slot is enabled, otherwise
     * the disabled text, inside the morning label format.
     */
    public String getDisplayTitleForMorning(Context context) {
        String displayString = context.getString(R.string.settings_daily_reminder_disabled);

        if (isMorningActivated) {
            displayString = getMorningTime();
        }
        return context.getString(R.string.settings_daily_reminder_morning_label, displayString);
    }

    public String getDisplayTitleForEvening(Context context) {
        String displayString = context.getString(R.string.settings_daily_reminder_disabled);

        if (isEveningActivated) {
            displayString = getEveningTime();
        }
        return context.getString(R.string.settings_daily_reminder_evening_label, displayString);
    }

    public int getMorningWheelPosition() {
        return morningWheelPosition;
    }

    public void setMorningWheelPosition(int morningWheelPosition) {
        this.morningWheelPosition = morningWheelPosition;
    }

    public int getEveningWheelPosition() {
        return eveningWheelPosition;
    }

    public void setEveningWheelPosition(int eveningWheelPosition) {
        this.eveningWheelPosition = eveningWheelPosition;
    }

    /**
     * Returns the stored instance, not a copy, so date changes made by setAlarm and any edits by
     * callers are shared.
     */
    public Calendar getMorningCalendar() {
        return morningCalendar;
    }

    public Calendar getEveningCalendar() {
        return eveningCalendar;
    }


    /**
     * Each slot is either scheduled or cancelled on every call, so after it returns the pending
     * alarms match the two flags.
     */
    public void handleNotifications(Context context) {
        Timber.d("handleNotifications");
        if (isMorningActivated) {
            setAlarm(context, morningCalendar, TYPE_MORNING);
        } else {
            cancelAlarm(context, TYPE_MORNING);
        }

        if (isEveningActivated) {
            setAlarm(context, eveningCalendar, TYPE_EVENING);
        } else {
            cancelAlarm(context, TYPE_EVENING);
        }
    }

    /**
     * The day comes from the device clock at call time, not from the stored calendars, so a
     * message built on a Tuesday gets the Tuesday text. A type other than the two slots returns an
     * empty string.
     */
    public String getNotificationMessage(Context context, @Type int type) {
        String message = "";
        Calendar calendar = Calendar.getInstance();
        if (type == TYPE_MORNING) {
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    message = context.getString(R.string.daily_reminder_sunday_am_push);
                    break;
                case Calendar.MONDAY:
                    message = context.getString(R.string.daily_reminder_monday_am_push);
                    break;
                case Calendar.TUESDAY:
                    message = context.getString(R.string.daily_reminder_tuesday_am_push);
                    break;
                case Calendar.WEDNESDAY:
                    message = context.getString(R.string.daily_reminder_wednesday_am_push);
                    break;
                case Calendar.THURSDAY:
                    message = context.getString(R.string.daily_reminder_thursday_am_push);
                    break;
                case Calendar.FRIDAY:
                    message = context.getString(R.string.daily_reminder_friday_am_push);
                    break;
                case Calendar.SATURDAY:
                    message = context.getString(R.string.daily_reminder_saturday_am_push);
                    break;
                default:
                    break;
            }
        } else if (type == TYPE_EVENING) {
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    message = context.getString(R.string.daily_reminder_sunday_pm_push);
                    break;
                case Calendar.MONDAY:
                    message = context.getString(R.string.daily_reminder_monday_pm_push);
                    break;
                case Calendar.TUESDAY:
                    message = context.getString(R.string.daily_reminder_tuesday_pm_push);
                    break;
                case Calendar.WEDNESDAY:
                    message = context.getString(R.string.daily_reminder_wednesday_pm_push);
                    break;
                case Calendar.THURSDAY:
                    message = context.getString(R.string.daily_reminder_thursday_pm_push);
                    break;
                case Calendar.FRIDAY:
                    message = context.getString(R.string.daily_reminder_friday_pm_push);
                    break;
                case Calendar.SATURDAY:
                    message = context.getString(R.string.daily_reminder_saturday_pm_push);
                    break;
                default:
                    break;
            }
        }

        return message;
    }

    /**
     * Schedules a one-shot broadcast at the next occurrence of the calendar's hour and minute; the
     * calendar passed in, normally one of the fields, is moved to that date before the JSON is
     * built, so the JSON carries the new date.
     */
    public void setAlarm(Context context, Calendar calendar, @Type int type) {
        Calendar nearCalendar = getNearestCalendar(calendar);
        Timber.d("setAlarm %d time-%d:%d:%d  %d", type, nearCalendar.get(Calendar.HOUR_OF_DAY),
                nearCalendar.get(Calendar.MINUTE), nearCalendar.get(Calendar.SECOND), nearCalendar.getTimeInMillis());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent dailyReminderIntent = new Intent(context, DailyReminderReceiver.class);
        // The whole reminder is serialized as an extra, so the receiver gets the current settings;
        // extras do not tell PendingIntents apart, so each slot keeps one alarm that cancelAlarm
        // can find.
        dailyReminderIntent.putExtra(DailyReminderReceiver.EXTRA_DAILY_REMINDER, new Gson().toJson(this));
        dailyReminderIntent.putExtra("reminder-type", type);
        // Morning uses 100 and evening 101, so the two slots keep separate PendingIntents;
        // cancelAlarm uses the same codes to find them.
        int requestCode = (type == TYPE_MORNING ? 100 : 101);
        PendingIntent pendingIntent;
        // From Android 12 a mutability flag must be given; FLAG_UPDATE_CURRENT replaces the extras
        // of an existing PendingIntent with the same code, so the receiver gets the newest JSON.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, dailyReminderIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, dailyReminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Clears any alarm already set for this slot before scheduling, so repeated calls leave a
        // single pending alarm per slot.
        alarmManager.cancel(pendingIntent);

        // Exact timing is used only on Android 12 and above when exact alarms are allowed;
        // otherwise set lets the system deliver the alarm later than requested. RTC_WAKEUP wakes
        // the device at that wall-clock time.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()){
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nearCalendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, nearCalendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * The intent here matches setAlarm's, whose extras PendingIntent equality ignores, so the
     * slot's alarm is found and cancelled.
     */
    private void cancelAlarm(Context context, @Type int type) {
        Timber.d("cancelAlarm %d", type);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int requestCode = (type == TYPE_MORNING ? 100 : 101);
        PendingIntent pendingIntent;
        // Without FLAG_NO_CREATE, getBroadcast returns a PendingIntent even when none was
        // registered, so cancel always receives an object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(context, DailyReminderReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(context, DailyReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Returns the same calendar, moved to tomorrow if the hour and minute have already passed
     * today. For example, at 19:10 with 18:00 stored, it becomes 18:00 tomorrow; at 17:59 it stays
     * today. The day, month and year are set from now.
     */
    private Calendar getNearestCalendar(Calendar calendar) {
        Calendar calendarCurrent = Calendar.getInstance();
        // Hour and minute are read before the date is replaced.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // set(year, month, day) leaves hour, minute and second as stored.
        calendar.set(calendarCurrent.get(Calendar.YEAR), calendarCurrent.get(Calendar.MONTH),
                calendarCurrent.get(Calendar.DAY_OF_MONTH));

        if (calendarCurrent.get(Calendar.HOUR_OF_DAY) > hour) {
            // add rolls over larger fields, so on 31 December the result falls on 1 January of the
            // next year.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else if (calendarCurrent.get(Calendar.HOUR_OF_DAY) == hour && calendarCurrent.get(Calendar.MINUTE) >= minute) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return calendar;
    }

    /**
     * Source retention only: lint checks that callers pass TYPE_MORNING or TYPE_EVENING, but any
     * int still compiles and runs.
     */
    @IntDef({TYPE_MORNING, TYPE_EVENING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
