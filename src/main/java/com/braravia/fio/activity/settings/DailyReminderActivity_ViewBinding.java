/*
 * Fills the view fields of a DailyReminderActivity from its layout and clears them again later.
 * Construction looks up two settings cells and two wheel pickers by id, and fails at once if any
 * is missing or of another type. Unbind releases them and may run only once per binding.
 */
package com.braravia.fio.activity.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;
import com.braravia.fio.widgets.SettingsCellWidget;
import com.zyyoona7.wheel.WheelView;

public class DailyReminderActivity_ViewBinding implements Unbinder {
  private DailyReminderActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the lookups below throw.
   */
  public DailyReminderActivity_ViewBinding(DailyReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyReminderActivity_ViewBinding(DailyReminderActivity target, View source) {
    this.target = target;

    target.settingsMorningTime = Utils.findRequiredViewAsType(source, R.id.settings_morning_time, "field 'settingsMorningTime'", SettingsCellWidget.class);
    target.settingsEveningTime = Utils.findRequiredViewAsType(source, R.id.settings_evening_time, "field 'settingsEveningTime'", SettingsCellWidget.class);
    target.morningNumberPicker = Utils.findRequiredViewAsType(source, R.id.wv_daily_reminder_morning, "field 'morningNumberPicker'", WheelView.class);
    target.eveningNumberPicker = Utils.findRequiredViewAsType(source, R.id.wv_daily_reminder_evening, "field 'eveningNumberPicker'", WheelView.class);
  }

  @Override
  public void unbind() {
    DailyReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsMorningTime = null;
    target.settingsEveningTime = null;
    target.morningNumberPicker = null;
    target.eveningNumberPicker = null;
  }
}
