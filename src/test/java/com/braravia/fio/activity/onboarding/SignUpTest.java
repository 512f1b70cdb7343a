/*
 * Checks sign-up from the landing page. A new email's password screen creates the account, then
 * the name, goals, age and gender, lifestyle, and weight and height steps each lead on through
 * their button_cta. What was entered is read back from the server with AccountSteps.serverProfile.
 * newPasswordScreen, nameScreen and weightHeightScreen chain the earlier steps, the last one
 * skipping every profile step, so a test can start at the step it checks. The TaskStackStarts
 * shadow applies to every test in the class.
 */
package com.braravia.fio.activity.onboarding;

import static com.braravia.fio.activity.onboarding.AccountSteps.PASSWORD;
import static com.braravia.fio.activity.onboarding.AccountSteps.alertMessage;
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
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.braravia.fio.AppHost;
import com.braravia.fio.MainActivity;
import com.braravia.fio.R;
import com.braravia.fio.WebViewActivity;
import com.braravia.fio.retrofit.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * Sign-up from the landing page: the new password, then the profile steps, each saved on the server, ending on the
 * home screen with the subscription offer on top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackStarts.class)
public class SignUpTest {

    /** From the start to the new-password screen of a new email. */
    private static Activity newPasswordScreen(String email) {
        Activity landing = AppHost.launch();
        tap(landing, R.id.landing_page_login);
        Activity emailScreen = AppHost.follow(landing);
        type(emailScreen, R.id.edittext_email, email);
        tap(emailScreen, R.id.imagebutton_email);
        return AppHost.follow(emailScreen);
    }

    /** Creates the account with its password; returns the name step. */
    private static Activity nameScreen(String email) {
        Activity password = newPasswordScreen(email);
        type(password, R.id.edittext_password, PASSWORD);
        tap(password, R.id.imagebutton_password);
        return AppHost.follow(password);
    }

    /**
     * Every profile step moves on through the same button_cta id, so one helper serves them all.
     */
    private static Activity next(Activity from) {
        tap(from, R.id.button_cta);
        return AppHost.follow(from);
    }

    /**
     * Returns the index of the entry equal to the label; a missing label fails the test instead of
     * leaving a wrong selection.
     */
    private static int position(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void aNewUserGoesThroughEveryStepAndIsOfferedTheSubscription() {
        String email = AppHost.newEmail("signup");
        Activity name = nameScreen(email);
        assertEquals(NameActivity.class, name.getClass());

        type(name, R.id.edittext_first_name, "Ann");
        type(name, R.id.edittext_last_name, "Lee");
        Activity goals = next(name);
        tap(goals, R.id.goal_fat_loss);
        tap(goals, R.id.goal_tone_up);
        Activity ageGender = next(goals);
        // The name typed two steps back reaches the greeting here.
        assertTrue(((TextView) ageGender.findViewById(R.id.hey_greeting)).getText().toString().contains("Ann Lee"));

        Spinner country = ageGender.findViewById(R.id.spinner_country);
        // The country spinner starts on United States, and the button stays disabled until gender
        // and age are given.
        assertEquals("United States", country.getSelectedItem());
        assertFalse(ageGender.findViewById(R.id.button_cta).isEnabled());
        tap(ageGender, R.id.button_female);
        Spinner age = ageGender.findViewById(R.id.spinner_age);
        // Age entries pair the age with a birth year computed from the current year, so the label
        // is built from the clock the same way.
        age.setSelection(position(age, "30 (" + (Calendar.getInstance().get(Calendar.YEAR) - 30) + ")"));
        country.setSelection(position(country, "Canada"));
        // Spinner selection callbacks arrive later, so the enabled button is waited for rather
        // than checked at once.
        AppHost.waitFor(() -> ageGender.findViewById(R.id.button_cta).isEnabled());
        Activity lifestyle = next(ageGender);

        assertFalse(lifestyle.findViewById(R.id.button_cta).isEnabled());
        tap(lifestyle, R.id.lifestyle_moderately_active);
        Activity weightHeight = next(lifestyle);
        type(weightHeight, R.id.edittext_weight, "70");
        type(weightHeight, R.id.edittext_height, "175");
        // 70 kg and 175 cm give 70 / 1.75², that is 70 / 3.0625 = 22.857, shown to two decimals as
        // 22.86.
        assertTrue(((TextView) weightHeight.findViewById(R.id.textview_bmi_info)).getText().toString().contains("22.86"));
        tap(weightHeight, R.id.button_cta);
        // The home screen opens with the subscription offer on top of it.
        assertEquals(PitchSignUpActivity.class, AppHost.follow(weightHeight).getClass());
        assertEquals(MainActivity.class, AppHost.follow(weightHeight).getClass());
        UserProfile profile = AccountSteps.serverProfile(email, PASSWORD);
        assertEquals("Ann Lee", profile.getFullName());
        assertEquals(UserProfile.GENDER_FEMALE, profile.getGender());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30, profile.getBirthYear());
        // Canada is stored as the code CA, and the birth year is stored rather than the age.
        assertEquals("CA", profile.getCountryCode());
        assertEquals(2, profile.getLifestyle());
        // The weight is a floating-point value, so it is compared within 0.01.
        assertEquals(70, profile.getWeight(), 0.01);
        assertEquals(175, profile.getHeight());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        Activity password = newPasswordScreen(AppHost.newEmail("terms"));
        TextView terms = password.findViewById(R.id.textview_terms);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // The terms text carries exactly two links: the first for the terms of use, the second for
        // the privacy policy.
        assertEquals(2, links.length);

        links[0].onClick(terms);
        Activity termsPage = AppHost.follow(password);
        links[1].onClick(terms);
        Activity privacyPage = AppHost.follow(password);

        assertEquals(WebViewActivity.class, termsPage.getClass());
        assertEquals(password.getString(R.string.terms_of_use),
                ((TextView) termsPage.findViewById(R.id.web_view_toolbar_title)).getText().toString());
        // Each page is told apart by the end of the URL its WebView last loaded.
        assertTrue(Shadows.shadowOf((WebView) termsPage.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/terms-of-use"));
        assertTrue(Shadows.shadowOf((WebView) privacyPage.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/privacy-policy"));
    }

    @Test
    public void aNameWithDigitsIsRefusedAndBothNamesAreNeeded() {
        Activity name = nameScreen(AppHost.newEmail("digits"));
        View cta = name.findViewById(R.id.button_cta);
        // The name step is the first after the account is created and shows no back button.
        assertEquals(View.GONE, name.findViewById(R.id.imagebutton_back).getVisibility());

        type(name, R.id.edittext_first_name, "Ann3");
        // With the last name still empty, the button stays disabled.
        assertFalse(cta.isEnabled());
        type(name, R.id.edittext_last_name, "Lee");
        cta.performClick();

        // Digits in the first name are caught only when the step is submitted, with an alert and
        // no next screen.
        assertEquals(name.getString(R.string.msg_invalid_first_name), alertMessage());
        assertNull(Shadows.shadowOf(name).getNextStartedActivity());
    }

    @Test
    public void goalsKeepTheTwoLatestAndAStepCanBeSkippedOrGoneBack() {
        String email = AppHost.newEmail("skip");
        Activity name = nameScreen(email);
        tap(name, R.id.textview_onboarding_skip);
        Activity goals = AppHost.follow(name);
        assertEquals(FitnessGoalsActivity.class, goals.getClass());
        View cta = goals.findViewById(R.id.button_cta);
        // No goal is chosen yet, so the button is disabled.
        assertFalse(cta.isEnabled());

        tap(goals, R.id.goal_fat_loss);
        tap(goals, R.id.goal_get_stronger);
        tap(goals, R.id.goal_tone_up);
        // After three taps (fat loss, get stronger, tone up), the earliest choice is dropped and
        // only the latest two stay active.
        assertFalse(goals.findViewById(R.id.goal_fat_loss).isActivated());
        assertTrue(goals.findViewById(R.id.goal_get_stronger).isActivated());
        assertTrue(goals.findViewById(R.id.goal_tone_up).isActivated());
        assertTrue(cta.isEnabled());

        int requests = AccountSteps.requestCount();
        tap(goals, R.id.imagebutton_back);
        AppHost.waitFor(goals::isFinishing);
        // Going back from goals still posts register/v2/continue, but the first name stays null on
        // the server because the name step was skipped.
        assertTrue(AccountSteps.requestsSince(requests).contains("POST v2 register/v2/continue"));
        assertNull(AccountSteps.serverProfile(email, PASSWORD).getFirstName());
    }

    /** Skips the steps before weight and height. */
    private static Activity weightHeightScreen(String email) {
        Activity name = nameScreen(email);
        tap(name, R.id.textview_onboarding_skip);
        Activity goals = AppHost.follow(name);
        tap(goals, R.id.textview_onboarding_skip);
        Activity ageGender = AppHost.follow(goals);
        tap(ageGender, R.id.textview_onboarding_skip);
        Activity lifestyle = AppHost.follow(ageGender);
        tap(lifestyle, R.id.textview_onboarding_skip);
        return AppHost.follow(lifestyle);
    }

    @Test
    public void weightAndHeightOutsideTheLimitsCannotBeSaved() {
        Activity weightHeight = weightHeightScreen(AppHost.newEmail("limits"));
        View cta = weightHeight.findViewById(R.id.button_cta);

        // A lone decimal point is not a weight yet.
        type(weightHeight, R.id.edittext_weight, ".");
        assertFalse(cta.isEnabled());
        // A weight of 10 with a valid height of 175 still leaves the button off.
        type(weightHeight, R.id.edittext_weight, "10");
        type(weightHeight, R.id.edittext_height, "175");
        assertFalse(cta.isEnabled());
        type(weightHeight, R.id.edittext_weight, "70");
        type(weightHeight, R.id.edittext_height, "300");
        // A height of 300 is refused too, and with no valid pair the BMI text stays empty.
        assertFalse(cta.isEnabled());
        assertEquals("", ((TextView) weightHeight.findViewById(R.id.textview_bmi_info)).getText().toString());
        type(weightHeight, R.id.edittext_height, "250");
        // 250 is accepted, so the height limit lies between 250 and 300.
        assertTrue(cta.isEnabled());
    }

    @Test
    public void poundsAndFeetAreSavedAsTheUserChoseThem() {
        String email = AppHost.newEmail("imperial");
        Activity weightHeight = weightHeightScreen(email);
        Spinner weightUnit = weightHeight.findViewById(R.id.weight_title_spinner);
        Spinner feet = weightHeight.findViewById(R.id.spinner_height);

        // Position 1 of the weight-unit spinner selects pounds, and the height is then taken from
        // the feet-and-inches spinner, which is asserted visible.
        weightUnit.setSelection(1);
        type(weightHeight, R.id.edittext_weight, "154");
        feet.setSelection(position(feet, "5' 9\""));
        AppHost.waitFor(() -> weightHeight.findViewById(R.id.button_cta).isEnabled());
        assertEquals(View.VISIBLE, feet.getVisibility());
        tap(weightHeight, R.id.button_cta);
        AppHost.follow(weightHeight);

        UserProfile profile = AccountSteps.serverProfile(email, PASSWORD);
        assertEquals(2, (int) profile.getMeasurementType());
        // 154 lb × 0.45359 = 69.85 kg, and 5 feet 9 inches is 69 inches, or 175.26 cm, stored as
        // 175; the server keeps metric values along with the chosen measurement type.
        assertEquals(69.85, profile.getWeight(), 0.01);
        assertEquals(175, profile.getHeight());
    }
}
