/*
 * Builds the choices for the reminder time picker as Calendar values 15 minutes apart and turns
 * them into 12-hour labels. The morning list covers 5:00 to 17:45 and the evening list 18:00
 * through midnight to 4:45, matching DailyReminder's starting hours of 5 and 18. An unknown type
 * returns an empty list.
 */
package com.braravia.fio.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReminderTimePickerItem {
    public static final int TYPE_MORNING = 0;
    public static final int TYPE_EVENING = 1;

    public static List<Calendar> createTimeList(int type) {
        List<Calendar> items = new ArrayList<>();

        Calendar itemStartCalendar = Calendar.getInstance();

        if (type == TYPE_MORNING) {
            itemStartCalendar.set(Calendar.HOUR_OF_DAY, 5);
            itemStartCalendar.set(Calendar.MINUTE, 0);
            itemStartCalendar.set(Calendar.SECOND, 0);
            itemStartCalendar.set(Calendar.MILLISECOND, 0);
            // Stops once adding 15 minutes to 17:45 reaches 18:00, giving 52 items from 5:00 to
            // 17:45.
            while ((itemStartCalendar.get(Calendar.HOUR_OF_DAY) < 18) || (itemStartCalendar.get(Calendar.HOUR_OF_DAY) == 17 && itemStartCalendar.get(Calendar.MINUTE) <= 45)) {
                items.add((Calendar) itemStartCalendar.clone());
                itemStartCalendar.add(Calendar.MINUTE, 15);
            }
        } else if(type == TYPE_EVENING){
            itemStartCalendar.set(Calendar.HOUR_OF_DAY, 18);
            itemStartCalendar.set(Calendar.MINUTE, 0);
            itemStartCalendar.set(Calendar.SECOND, 0);
            itemStartCalendar.set(Calendar.MILLISECOND, 0);
            // Keeps going through hours 18-23 and 0-4 and stops when the time reaches 5:00, giving
            // 24 evening items plus 20 after midnight, 44 in all.
            while (
                    ((itemStartCalendar.get(Calendar.HOUR_OF_DAY) >= 18) || (itemStartCalendar.get(Calendar.HOUR_OF_DAY) < 5))
                            ||
                            (itemStartCalendar.get(Calendar.HOUR_OF_DAY) == 4 && itemStartCalendar.get(Calendar.MINUTE) <= 45)
            ) {
                items.add((Calendar) itemStartCalendar.clone());
                itemStartCalendar.add(Calendar.MINUTE, 15);
                if (itemStartCalendar.get(Calendar.HOUR_OF_DAY) == 0) {
                    itemStartCalendar.set(Calendar.HOUR_OF_DAY, 24);
                }
            }
        }
        return items;

    }

    /**
     * Uses the 12-hour HOUR field, where midnight and noon read 0, so 0 is shown as 12: 0:15
     * becomes 12:15 AM and 12:30 becomes 12:30 PM. Hours are zero-padded, as in 05:00 AM, and the
     * AM/PM text is fixed English regardless of locale.
     */
    public static List<String> createTimeStringList(List<Calendar> items) {
        List<String> timeStringList = new ArrayList<>();
        for (Calendar item : items) {
            int hour = item.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
            String amPmString = (item.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";
            String timeString = String.format("%02d:%02d %s", hour, item.get(Calendar.MINUTE), amPmString);
            timeStringList.add(timeString);
        }
        return timeStringList;
    }
}
