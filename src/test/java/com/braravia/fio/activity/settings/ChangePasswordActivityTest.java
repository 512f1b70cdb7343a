/*
 * Tests the change-password screen opened from edit profile, against the running backend.
 * changePassword creates the account from a fresh email and opens the screen, fill types into all
 * three fields, and each outcome is checked by logging in with the old and the new password.
 */
package com.braravia.fio.activity.settings;

import static com.braravia.fio.activity.onboarding.AccountSteps.PASSWORD;
import static com.braravia.fio.activity.onboarding.AccountSteps.typeInField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.activity.onboarding.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Change password, from edit profile: the new password is what the server then accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private static Activity changePassword(String email) {
        Activity editProfile = AccountSteps.openEditProfile(email);
        AccountSteps.tap(editProfile, R.id.edit_profile_change_password);
        return AppHost.follow(editProfile);
    }

    /**
     * Every call types into all three fields, so a later fill replaces each earlier value.
     */
    private static void fill(Activity screen, String current, String next, String confirm) {
        typeInField(screen, R.id.change_password_current, current);
        typeInField(screen, R.id.change_password_new, next);
        typeInField(screen, R.id.change_password_confirm, confirm);
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() {
        String email = AppHost.newEmail("change");
        Activity screen = changePassword(email);

        // PASSWORD is the one the account was created with, so the current field is right.
        fill(screen, PASSWORD, "another-secret", "another-secret");
        screen.findViewById(R.id.b_toolbar_action).performClick();

        assertEquals(screen.getString(R.string.change_password_success), AccountSteps.alertMessage());
        AccountSteps.confirmAlert();
        AppHost.waitFor(screen::isFinishing);
        // 200 for the new password and 401 for the old one show that the server switched them.
        assertEquals(200, AccountSteps.loginCode(email, "another-secret"));
        assertEquals(401, AccountSteps.loginCode(email, PASSWORD));
    }

    @Test
    public void aShortOrUnconfirmedPasswordCannotBeSentAndAWrongCurrentOneIsRefused() {
        String email = AppHost.newEmail("mismatch");
        Activity screen = changePassword(email);
        View done = screen.findViewById(R.id.b_toolbar_action);

        // New and confirm match, so "short" is refused for its length alone.
        fill(screen, PASSWORD, "short", "short");
        assertFalse(done.isEnabled());
        // Confirm differs only in the case of its last letter, and that alone keeps done disabled,
        // so the match is case-sensitive.
        fill(screen, PASSWORD, "another-secret", "another-secreT");
        assertFalse(done.isEnabled());
        fill(screen, "not-my-password", "another-secret", "another-secret");
        // The screen does not check the current password itself; done enables, and the server
        // refuses it.
        assertTrue(done.isEnabled());
        done.performClick();

        // The server's message shows in the alert, the screen stays open, and the old password
        // still logs in.
        assertEquals("The current password is incorrect.", AccountSteps.alertMessage());
        assertFalse(screen.isFinishing());
        assertEquals(200, AccountSteps.loginCode(email, PASSWORD));
    }
}
