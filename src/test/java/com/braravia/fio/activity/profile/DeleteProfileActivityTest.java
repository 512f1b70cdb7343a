/*
 * Drives delete account end to end in the app host. Each test makes its own account from a fresh
 * email, and deleteAccount opens edit profile, taps through to the delete screen and returns that
 * screen. The tests then type into the confirmation field and tap the toolbar action. They check
 * the device (next screen, session, stored token) and also the server, by logging in afterwards
 * with the account's password.
 */
package com.braravia.fio.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.activity.onboarding.AccountSteps;
import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Delete account, from edit profile: confirmed by typing the account's email, then signed out as a logout does.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteProfileActivityTest {

    private static Activity deleteAccount(String email) {
        Activity editProfile = AccountSteps.openEditProfile(email);
        AccountSteps.tap(editProfile, R.id.edit_profile_delete_account);
        return AppHost.follow(editProfile);
    }

    @Test
    public void theConfirmedAccountIsDeletedAndTheUserIsBackOnTheLandingPage() {
        String email = AppHost.newEmail("delete");
        Activity screen = deleteAccount(email);

        // The email is typed in upper case and still confirms, so the comparison ignores case.
        AccountSteps.type(screen, R.id.delete_account_et, email.toUpperCase());
        screen.findViewById(R.id.b_toolbar_action).performClick();
        AccountSteps.confirmAlert();

        assertEquals(LandingPageActivity.class, AppHost.follow(screen).getClass());
        assertTrue(SessionSingleton.instance().isGuestUser());
        // After sign-out the stored token may be null or empty, and either passes.
        assertTrue(PrefUtil.getToken(screen) == null || PrefUtil.getToken(screen).isEmpty());
        // A 401 from a fresh login shows the account is gone on the server, not only signed out on
        // the device.
        assertEquals(401, AccountSteps.loginCode(email, AccountSteps.PASSWORD));
    }

    @Test
    public void anotherEmailDoesNotConfirmAndCancelKeepsTheAccount() {
        String email = AppHost.newEmail("keep");
        Activity screen = deleteAccount(email);
        View delete = screen.findViewById(R.id.b_toolbar_action);

        AccountSteps.type(screen, R.id.delete_account_et, "someone@example.com");
        // A different email keeps the toolbar action disabled, so nothing can be sent.
        assertFalse(delete.isEnabled());
        AccountSteps.type(screen, R.id.delete_account_et, email);
        delete.performClick();
        // The negative button cancels the confirmation, and settle lets any work it set off finish
        // before the checks below.
        AccountSteps.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AccountSteps.settle();

        // No activity was started and the original password still logs in with 200, so the account
        // remains.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals(200, AccountSteps.loginCode(email, AccountSteps.PASSWORD));
    }
}
