/*
 * Drives the settings screen: the HD switch for subscribers, restoring purchases, the My Plan
 * screen, and the help, feedback, about and web page links. Purchases are placed with
 * BillingStandIn. Backend calls are counted before an action and read back with sentSince, which
 * shows exactly which requests that action caused. openSettings, subtitle and purchase are helpers
 * that other settings tests share. Results of screens started for a result are relayed by hand
 * with receiveResult.
 */
package com.braravia.fio.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Switch;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;
import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.WebViewActivity;
import com.braravia.fio.activity.onboarding.PitchSignUpActivity;
import com.braravia.fio.activity.program.GettingStartedActivity;
import com.braravia.fio.fragment.ProfileFragment;
import com.braravia.fio.fragment.TabSteps;
import com.braravia.fio.helper.PreferencesSingleton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void hdIsForSubscribersAndARestoredPurchaseMakesOne() throws Exception {
        Activity settings = openSettings("hd");
        // The switch belongs to the SettingsCellWidget, so the cell is cast to reach it.
        Switch hd = ((com.braravia.fio.widgets.SettingsCellWidget) settings.findViewById(R.id.settings_watch_hd)).getSwitch();

        // For a non-subscriber the click leaves the switch off, starts the sign-up pitch for a
        // result and does not store the HD preference.
        hd.performClick();
        assertFalse(hd.isChecked());
        assertEquals(PitchSignUpActivity.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(PreferencesSingleton.instance(settings).getBoolean("hd-mode-activated"));

        // An owned three-month subscription is now available for the restore to find.
        BillingStandIn.addOwnedPurchase(purchase("com.braravia.fio.sub_premium_3_months"));
        // The number of requests so far marks where the requests caused by the restore begin.
        int sent = AppHost.backend().requests().size();
        settings.findViewById(R.id.settings_restore_purchases).performClick();
        // The plan subtitle changes to the restored subscription only once the restore has
        // finished.
        AppHost.waitFor(() -> "Premium - 3 months".equals(subtitle(settings, R.id.settings_my_plan)));
        assertEquals("Your purchase has been restored.", ShadowToast.getTextOfLatestToast());
        assertTrue(sentSince(sent).contains("POST v2 android/restore"));

        // After the restore the user is a subscriber, so the same click turns HD on and stores it.
        hd.performClick();
        assertTrue(hd.isChecked());
        assertTrue(PreferencesSingleton.instance(settings).getBoolean("hd-mode-activated"));
    }

    @Test
    public void restoringWithNoPurchaseHistoryTellsTheUser() {
        Activity settings = openSettings("restorenone");
        int sent = AppHost.backend().requests().size();

        settings.findViewById(R.id.settings_restore_purchases).performClick();

        assertEquals("No purchases were found to restore.", TabSteps.alertMessage());
        // With no owned purchases, an alert is shown and no restore request goes to the backend.
        assertFalse(sentSince(sent).contains("POST v2 android/restore"));
    }

    @Test
    public void myPlanShowsTheFreePlanAndAPaidPlanComesBackToSettings() throws Exception {
        Activity settings = openSettings("myplan");
        settings.findViewById(R.id.settings_my_plan).performClick();
        // My Plan is started for a result, and AppHost.start builds that screen from the recorded
        // intent.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        Activity plan = AppHost.start(opened.intent);
        assertEquals("Basic", ((TextView) plan.findViewById(R.id.my_plan_current).findViewById(R.id.plan_selection_widget_title)).getText().toString());
        android.view.ViewGroup cards = plan.findViewById(R.id.my_plan_premium_plan_cards_widget);
        // The free plan shows as "Basic" next to three premium cards, and the action stays
        // disabled until a card is picked.
        assertEquals(3, cards.getChildCount());
        assertFalse(plan.findViewById(R.id.my_plan_action_card).isEnabled());

        // The store's purchase sheet is closed without paying.
        int sent = AppHost.backend().requests().size();
        // The third card is picked, which turns the action card on.
        cards.getChildAt(2).performClick();
        plan.findViewById(R.id.my_plan_action_card).performClick();
        AppHost.waitFor(() -> true);
        assertFalse(plan.isFinishing());
        // No purchase came back, so the plan screen stays open and no receipt is posted.
        assertFalse(sentSince(sent).contains("POST v2 android/receipt"));

        // The next purchase is the twelve-month subscription, so this time the plan screen
        // finishes.
        BillingStandIn.setNextPurchase(purchase("com.braravia.fio.sub_premium_12_months"));
        plan.findViewById(R.id.my_plan_action_card).performClick();
        AppHost.waitFor(plan::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(plan);
        // The plan screen's result is relayed to settings, which then shows the new plan in its
        // subtitle.
        Shadows.shadowOf(settings).receiveResult(opened.intent, shadow.getResultCode(), shadow.getResultIntent());
        AppHost.waitFor(() -> "Premium - 12 months".equals(subtitle(settings, R.id.settings_my_plan)));
    }

    @Test
    public void helpFeedbackAboutAndTheWebPagesOpen() {
        Activity settings = openSettings("help");

        settings.findViewById(R.id.settings_help).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser wraps it.
        Intent help = Shadows.shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, help.getAction());
        // The URI is decoded so the subject and the newline-separated body compare as plain text.
        String mail = Uri.decode(help.getData().toString());
        assertTrue(mail.startsWith("mailto:help@support-mail.example?subject="));
        // The body names the plan and the registered email, which begins with the name given to
        // openSettings.
        assertTrue(mail.contains("User type: Basic\nRegistered email: help."));

        settings.findViewById(R.id.settings_feedback).performClick();
        // Feedback opens a bare mailto URI with no subject.
        assertEquals("mailto:help@support-mail.example", Shadows.shadowOf(settings).getNextStartedActivity().getData().toString());

        settings.findViewById(R.id.settings_about_fio).performClick();
        assertEquals(GettingStartedActivity.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.settings_terms_of_use).performClick();
        // Terms open inside the app's WebViewActivity, so the test follows the activity and reads
        // the URL its WebView last loaded.
        Activity terms = AppHost.follow(settings);
        assertTrue(terms instanceof WebViewActivity);
        assertEquals("https://www.app-legal.example/terms-of-use",
                Shadows.shadowOf((android.webkit.WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());

        settings.findViewById(R.id.settings_privacy_policy).performClick();
        // For the privacy policy, only the URL extra on the started intent is checked.
        assertEquals("https://www.app-legal.example/privacy-policy",
                Shadows.shadowOf(settings).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_WEB_URL));
    }

    /** A new user opens settings from the profile tab, and the profile has loaded there. */
    public static Activity openSettings(String name) {
        Activity home = TabSteps.signIn(name);
        ProfileFragment profile = TabSteps.openTab(home, R.id.navigation_profile, ProfileFragment.class);
        // The settings button lives in the profile fragment's view.
        profile.getView().findViewById(R.id.ib_profile_settings).performClick();
        Activity settings = AppHost.follow(home);
        // The free plan subtitle shows only after the profile has loaded, so a returned screen is
        // ready for its cells to be read.
        AppHost.waitFor(() -> "Basic".equals(subtitle(settings, R.id.settings_my_plan)));
        return settings;
    }

    /** The backend calls made since the count of calls was taken. */
    static List<String> sentSince(int count) {
        List<String> requests = AppHost.backend().requests();
        // This is a view from the saved count to the end; for example, a count of 5 with 7
        // requests gives the last 2.
        return requests.subList(count, requests.size());
    }

    static String subtitle(Activity screen, int cell) {
        return ((TextView) screen.findViewById(cell).findViewById(R.id.tv_settings_cell_widget_subtitle)).getText().toString();
    }

    /** A subscription the user bought in the store (a new one each time). */
    static Purchase purchase(String sku) throws Exception {
        // A token made from System.nanoTime makes each purchase distinct, and purchaseState 0
        // marks it as purchased.
        JSONObject json = new JSONObject()
                .put("productId", sku)
                .put("purchaseToken", "token-" + System.nanoTime())
                .put("packageName", "com.braravia.fio")
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0);
        // The Purchase constructor parses the JSON and can throw a JSONException, so this method
        // declares throws Exception.
        return new Purchase(json.toString(), "signature");
    }
}
