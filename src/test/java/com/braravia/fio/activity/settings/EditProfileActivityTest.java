/*
 * Fills in the edit profile screen, checks when its Done button turns on, and reads back what the
 * server stored. AccountSteps opens the screen for a new account, types into its fields, reads the
 * alert shown and logs in to the server. These calls check the saved name, country and email, and
 * that the old email no longer signs in. Each test makes its own email, so the accounts don't
 * clash.
 */
package com.braravia.fio.activity.settings;

import static com.braravia.fio.activity.onboarding.AccountSteps.PASSWORD;
import static com.braravia.fio.activity.onboarding.AccountSteps.typeInField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.activity.onboarding.AccountSteps;
import com.braravia.fio.retrofit.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Edit profile, from the Profile tab's settings: names, email and country saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    /**
     * Goes through the spinner items and selects the first one equal to the given name. If no item
     * matches, the test fails with an AssertionError.
     */
    private static void selectCountry(Activity editProfile, String name) {
        Spinner country = editProfile.findViewById(R.id.edit_profile_country_spinner);
        for (int i = 0; i < country.getCount(); i++) {
            if (name.equals(country.getItemAtPosition(i))) {
                country.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void changesToTheProfileAreSavedOnTheServer() {
        String email = AppHost.newEmail("edit");
        // The second address becomes the account's new email, and the first one is then checked to
        // be rejected.
        String newEmail = AppHost.newEmail("edited");
        Activity editProfile = AccountSteps.openEditProfile(email);
        View done = editProfile.findViewById(R.id.b_toolbar_action);
        // Drawn, the screen still asks for the country that the user has not chosen.
        AccountSteps.settle();
        // Before a country is chosen, the country cell subtitle shows the "please select" text and
        // Done is disabled.
        assertEquals(editProfile.getString(R.string.settings_please_select),
                SettingsActivityTest.subtitle(editProfile, R.id.edit_profile_country));
        assertFalse(done.isEnabled());
        Spinner age = editProfile.findViewById(R.id.edit_profile_age_spinner);
        // The last age item starts with "86 (", which pins where the age list ends.
        assertTrue(String.valueOf(age.getItemAtPosition(age.getCount() - 1)).startsWith("86 ("));

        typeInField(editProfile, R.id.edit_profile_first_name, "Ann");
        typeInField(editProfile, R.id.edit_profile_last_name, "Lee");
        typeInField(editProfile, R.id.edit_profile_email, newEmail);
        selectCountry(editProfile, "Japan");
        // With both names, a valid email and a country filled in, Done turns on.
        assertTrue(done.isEnabled());
        done.performClick();

        assertEquals(editProfile.getString(R.string.msg_profile_updated), AccountSteps.alertMessage());
        // The profile is read back by logging in with the new email and the unchanged password.
        // The full name joins first and last name with a space, and the country is stored as its
        // two-letter code.
        UserProfile profile = AccountSteps.serverProfile(newEmail, PASSWORD);
        assertEquals("Ann Lee", profile.getFullName());
        assertEquals("JP", profile.getCountryCode());
        // The old email now gets HTTP 401, so the email change replaced the login.
        assertEquals(401, AccountSteps.loginCode(email, PASSWORD));
    }

    @Test
    public void doneNeedsBothNamesAndAValidEmail() {
        String email = AppHost.newEmail("blank");
        Activity editProfile = AccountSteps.openEditProfile(email);
        View done = editProfile.findViewById(R.id.b_toolbar_action);
        typeInField(editProfile, R.id.edit_profile_first_name, "Ann");
        typeInField(editProfile, R.id.edit_profile_last_name, "Lee");
        // Done turns on with no country chosen and the email field still holding its starting
        // value, so only the names and the email decide it here.
        assertTrue(done.isEnabled());

        typeInField(editProfile, R.id.edit_profile_last_name, "");
        // A blank last name is enough to turn Done off.
        assertFalse(done.isEnabled());
        typeInField(editProfile, R.id.edit_profile_last_name, "Lee");
        typeInField(editProfile, R.id.edit_profile_email, "ann@");
        // "ann@" has no domain and is rejected.
        assertFalse(done.isEnabled());
        typeInField(editProfile, R.id.edit_profile_email, email);
        // A well-formed address turns Done back on.
        assertTrue(done.isEnabled());
    }
}
