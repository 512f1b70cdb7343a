/*
 * Checks the log-in path from the landing page's Login button. The email step sends a user to the
 * existing-password or the new-password screen, invalid emails and short or wrong passwords are
 * stopped, and the forgotten-password link sends reset mails. emailScreen and passwordScreen chain
 * the steps, each following the activity the previous tap started, so a test can begin at the step
 * it checks. Each account uses a fresh address from AppHost.newEmail, so tests share no users.
 */
package com.braravia.fio.activity.onboarding;

import static com.braravia.fio.activity.onboarding.AccountSteps.PASSWORD;
import static com.braravia.fio.activity.onboarding.AccountSteps.alertMessage;
import static com.braravia.fio.activity.onboarding.AccountSteps.alertTitle;
import static com.braravia.fio.activity.onboarding.AccountSteps.tap;
import static com.braravia.fio.activity.onboarding.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.fio.AppHost;
import com.braravia.fio.MainActivity;
import com.braravia.fio.R;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The email step, the log in and the forgotten password, from the landing page's Login button.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    private static Activity emailScreen() {
        Activity landing = AppHost.launch();
        tap(landing, R.id.landing_page_login);
        return AppHost.follow(landing);
    }

    /**
     * Types the email, submits it and returns whichever password screen the email step chose.
     */
    private static Activity passwordScreen(String email) {
        Activity emailScreen = emailScreen();
        type(emailScreen, R.id.edittext_email, email);
        tap(emailScreen, R.id.imagebutton_email);
        return AppHost.follow(emailScreen);
    }

    @Test
    public void emailStepSendsAnExistingAccountToItsPasswordAndANewOneToSignUp() {
        String existing = AppHost.newEmail("existing");
        AccountSteps.register(existing, PASSWORD);

        // A registered address goes to PasswordExistingActivity, whose prompt repeats the email.
        Activity password = passwordScreen(existing);
        assertEquals(PasswordExistingActivity.class, password.getClass());
        assertTrue(((TextView) password.findViewById(R.id.enter_existing_password_for_email)).getText().toString()
                .contains(existing));

        // A fresh address has no account, so the same step leads to PasswordNewActivity instead.
        Activity newPassword = passwordScreen(AppHost.newEmail("new"));
        assertEquals(PasswordNewActivity.class, newPassword.getClass());
    }

    @Test
    public void anInvalidEmailIsRefused() {
        Activity emailScreen = emailScreen();
        EditText field = emailScreen.findViewById(R.id.edittext_email);
        // Counted before any input so that only requests caused by what follows are checked
        // afterwards.
        int requests = AccountSteps.requestCount();
        assertEquals(View.GONE, emailScreen.findViewById(R.id.imagebutton_email).getVisibility());

        field.setText("abc@");
        assertEquals(View.GONE, emailScreen.findViewById(R.id.imagebutton_email).getVisibility());
        // The keyboard's Done action still submits while the button is hidden, so it is the path
        // that reaches the validation.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals(emailScreen.getString(R.string.msg_invalid_email), alertTitle());
        assertNull(Shadows.shadowOf(emailScreen).getNextStartedActivity());
        // The malformed address is refused on the device, with no login-id/check call to the
        // server.
        assertTrue(AccountSteps.requestsSince(requests).stream().noneMatch(r -> r.contains("login-id/check")));

        field.setText("abc@example.com");
        assertEquals(View.VISIBLE, emailScreen.findViewById(R.id.imagebutton_email).getVisibility());
    }

    @Test
    public void theRightPasswordOpensTheAppSignedIn() {
        String email = AppHost.newEmail("login");

        Activity main = AppHost.signIn(email, PASSWORD);

        assertEquals(MainActivity.class, main.getClass());
        assertFalse(SessionSingleton.instance().isGuestUser());
        // A signed-in session keeps a non-empty token in preferences.
        assertFalse(PrefUtil.getToken(main).isEmpty());
        // The profile loads after the main screen opens, so its email is waited for rather than
        // read at once.
        AppHost.waitFor(() -> SessionSingleton.instance().getUserProfile() != null
                && email.equals(SessionSingleton.instance().getUserProfile().getEmail()));
    }

    @Test
    public void aWrongPasswordIsToldAndAShortOneCannotBeSent() {
        String email = AppHost.newEmail("wrong");
        AccountSteps.register(email, PASSWORD);
        Activity password = passwordScreen(email);
        View submit = password.findViewById(R.id.imagebutton_password);
        assertEquals(View.GONE, submit.getVisibility());

        // "secret1" has 7 characters and leaves the submit button hidden; "secret1234", with 10,
        // shows it.
        type(password, R.id.edittext_password, "secret1");
        assertEquals(View.GONE, submit.getVisibility());

        type(password, R.id.edittext_password, "secret1234");
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();

        // The wrong password raises an alert, opens no screen and leaves the session a guest one.
        assertEquals(password.getString(R.string.msg_incorrect_password), alertTitle());
        assertNull(Shadows.shadowOf(password).getNextStartedActivity());
        assertTrue(SessionSingleton.instance().isGuestUser());
    }

    @Test
    public void forgottenPasswordSendsTheLinkAndResendsIt() {
        String email = AppHost.newEmail("forgot");
        AccountSteps.register(email, PASSWORD);
        Activity password = passwordScreen(email);
        int requests = AccountSteps.requestCount();

        TextView link = password.findViewById(R.id.tv_enter_password_existing_forgot_password);
        // The forgot-password link is a clickable span inside the text, so its first span is
        // invoked directly.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        spans[0].onClick(link);
        Activity forgot = AppHost.follow(password);

        assertEquals(ForgotPasswordActivity.class, forgot.getClass());
        assertTrue(((TextView) forgot.findViewById(R.id.tv_forgot_password_description)).getText().toString()
                .contains(email));
        tap(forgot, R.id.forgot_password_action_card);
        assertEquals("We have emailed your password reset link.", alertMessage());
        // Two forgot requests since the count: the link sends one and the tap on the forgot
        // screen's action card sends the second.
        assertEquals(2, AccountSteps.requestsSince(requests).stream().filter(r -> r.endsWith(" forgot")).count());
    }
}
