/*
 * Binds the edit-profile layout to typed view references. Either inflate overload parses the
 * layout and hands its root to bind, which looks up fifteen descendants by resource id in a fixed
 * order, wraps the included toolbar in its own binding, and stores everything in final fields. The
 * age, country and unit settings cells are each found alongside a separate Spinner, and the name
 * and email inputs are FieldInputWidgets. If any lookup returns null, construction stops with a
 * NullPointerException naming that resource, so any instance that exists has every field set.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdBoldTextView;
import com.braravia.fio.widgets.FieldInputWidget;
import com.braravia.fio.widgets.SettingsCellWidget;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsCellWidget editProfileAge;

  /**
   * Found by its own id, independently of the editProfileAge cell; nothing in this binding ties
   * the two together.
   */
  @NonNull
  public final Spinner editProfileAgeSpinner;

  @NonNull
  public final SettingsCellWidget editProfileChangePassword;

  @NonNull
  public final SettingsCellWidget editProfileCountry;

  @NonNull
  public final Spinner editProfileCountrySpinner;

  /**
   * Typed as a plain LinearLayout rather than a SettingsCellWidget like the neighbouring rows, so
   * only LinearLayout members are available on it.
   */
  @NonNull
  public final LinearLayout editProfileDeleteAccount;

  @NonNull
  public final FieldInputWidget editProfileEmail;

  @NonNull
  public final FieldInputWidget editProfileFirstName;

  @NonNull
  public final FieldInputWidget editProfileLastName;

  @NonNull
  public final SettingsCellWidget editProfileUnit;

  @NonNull
  public final Spinner editProfileUnitSpinner;

  /**
   * Nested toolbar binding created during bind from the included layout's root view.
   */
  @NonNull
  public final ContentBasicToolbarBinding include2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Looked up by id beneath the root like every other field, so it need not be a direct child of
   * the root LinearLayout.
   */
  @NonNull
  public final CircularStdBoldTextView tvSettingsCellWidgetTitle;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsCellWidget editProfileAge, @NonNull Spinner editProfileAgeSpinner,
      @NonNull SettingsCellWidget editProfileChangePassword,
      @NonNull SettingsCellWidget editProfileCountry,
      @NonNull Spinner editProfileCountrySpinner,
      @NonNull LinearLayout editProfileDeleteAccount, @NonNull FieldInputWidget editProfileEmail,
      @NonNull FieldInputWidget editProfileFirstName,
      @NonNull FieldInputWidget editProfileLastName, @NonNull SettingsCellWidget editProfileUnit,
      @NonNull Spinner editProfileUnitSpinner, @NonNull ContentBasicToolbarBinding include2,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull CircularStdBoldTextView tvSettingsCellWidgetTitle) {
    this.rootView = rootView;
    this.editProfileAge = editProfileAge;
    this.editProfileAgeSpinner = editProfileAgeSpinner;
    this.editProfileChangePassword = editProfileChangePassword;
    this.editProfileCountry = editProfileCountry;
    this.editProfileCountrySpinner = editProfileCountrySpinner;
    this.editProfileDeleteAccount = editProfileDeleteAccount;
    this.editProfileEmail = editProfileEmail;
    this.editProfileFirstName = editProfileFirstName;
    this.editProfileLastName = editProfileLastName;
    this.editProfileUnit = editProfileUnit;
    this.editProfileUnitSpinner = editProfileUnitSpinner;
    this.include2 = include2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.tvSettingsCellWidgetTitle = tvSettingsCellWidgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the root element are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching, when
    // requested, is done afterward with addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in the same order as the constructor parameters; id is reassigned before each,
    // so on a break it names the first missing view.
    missingId: {
      id = R.id.edit_profile_age;
      SettingsCellWidget editProfileAge = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAge == null) {
        break missingId;
      }

      id = R.id.edit_profile_age_spinner;
      Spinner editProfileAgeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAgeSpinner == null) {
        break missingId;
      }

      id = R.id.edit_profile_change_password;
      SettingsCellWidget editProfileChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (editProfileChangePassword == null) {
        break missingId;
      }

      id = R.id.edit_profile_country;
      SettingsCellWidget editProfileCountry = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCountry == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_spinner;
      Spinner editProfileCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCountrySpinner == null) {
        break missingId;
      }

      id = R.id.edit_profile_delete_account;
      LinearLayout editProfileDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDeleteAccount == null) {
        break missingId;
      }

      id = R.id.edit_profile_email;
      FieldInputWidget editProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmail == null) {
        break missingId;
      }

      id = R.id.edit_profile_first_name;
      FieldInputWidget editProfileFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFirstName == null) {
        break missingId;
      }

      id = R.id.edit_profile_last_name;
      FieldInputWidget editProfileLastName = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLastName == null) {
        break missingId;
      }

      id = R.id.edit_profile_unit;
      SettingsCellWidget editProfileUnit = ViewBindings.findChildViewById(rootView, id);
      if (editProfileUnit == null) {
        break missingId;
      }

      id = R.id.edit_profile_unit_spinner;
      Spinner editProfileUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editProfileUnitSpinner == null) {
        break missingId;
      }

      // The include is fetched as a View and immediately converted to a
      // ContentBasicToolbarBinding; only the nested binding is kept and passed on.
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ContentBasicToolbarBinding binding_include2 = ContentBasicToolbarBinding.bind(include2);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_settings_cell_widget_title;
      CircularStdBoldTextView tvSettingsCellWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCellWidgetTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root passed to bind must be a
      // LinearLayout or this cast throws ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, editProfileAge,
          editProfileAgeSpinner, editProfileChangePassword, editProfileCountry,
          editProfileCountrySpinner, editProfileDeleteAccount, editProfileEmail, editProfileFirstName,
          editProfileLastName, editProfileUnit, editProfileUnitSpinner, binding_include2, linearLayout2,
          linearLayout3, tvSettingsCellWidgetTitle);
    }
    // getResourceName expands the numeric id into its full resource name, so a missing email field
    // reports the edit_profile_email entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
