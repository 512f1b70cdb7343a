/*
 * Opened from the daily reminder notification; beyond BaseActivity's own setup it only logs its
 * creation.
 */
package com.braravia.fio.activity.mind;

import android.os.Bundle;

import com.braravia.fio.activity.base.BaseActivity;

import timber.log.Timber;

public class DailyReminderNotificationHandlerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
    }
}
