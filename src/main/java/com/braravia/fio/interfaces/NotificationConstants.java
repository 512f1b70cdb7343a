/*
 * Two fixed notification IDs, 100 and 101, for the morning and evening daily reminders.
 */
package com.braravia.fio.interfaces;

public interface NotificationConstants {
    int ID_DAILY_REMINDER_MORNING = 100;
    int ID_DAILY_REMINDER_EVENING = 101;
}
