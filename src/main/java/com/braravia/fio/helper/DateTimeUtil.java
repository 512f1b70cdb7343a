/*
 * Static helpers that parse and format dates with SimpleDateFormat and turn millisecond or second
 * durations into clock-style or localized text. Each call builds its own formatter, so no
 * formatter state is shared between calls.
 */
package com.braravia.fio.helper;

import android.content.Context;

import com.braravia.fio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtil {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone; null input or text that does not
     * parse gives null, with the parse error only printed.
     */
    public static Date strTimeToDate(String time){
        if(time == null){
            return null;
        }
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    // Convert milliseconds to "hours:mins:secs"
    public static String millisToHours(long milliseconds) {
        // Hours are not wrapped at 24, so 3,725,000 ms gives "1:02:05" and 90,000,000 ms gives
        // "25:00:00".
        String timeStr = String.format(Locale.getDefault(),
                "%d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1)
        );
        return timeStr;
    }

    // Convert milliseconds to "h:mm:ss"
    public static String millisToHourMinSec(long milliseconds) {
        // Computes the same text as millisToHours, field by field.
        String timeStr = String.format(Locale.getDefault(),
                "%d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1)
        );
        return timeStr;
    }

    /**
     * Current time as "yyyy-MM-dd HH:mm" in the default locale and time zone.
     */
    public static String getDateTimeString() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * The parsed date is formatted back with the same pattern, so "2024-01-05 09:30" returns
     * unchanged; a string that does not parse is returned as it is.
     */
    public static String getStartTime(String startTime) {
        Date startingDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date date = null;
        try {
            date = dateFormat.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return startTime;
        }
        return dateFormat.format(date);
    }

    /**
     * Formats the month abbreviation and day with no year, e.g. "Jan 5" in an English locale; a
     * null date gives an empty string.
     */
    public static String dateToMMMyy(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MMM d", Locale.getDefault());
        return format.format(date);
    }

    /**
     * The day is not zero-padded here, while dateToMMMddyyyy pads it to two digits, as in 5 versus
     * 05.
     */
    public static String dateToMMMdyyyy(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        return format.format(date);
    }

    public static String dateToMMMddyyyy(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        return format.format(date);
    }

    /**
     * E gives the short weekday name and EEEE below gives the full one, both followed by month and
     * two-digit day.
     */
    public static String dateToEMMMdd(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("E, MMM dd", Locale.getDefault());
        return format.format(date);
    }

    public static String dateToEEEEMMMdd(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault());
        return format.format(date);
    }

    public static String millisToSimpleTime(Context context, long millis) {
        String timeStr;
        // The absolute value makes negative durations read like positive ones, and integer
        // division drops the millisecond remainder.
        long seconds = Math.abs(millis) / 1000;
        if (seconds < 60) {
            // Seconds
            if (seconds <= 1) {
                timeStr = context.getString(R.string.time_second, seconds);
            } else {
                timeStr = context.getString(R.string.time_seconds, seconds);
            }
        } else {
            // Minutes
            long minutes = seconds / 60;
            // Past a minute the leftover seconds are dropped: 125,000 ms gives 2 through the
            // plural resource, and with no hour unit two hours reads as 120 minutes.
            if (minutes == 1) {
                timeStr = context.getString(R.string.time_minute, minutes);
            } else {
                timeStr = context.getString(R.string.time_minutes, minutes);
            }
        }
        return timeStr;
    }

    public static String secondsToHHMMSS(int seconds) {
        // Translate seconds into readable hh:mm:ss format
        int hours = seconds / 3600;
        // 3725 seconds gives 1 hour with 125 seconds left, then 2 minutes and 5 seconds, so
        // "01:02:05"; hours past 99 print with more digits.
        int secondsLeft = seconds - hours * 3600;
        int minutes = secondsLeft / 60;
        secondsLeft = secondsLeft - minutes * 60;

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secondsLeft);
    }
}
