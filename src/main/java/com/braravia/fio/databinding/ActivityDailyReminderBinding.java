/*
 * Binds the daily reminder layout to typed view references: a toolbar include, two settings cells
 * and two WheelViews under a ConstraintLayout root, all held in final fields. Both inflate
 * overloads parse the layout and pass its root to bind, and callers can also call bind on a view
 * they inflated themselves, so bind's checks apply to every instance. A lookup that finds nothing
 * stops construction with a NullPointerException naming the missing resource.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.SettingsCellWidget;
import com.zyyoona7.wheel.WheelView;

public final class ActivityDailyReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included toolbar layout rather than the raw view, so
   * the toolbar's children are reached through this object.
   */
  @NonNull
  public final ContentBasicToolbarBinding include3;

  @NonNull
  public final SettingsCellWidget settingsEveningTime;

  @NonNull
  public final SettingsCellWidget settingsMorningTime;

  @NonNull
  public final WheelView wvDailyReminderEvening;

  @NonNull
  public final WheelView wvDailyReminderMorning;

  private ActivityDailyReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentBasicToolbarBinding include3,
      @NonNull SettingsCellWidget settingsEveningTime,
      @NonNull SettingsCellWidget settingsMorningTime, @NonNull WheelView wvDailyReminderEvening,
      @NonNull WheelView wvDailyReminderMorning) {
    this.rootView = rootView;
    this.include3 = include3;
    this.settingsEveningTime = settingsEveningTime;
    this.settingsMorningTime = settingsMorningTime;
    this.wvDailyReminderEvening = wvDailyReminderEvening;
    this.wvDailyReminderMorning = wvDailyReminderMorning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root, which bind
    // needs; attaching, when requested, happens afterward with addView.
    View root = inflater.inflate(R.layout.activity_daily_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyReminderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing view's id
    // in this order; reaching the return means all five were found.
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ContentBasicToolbarBinding binding_include3 = ContentBasicToolbarBinding.bind(include3);

      id = R.id.settings_evening_time;
      SettingsCellWidget settingsEveningTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsEveningTime == null) {
        break missingId;
      }

      id = R.id.settings_morning_time;
      SettingsCellWidget settingsMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsMorningTime == null) {
        break missingId;
      }

      id = R.id.wv_daily_reminder_evening;
      WheelView wvDailyReminderEvening = ViewBindings.findChildViewById(rootView, id);
      if (wvDailyReminderEvening == null) {
        break missingId;
      }

      id = R.id.wv_daily_reminder_morning;
      WheelView wvDailyReminderMorning = ViewBindings.findChildViewById(rootView, id);
      if (wvDailyReminderMorning == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityDailyReminderBinding((ConstraintLayout) rootView, binding_include3,
          settingsEveningTime, settingsMorningTime, wvDailyReminderEvening, wvDailyReminderMorning
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
