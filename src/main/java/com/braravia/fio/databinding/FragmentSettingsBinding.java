/*
 * Binds the views of layout fragment_settings, whose root is a RelativeLayout, to typed final
 * fields. Ten of the eleven bound views are SettingsCellWidget instances, while settingsLogout is
 * a LinearLayout. inflate hands the built hierarchy to bind, which looks each id up in order and
 * throws naming the first one missing. An instance exists only after all eleven are found.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.SettingsCellWidget;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private, and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsCellWidget settingsAboutFio;

  @NonNull
  public final SettingsCellWidget settingsDailyReminder;

  @NonNull
  public final SettingsCellWidget settingsFeedback;

  @NonNull
  public final SettingsCellWidget settingsHelp;

  /**
   * Looked up as a LinearLayout. If the view carrying this id is some other type, the assignment
   * in bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout settingsLogout;

  @NonNull
  public final SettingsCellWidget settingsMyPlan;

  @NonNull
  public final SettingsCellWidget settingsMyProfile;

  @NonNull
  public final SettingsCellWidget settingsPrivacyPolicy;

  @NonNull
  public final SettingsCellWidget settingsRestorePurchases;

  @NonNull
  public final SettingsCellWidget settingsTermsOfUse;

  @NonNull
  public final SettingsCellWidget settingsWatchHd;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsCellWidget settingsAboutFio,
      @NonNull SettingsCellWidget settingsDailyReminder,
      @NonNull SettingsCellWidget settingsFeedback, @NonNull SettingsCellWidget settingsHelp,
      @NonNull LinearLayout settingsLogout, @NonNull SettingsCellWidget settingsMyPlan,
      @NonNull SettingsCellWidget settingsMyProfile,
      @NonNull SettingsCellWidget settingsPrivacyPolicy,
      @NonNull SettingsCellWidget settingsRestorePurchases,
      @NonNull SettingsCellWidget settingsTermsOfUse, @NonNull SettingsCellWidget settingsWatchHd) {
    this.rootView = rootView;
    this.settingsAboutFio = settingsAboutFio;
    this.settingsDailyReminder = settingsDailyReminder;
    this.settingsFeedback = settingsFeedback;
    this.settingsHelp = settingsHelp;
    this.settingsLogout = settingsLogout;
    this.settingsMyPlan = settingsMyPlan;
    this.settingsMyProfile = settingsMyProfile;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsRestorePurchases = settingsRestorePurchases;
    this.settingsTermsOfUse = settingsTermsOfUse;
    this.settingsWatchHd = settingsWatchHd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it. The
    // explicit addView below then attaches, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order listed, and a null result breaks to the throw with id left at
      // the failing lookup. With settings_logout missing, for instance, the four lookups before it
      // succeed, the six after it never run, and the message names settings_logout.
      id = R.id.settings_about_fio;
      SettingsCellWidget settingsAboutFio = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutFio == null) {
        break missingId;
      }

      id = R.id.settings_daily_reminder;
      SettingsCellWidget settingsDailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDailyReminder == null) {
        break missingId;
      }

      id = R.id.settings_feedback;
      SettingsCellWidget settingsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeedback == null) {
        break missingId;
      }

      id = R.id.settings_help;
      SettingsCellWidget settingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelp == null) {
        break missingId;
      }

      id = R.id.settings_logout;
      LinearLayout settingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogout == null) {
        break missingId;
      }

      id = R.id.settings_my_plan;
      SettingsCellWidget settingsMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (settingsMyPlan == null) {
        break missingId;
      }

      id = R.id.settings_my_profile;
      SettingsCellWidget settingsMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsMyProfile == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy;
      SettingsCellWidget settingsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings_restore_purchases;
      SettingsCellWidget settingsRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (settingsRestorePurchases == null) {
        break missingId;
      }

      id = R.id.settings_terms_of_use;
      SettingsCellWidget settingsTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (settingsTermsOfUse == null) {
        break missingId;
      }

      id = R.id.settings_watch_hd;
      SettingsCellWidget settingsWatchHd = ViewBindings.findChildViewById(rootView, id);
      if (settingsWatchHd == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only once all lookups pass, so a root of another type
      // fails here with ClassCastException instead of the missing-view message.
      return new FragmentSettingsBinding((RelativeLayout) rootView, settingsAboutFio,
          settingsDailyReminder, settingsFeedback, settingsHelp, settingsLogout, settingsMyPlan,
          settingsMyProfile, settingsPrivacyPolicy, settingsRestorePurchases, settingsTermsOfUse,
          settingsWatchHd);
    }
    // getResourceName yields the package:type/entry form, such as the package followed by
    // :id/settings_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
