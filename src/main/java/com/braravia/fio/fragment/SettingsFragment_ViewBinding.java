/*
 * Binds a SettingsFragment's daily reminder cell and sends its clicks, debounced, to
 * dailyReminderClicked; unbind reverses both.
 */
package com.braravia.fio.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;
import com.braravia.fio.widgets.SettingsCellWidget;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's mDailyReminder field has been
   * nulled.
   */
  private View dailyReminderClickedView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settings_daily_reminder, "field 'mDailyReminder' and method 'dailyReminderClicked'");
    // Throws if the view at this id is not a SettingsCellWidget, before any listener is attached.
    target.mDailyReminder = Utils.castView(view, R.id.settings_daily_reminder, "field 'mDailyReminder'", SettingsCellWidget.class);
    dailyReminderClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dailyReminderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyReminder = null;

    // Detaching the listener stops a late click from calling into a fragment whose views are gone.
    dailyReminderClickedView.setOnClickListener(null);
    dailyReminderClickedView = null;
  }
}
