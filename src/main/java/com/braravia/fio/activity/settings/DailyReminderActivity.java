package com.braravia.fio.activity.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.databinding.ActivityDailyReminderBinding;
import com.braravia.fio.model.DailyReminder;
import com.braravia.fio.model.ReminderTimePickerItem;
import com.braravia.fio.util.PrefUtil;
import com.braravia.fio.widgets.SettingsCellWidget;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zyyoona7.wheel.WheelView;

import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Turns the morning and evening reminders on or off and picks their times on two wheels of
 * 15-minute steps (morning 05:00-17:45, evening 18:00-04:45). Every change is handed back as the
 * result under "daily-reminder", which the settings screen uses to reschedule the alarms; the
 * reminder is also saved on leaving.
 */
public class DailyReminderActivity extends BaseToolbarActivity {

    public static final String EXTRA_DAILY_REMINDER = "daily-reminder";

    // Package-private: DailyReminderActivity_ViewBinding assigns these fields.
    SettingsCellWidget settingsMorningTime;
    SettingsCellWidget settingsEveningTime;
    WheelView<String> morningNumberPicker;
    WheelView<String> eveningNumberPicker;

    private DailyReminder mDailyReminder;
    private List<Calendar> mMorningTimes;
    private List<Calendar> mEveningTimes;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDailyReminderBinding binding = ActivityDailyReminderBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        settingsMorningTime = binding.settingsMorningTime;
        settingsEveningTime = binding.settingsEveningTime;
        morningNumberPicker = (WheelView<String>) binding.wvDailyReminderMorning;
        eveningNumberPicker = (WheelView<String>) binding.wvDailyReminderEvening;

        setToolbarBackButton();
        setToolbarTitle(getString(R.string.daily_reminder_notification_title));
        showToolbarAction(true);
        setToolbarActionTitle(getString(R.string.done));
        // Done only closes the screen. Saving happens in finish.
        mToolbarAction.setOnClickListener(view -> finish());

        // A recreated screen keeps the unsaved choices; otherwise the caller's reminder is used,
        // then the saved one, then the defaults.
        String json = savedInstanceState != null
                ? savedInstanceState.getString(EXTRA_DAILY_REMINDER)
                : getIntent().getStringExtra(EXTRA_DAILY_REMINDER);
        // Gson gives null for a missing string, which moves on to the next source.
        mDailyReminder = new Gson().fromJson(json, DailyReminder.class);
        if (mDailyReminder == null) {
            mDailyReminder = PrefUtil.getDailyReminder(this);
        }
        if (mDailyReminder == null) {
            mDailyReminder = new DailyReminder();
        }

        // The stored wheel positions index into these lists, so their order must stay as built.
        mMorningTimes = ReminderTimePickerItem.createTimeList(ReminderTimePickerItem.TYPE_MORNING);
        mEveningTimes = ReminderTimePickerItem.createTimeList(ReminderTimePickerItem.TYPE_EVENING);

        setupWheel(morningNumberPicker, mMorningTimes, mDailyReminder.getMorningWheelPosition(), DailyReminder.TYPE_MORNING);
        setupWheel(eveningNumberPicker, mEveningTimes, mDailyReminder.getEveningWheelPosition(), DailyReminder.TYPE_EVENING);

        setupCell(settingsMorningTime, mDailyReminder.isMorningActivated(), DailyReminder.TYPE_MORNING);
        setupCell(settingsEveningTime, mDailyReminder.isEveningActivated(), DailyReminder.TYPE_EVENING);

        refreshViews();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_daily_reminder;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current choices are stored so that a recreated screen restores them.
        outState.putString(EXTRA_DAILY_REMINDER, new Gson().toJson(mDailyReminder));
        super.onSaveInstanceState(outState);
    }

    /**
     * Every way out (Done, the toolbar arrow, back) ends here, so the reminder is always saved.
     */
    @Override
    public void finish() {
        // The check skips saving if finish runs before onCreate has set the reminder.
        if (mDailyReminder != null) {
            PrefUtil.setDailyReminder(this, mDailyReminder);
        }
        super.finish();
    }

    private void setupWheel(WheelView<String> wheel, List<Calendar> times, int position,
                            @DailyReminder.Type int type) {
        wheel.setData(ReminderTimePickerItem.createTimeStringList(times));
        // A stored position outside the list falls back to the first time.
        wheel.setSelectedItemPosition(position >= 0 && position < times.size() ? position : 0);
        wheel.setOnItemSelectedListener((wheelView, data, selectedPosition) -> {
            // Positions outside the list are ignored, so the reminder keeps its last time.
            if (selectedPosition < 0 || selectedPosition >= times.size()) return;
            Calendar time = times.get(selectedPosition);
            // Both the time and the position are kept: the position restores the wheel, and the
            // time is what the reminder uses. With 15-minute steps from 18:00, evening position 2
            // is 18:30.
            int hour = time.get(Calendar.HOUR_OF_DAY);
            int minute = time.get(Calendar.MINUTE);
            Timber.d("reminder %d set to %s", type, data);
            // Any type other than morning is treated as evening.
            if (type == DailyReminder.TYPE_MORNING) {
                mDailyReminder.setMorningTime(hour, minute);
                mDailyReminder.setMorningWheelPosition(selectedPosition);
            } else {
                mDailyReminder.setEveningTime(hour, minute);
                mDailyReminder.setEveningWheelPosition(selectedPosition);
            }
            refreshViews();
        });
    }

    private void setupCell(SettingsCellWidget cell, boolean activated, @DailyReminder.Type int type) {
        cell.getSwitch().setChecked(activated);
        // The listener is attached after the stored value is set, so restoring it changes nothing.
        cell.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (type == DailyReminder.TYPE_MORNING) {
                mDailyReminder.setMorningActivated(isChecked);
            } else {
                mDailyReminder.setEveningActivated(isChecked);
            }
            // Only switching a reminder on asks for permission. Switching it off asks nothing.
            if (isChecked) {
                requestNotificationPermission();
            }
            refreshViews();
        });
        // A tap anywhere on the cell toggles the switch, which runs the listener above, so both
        // paths update the same way.
        cell.setOnClickListener(view -> cell.getSwitch().toggle());
    }

    /**
     * Titles show each reminder's time or "Off", a wheel shows only while its reminder is on, and
     * the current reminder becomes the result.
     */
    private void refreshViews() {
        settingsMorningTime.setTitle(mDailyReminder.getDisplayTitleForMorning(this));
        settingsEveningTime.setTitle(mDailyReminder.getDisplayTitleForEvening(this));
        morningNumberPicker.setVisibility(mDailyReminder.isMorningActivated() ? View.VISIBLE : View.GONE);
        eveningNumberPicker.setVisibility(mDailyReminder.isEveningActivated() ? View.VISIBLE : View.GONE);

        // The result is set on every refresh, onCreate included, so any exit returns RESULT_OK
        // with the current reminder, even one that was never changed.
        Intent result = new Intent();
        result.putExtra(EXTRA_DAILY_REMINDER, new Gson().toJson(mDailyReminder));
        setResult(RESULT_OK, result);
    }

    /**
     * From Android 13 on a reminder can only be shown once notifications are allowed. A refusal
     * keeps the reminder on; it simply shows nothing until allowed in the system settings.
     */
    private void requestNotificationPermission() {
        // Below Android 13 there is no notification permission to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) return;

        Dexter.withActivity(this)
                .withPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The answer is only logged. The reminder stays as chosen either way.
                        Timber.d("notifications allowed %b", report.areAllPermissionsGranted());
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request goes straight on to the system dialog, with no rationale
                        // shown first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
