/*
 * Posts a "class starting soon" notification whose text states the minutes left from the
 * broadcast, and tapping it opens the app's launcher activity. After posting, it clears a JSON
 * marker kept in PreferencesSingleton. The static helpers write that marker from a ProgramWorkout
 * and check whether the marker matches a given workout by both id and start instant.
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
import androidx.core.app.TaskStackBuilder;

import com.braravia.fio.AppLaunchActivity;
import com.braravia.fio.R;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.model.UpcomingProgramWorkoutNotification;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.google.gson.Gson;

public class UpcomingProgramWorkoutReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "UpcomingClass";

    static final String NOTIFICATION_NAME = "Class is starting soon";

    /**
     * This extra holds the number of minutes until the class starts.
     */
    public static final String TIME_LEFT = "timer";

    /**
     * Under this key, preferences keep at most one marker, stored as JSON.
     */
    public static final String KEY_UPCOMING_CLASS_NOTIFICATION = "extra-pending-notification";


    @Override
    public void onReceive(Context context, Intent intent) {
        // MAIN plus LAUNCHER makes the tap start the app the same way the home screen does.
        Intent notificationIntent = new Intent(context, AppLaunchActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        TaskStackBuilder.create(context)
                .addNextIntent(notificationIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The ID is fixed at 0, so a new upcoming-class notification replaces the previous one.
        int mNotifyID = 0;

        Integer minutes = intent.getIntExtra(TIME_LEFT, 0);
        // A missing extra reads as 0, so any value of 1 or less shows "one minute", and 15 shows
        // "15 minutes".
        String message = minutes > 1 ? minutes + " minutes" : "one minute";

        // On API 31 and above, FLAG_IMMUTABLE is given because the mutability must be stated
        // there. Older versions use FLAG_UPDATE_CURRENT.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                flags);

        // The same formatted message fills both the short text and the expanded big-text style.
        Notification mNotification = builder.setContentTitle(context.getString(R.string.upcoming_class_notification_title))
                .setContentText(context.getString(R.string.upcoming_class_notification_message, message))
                .setTicker(context.getString(R.string.upcoming_class_notification_ticker))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.upcoming_class_notification_message, message)))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(contentIntent)
                .build();

        mNotificationManager.notify(mNotifyID, mNotification);

        // The marker is removed once the notification is posted, so hasPendingNotification returns
        // false until setPendingNotification runs again.
        PreferencesSingleton.instance(context).remove(KEY_UPCOMING_CLASS_NOTIFICATION);
    }

    /**
     * An absent or empty stored string makes Gson return null, and the method then returns false.
     */
    public static boolean hasPendingNotification(Context context, ProgramWorkout upcomingProgramWorkout) {
        String upcomingClassString = PreferencesSingleton.instance(context).getString(KEY_UPCOMING_CLASS_NOTIFICATION);
        UpcomingProgramWorkoutNotification notification = new Gson().fromJson(upcomingClassString, UpcomingProgramWorkoutNotification.class);
        // Both the id and the start time in milliseconds must match, so the same workout moved to
        // a new start time counts as having no pending notification.
        return notification != null &&
                notification.getId() == upcomingProgramWorkout.getId() &&
                upcomingProgramWorkout.getPublishStartDate().getTime() == notification.getStartTime().getTime();
    }

    /**
     * This overwrites any earlier marker, so only the most recent workout is remembered.
     */
    public static void setPendingNotification(Context context, ProgramWorkout upcomingProgramWorkout) {
        PreferencesSingleton.instance(context).saveString(KEY_UPCOMING_CLASS_NOTIFICATION, new Gson().toJson(new UpcomingProgramWorkoutNotification(upcomingProgramWorkout)));
    }
}
