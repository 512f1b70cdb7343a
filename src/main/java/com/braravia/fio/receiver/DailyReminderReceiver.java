/*
 * Handles the alarm broadcast for a daily reminder. It decodes the reminder from the JSON extra,
 * reads whether it is a morning or an evening reminder, and posts a notification that opens
 * AppLaunchActivity with that type attached. It then loads the stored reminder from PrefUtil and
 * arms the next alarm of the same type. The reminderType field is shared by onReceive,
 * buildNotification and sendNotification, so it must be set before the other two run.
 */
package com.braravia.fio.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.braravia.fio.AppLaunchActivity;
import com.braravia.fio.R;
import com.braravia.fio.interfaces.NotificationConstants;
import com.braravia.fio.model.DailyReminder;
import com.braravia.fio.util.PrefUtil;
import com.google.gson.Gson;

import java.util.Calendar;

import timber.log.Timber;

/**
 * Shows the morning or evening reminder notification and schedules the
 * alarm for the next reminder of the same type.
 */
public class DailyReminderReceiver extends BroadcastReceiver implements NotificationConstants {

    /**
     * This is the channel every reminder is posted on. sendNotification creates it on API 26 and
     * above.
     */
    public static final String CHANNEL_ID = "DailyReminder";

    public static final String NOTIFICATION_NAME = "Daily Reminder";

    public static final String EXTRA_DAILY_REMINDER = "daily-reminder";
    /**
     * The reminder type is read from the broadcast and copied into the launch intent under this
     * same key.
     */
    public static final String EXTRA_REMINDER_TYPE = "reminder-type";

    /**
     * Type of the reminder being handled: 0 for morning, 1 for evening.
     */
    int reminderType;

    public static final int REQUEST_CODE_MORNING = 100;
    public static final int REQUEST_CODE_EVENING = REQUEST_CODE_MORNING + 1;

    public static final int NOTIFICATION_ID_MORNING = 101;
    public static final int NOTIFICATION_ID_EVENING = NOTIFICATION_ID_MORNING + 1;


    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar cal = Calendar.getInstance();
        Timber.d("onReceive %d:%d:%d  %d",
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND),
                cal.getTimeInMillis());

        // The reminder travels as JSON in an extra.
        String dailyReminderJson = intent.getStringExtra(EXTRA_DAILY_REMINDER);
        if (dailyReminderJson == null) {
            Timber.e("Daily reminder extra is null");
            return;
        }

        // Gson throws if the extra is not valid JSON for a DailyReminder.
        DailyReminder dailyReminder = new Gson().fromJson(dailyReminderJson, DailyReminder.class);

        // Determine if this is a morning or evening reminder.
        reminderType = intent.getIntExtra(EXTRA_REMINDER_TYPE, DailyReminder.TYPE_MORNING);
        Timber.d("ReminderType %d", reminderType);


        // CLEAR_TOP brings an existing AppLaunchActivity forward and finishes the activities above
        // it. The type extra tells the opened activity which reminder was tapped.
        Intent notificationIntent = new Intent(context, AppLaunchActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra(EXTRA_REMINDER_TYPE, reminderType);

        Notification notification = buildNotification(context, dailyReminder, notificationIntent);
        // The notification is dismissed when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        sendNotification(context, notification);

        // After the notification has been displayed the appropriate DailyReminder
        // object is retrieved from preferences and an alarm is set for the next
        // reminder.
        DailyReminder dailyReminderLocal = PrefUtil.getDailyReminder(context);
        // The next alarm is armed from the stored reminder, not from the extra. If nothing is
        // stored, the notification is still shown but the chain of daily alarms stops here.
        if (dailyReminderLocal == null) {
            Timber.e("DailyReminder is null in PrefUtil");
            return;
        }

        // Any type other than morning or evening shows a notification but schedules no next alarm.
        if (reminderType == DailyReminder.TYPE_MORNING) {
            // Each type re-arms from its own calendar, so the morning and evening alarms continue
            // independently of each other.
            dailyReminderLocal.setAlarm(context, dailyReminderLocal.getMorningCalendar(), reminderType);
        } else if (reminderType == DailyReminder.TYPE_EVENING) {
            dailyReminderLocal.setAlarm(context, dailyReminderLocal.getEveningCalendar(), reminderType);
        }
    }

    /**
     * Reads the reminderType field for the message text, so onReceive must set that field first.
     */
    private Notification buildNotification(Context context, DailyReminder dailyReminder, Intent notificationIntent) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        String message = dailyReminder.getNotificationMessage(context, reminderType);

        // API 31 and above requires the mutability of a PendingIntent to be stated.
        // FLAG_UPDATE_CURRENT lets the latest broadcast replace the extras of an existing
        // PendingIntent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

        // Both reminder types use request code 0 with the same target, so they share one
        // PendingIntent. The update flag makes it carry the most recent reminder type.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                flags);

        return builder.setContentTitle(context.getString(R.string.daily_reminder_notification_title))
                .setContentText(message)
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(contentIntent)
                .build();
    }

    /**
     * Returns without posting when the system gives no NotificationManager.
     */
    private void sendNotification(Context context, Notification notification) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            Timber.e("NotificationManager is null");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a notification is only shown if its channel exists, so the
            // channel is created before notify.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Morning posts under ID 100 and every other type under 101. A morning and an evening
        // notification can therefore appear side by side, while a repeat of the same type replaces
        // the earlier one.
        int notificationID = reminderType == DailyReminder.TYPE_MORNING ? 100 : 101;
        mNotificationManager.notify(notificationID, notification);
    }
}
