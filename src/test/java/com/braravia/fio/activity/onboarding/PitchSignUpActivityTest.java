/*
 * Checks premium access for a free user. Opening a locked Mind item shows
 * LockedPremiumContentDialog, whose upgrade button opens PitchSignUpActivity, where a program and
 * a plan are chosen and bought. Purchases come from BillingStandIn, which hands back whatever
 * setNextPurchase queued. The server's answer to the posted receipt decides whether the account
 * becomes a subscriber. mindTab records the new user's email in mEmail and pitchScreen keeps the
 * main activity in mMain, so tests that read the server profile or return to the Mind tab must go
 * through these helpers first.
 */
package com.braravia.fio.activity.onboarding;

import static com.braravia.fio.activity.onboarding.AccountSteps.PASSWORD;
import static com.braravia.fio.activity.onboarding.AccountSteps.findText;
import static com.braravia.fio.activity.onboarding.AccountSteps.tap;
import static com.braravia.fio.activity.onboarding.AccountSteps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;
import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.activity.mind.MindWatchVideoActivity;
import com.braravia.fio.fragment.dialog.LockedPremiumContentDialog;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.widgets.PremiumPlanCardsWidget;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Premium content and the subscription: the locked dialog a free user gets, the subscribe screen it opens, and a
 * purchase that unlocks premium only once the server has validated it.
 */
@RunWith(RobolectricTestRunner.class)
public class PitchSignUpActivityTest {

    /** A premium item of the Mind tab. */
    private static final String LOCKED_MIND = "Body Scan";

    /**
     * Set by mindTab; later used to read the server profile and to make each purchase token unique
     * to the user.
     */
    private String mEmail;
    /**
     * The main activity behind the subscribe screen, set by pitchScreen so a test can pass the
     * purchase result back to it.
     */
    private Activity mMain;

    /** Signed in as a new free user, on the Mind tab with its items shown. */
    private Activity mindTab() {
        mEmail = AppHost.newEmail("pitch");
        Activity main = AppHost.signIn(mEmail, PASSWORD);
        AccountSteps.openTab(main, R.id.navigation_mind);
        View root = main.getWindow().getDecorView();
        // The Mind items load asynchronously; waiting for the locked title means the later tap
        // finds it.
        AppHost.waitFor(() -> findText(root, LOCKED_MIND) != null);
        return main;
    }

    private static LockedPremiumContentDialog lockedDialog(Activity main) {
        // Lets pending work run before the lookup; the result is null when no locked dialog was
        // shown.
        AccountSteps.settle();
        return (LockedPremiumContentDialog) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(LockedPremiumContentDialog.TAG);
    }

    /** From premium content through the locked dialog's upgrade button to the subscribe screen. */
    private Activity pitchScreen() {
        Activity main = mindTab();
        mMain = main;
        tapText(main.getWindow().getDecorView(), LOCKED_MIND);
        lockedDialog(main).requireView().findViewById(R.id.acv_locked_premium_content_dialog_upgrade).performClick();
        Activity pitch = AppHost.follow(main);
        RecyclerView programs = pitch.findViewById(R.id.rv_pitch_recommended_workouts);
        // The recommended programs load after the screen opens; without this wait choose would
        // find no child to tap.
        AppHost.waitFor(() -> programs.getChildCount() > 0);
        return pitch;
    }

    /** Picks the first recommended program and the plan with this title. */
    private static void choose(Activity pitch, String planTitle) {
        RecyclerView programs = pitch.findViewById(R.id.rv_pitch_recommended_workouts);
        // A program is picked first; the plan card is then found by its title text inside the plan
        // widget.
        programs.getChildAt(0).performClick();
        tapText(pitch.findViewById(R.id.pitch_sign_up_premium_plan_cards_widget), planTitle);
    }

    private static Purchase purchase(String productId, String token) {
        try {
            // Only the fields these tests need are set; purchaseState 0 is Play Billing's value
            // for a purchased item.
            return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token
                    + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0}", "signature");
        } catch (JSONException e) {
            // The JSON is built here, so a parse failure is a test error and is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aFreeUserOpeningPremiumContentGetsTheLockedDialogWhoseUpgradeOpensTheSubscription() {
        Activity main = mindTab();

        tapText(main.getWindow().getDecorView(), LOCKED_MIND);

        LockedPremiumContentDialog dialog = lockedDialog(main);
        assertNotNull(dialog);
        assertEquals(4, ((ViewPager) dialog.requireView().findViewById(R.id.vp_locked_premium_content_dialog))
                .getAdapter().getCount());
        // The locked item itself does not open; nothing starts until the upgrade button is tapped.
        assertNull(Shadows.shadowOf(main).peekNextStartedActivity());
        dialog.requireView().findViewById(R.id.acv_locked_premium_content_dialog_upgrade).performClick();
        assertEquals(PitchSignUpActivity.class, AppHost.follow(main).getClass());
    }

    @Test
    public void theOfferShowsProgramsAndPlansAndTheUnpaidStoreUnlocksNothing() {
        Activity pitch = pitchScreen();
        int requests = AccountSteps.requestCount();

        assertEquals(3, ((RecyclerView) pitch.findViewById(R.id.rv_pitch_recommended_workouts)).getAdapter().getItemCount());
        assertEquals(3, ((PremiumPlanCardsWidget) pitch.findViewById(R.id.pitch_sign_up_premium_plan_cards_widget)).getChildCount());
        // "12 months" must be a visible plan title before choose taps it by text.
        assertTrue(findText(pitch.getWindow().getDecorView(), "12 months") != null);
        choose(pitch, "12 months");
        tap(pitch, R.id.pitch_sign_up_action_card);
        // No purchase is queued on BillingStandIn, so the store flow ends unpaid.
        AccountSteps.settle();

        assertFalse(pitch.isFinishing());
        // With nothing bought, no receipt reaches the server, and both the server account and the
        // local session stay free.
        assertTrue(AccountSteps.requestsSince(requests).stream().noneMatch(r -> r.contains("android/receipt")));
        assertEquals(0, AccountSteps.serverProfile(mEmail, PASSWORD).getIsActiveSub());
        assertFalse(SessionSingleton.instance().isActiveSubscriber());
        tap(pitch, R.id.tv_pitch_sign_up_skip_subscription);
        assertTrue(pitch.isFinishing());
        // Skipping finishes the screen as cancelled, unlike the purchase outcomes in the later
        // tests.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(pitch).getResultCode());
    }

    @Test
    public void aPurchaseTheServerValidatesUnlocksPremium() {
        Activity pitch = pitchScreen();
        // The token carries the email, so each test's purchase is distinct and its acknowledgement
        // can be looked up.
        BillingStandIn.setNextPurchase(purchase("com.braravia.fio.sub_premium_6_months", "token-" + mEmail));
        int requests = AccountSteps.requestCount();

        choose(pitch, "6 months");
        tap(pitch, R.id.pitch_sign_up_action_card);
        AppHost.waitFor(pitch::isFinishing);

        // A validated purchase finishes the screen with 1100, a code the refused case does not
        // give.
        assertEquals(1100, Shadows.shadowOf(pitch).getResultCode());
        assertTrue(AccountSteps.requestsSince(requests).contains("POST v2 android/receipt"));
        assertTrue(AccountSteps.requestsSince(requests).contains("POST v1.1 user/program/follow"));
        assertEquals(1, AccountSteps.serverProfile(mEmail, PASSWORD).getIsActiveSub());
        assertTrue(SessionSingleton.instance().isActiveSubscriber());
        // The queued purchase is also acknowledged on the billing side.
        assertTrue(BillingStandIn.isAcknowledged("token-" + mEmail));
    }

    @Test
    public void premiumContentOpensOnceSubscribed() {
        Activity pitch = pitchScreen();
        BillingStandIn.setNextPurchase(purchase("com.braravia.fio.sub_premium_3_months", "token-" + mEmail));
        choose(pitch, "3 months");
        tap(pitch, R.id.pitch_sign_up_action_card);
        AppHost.waitFor(pitch::isFinishing);
        // Robolectric does not deliver activity results itself, so the subscribe screen's result
        // is passed to the main activity by hand.
        Shadows.shadowOf(mMain).receiveResult(pitch.getIntent(), Shadows.shadowOf(pitch).getResultCode(), null);
        AccountSteps.settle();

        tapText(mMain.getWindow().getDecorView(), LOCKED_MIND);

        // Once subscribed, the locked item opens its video directly and no locked dialog appears.
        assertNull(lockedDialog(mMain));
        assertEquals(MindWatchVideoActivity.class, AppHost.follow(mMain).getClass());
    }

    @Test
    public void noPlanMeansNoPurchaseAndARefusedPurchaseUnlocksNothing() {
        Activity pitch = pitchScreen();
        // A product id of another app, which the server refuses once the receipt arrives.
        BillingStandIn.setNextPurchase(purchase("com.other.app.premium", "token-" + mEmail));
        int requests = AccountSteps.requestCount();

        // No plan is chosen yet, so tapping buy posts no receipt and the screen stays open.
        tap(pitch, R.id.pitch_sign_up_action_card);
        AccountSteps.settle();
        assertTrue(AccountSteps.requestsSince(requests).stream().noneMatch(r -> r.contains("android/receipt")));
        assertFalse(pitch.isFinishing());

        choose(pitch, "3 months");
        tap(pitch, R.id.pitch_sign_up_action_card);
        AppHost.waitFor(pitch::isFinishing);

        // The refused receipt still finishes the screen, with 1101 instead of the 1100 of a
        // validated one, and nothing is unlocked.
        assertEquals(1101, Shadows.shadowOf(pitch).getResultCode());
        assertTrue(AccountSteps.requestsSince(requests).contains("POST v2 android/receipt"));
        assertEquals(0, AccountSteps.serverProfile(mEmail, PASSWORD).getIsActiveSub());
        assertFalse(SessionSingleton.instance().isActiveSubscriber());
    }
}
