/*
 * Checks, on Robolectric, four landing-page behaviours: the intro video, the guest tour to the
 * email step, the early-bird popup, and logout back to the landing page. Each test starts the app
 * with AppHost.launch and moves between screens with AppHost.follow, which returns the activity a
 * screen has just started. popupAfterStart runs twice in one test, with the backend's early-bird
 * flag changed in between, so the popup test checks state that outlives a single launch.
 */
package com.braravia.fio.activity.onboarding;

import static com.braravia.fio.activity.onboarding.AccountSteps.PASSWORD;
import static com.braravia.fio.activity.onboarding.AccountSteps.findText;
import static com.braravia.fio.activity.onboarding.AccountSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.activity.settings.AboutFioDetailActivity;
import com.braravia.fio.fragment.dialog.PopupDialogFragment;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.PremiumContentBenefit;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The landing page's way in for a guest (the tour) and the way back to it (logout).
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {

    @Test
    public void theIntroVideoLoopsMutedUntilTheSoundButtonIsTapped() {
        Activity landing = AppHost.launch();
        // The player is read from the PlayerView, so the assertions see the same instance the
        // sound button changes.
        Player player = ((PlayerView) landing.findViewById(R.id.exoplayer)).getPlayer();

        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        assertTrue(player.getPlayWhenReady());
        // The media item's URI ends in the raw resource's id, which matches the intro clip without
        // reading the file.
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/" + R.raw.fio_intro));
        // A volume of 0 is muted and 1 is full; the button toggles between just these two, so two
        // taps return to silence.
        assertEquals(0f, player.getVolume(), 0f);
        tap(landing, R.id.landing_page_sound_control_button);
        assertEquals(1f, player.getVolume(), 0f);
        tap(landing, R.id.landing_page_sound_control_button);
        assertEquals(0f, player.getVolume(), 0f);
    }

    @Test
    public void theTourShowsWhatFioOffersAndLeadsToTheEmailStep() {
        Activity landing = AppHost.launch();
        tap(landing, R.id.landing_page_take_tour_view);
        Activity tour = AppHost.follow(landing);
        View screen = tour.getWindow().getDecorView();

        assertEquals(AboutFioDetailActivity.class, tour.getClass());
        // Types 0 to 3 give the four benefits, and each title must be somewhere on the tour
        // screen.
        for (int type = 0; type < 4; type++) {
            assertNotNull(findText(screen, PremiumContentBenefit.create(tour, type).getTitle()));
        }
        AccountSteps.tapText(screen, tour.getString(R.string.profile_list_get_started));

        assertEquals(EmailActivity.class, AppHost.follow(tour).getClass());
        // The tour finishes itself when it hands over to the email step, so Back does not return
        // to it.
        assertTrue(tour.isFinishing());
    }

    @Test
    public void theEarlyBirdOfferShowsItsPopupUntilHiddenAndNoneWhenOff() {
        // With the backend's early-bird flag left unset, the landing page shows no popup.
        assertNull(popupAfterStart());

        AppHost.backend().setEarlyBirdOffer(true);
        PopupDialogFragment popup = popupAfterStart();
        View content = popup.requireView();
        assertEquals(popup.getString(R.string.label_popup_early_bird_title),
                ((TextView) content.findViewById(R.id.tv_popup_title)).getText().toString());
        // Invoking the first clickable span of the do-not-show text hides the popup for later
        // starts, so the next launch returns none even though the offer is still on.
        TextView doNotShow = content.findViewById(R.id.tv_popup_do_not_show);
        ((Spanned) doNotShow.getText()).getSpans(0, doNotShow.length(), ClickableSpan.class)[0].onClick(doNotShow);

        assertNull(popupAfterStart());
    }

    /** Starts the app as a guest and returns the popup the landing page shows once its calls are answered, if any. */
    private static PopupDialogFragment popupAfterStart() {
        // The key names the request by method, version and path.
        String check = "GET v2 check/android-early-bird";
        long before = ContentSteps.requests(check);
        FragmentActivity landing = (FragmentActivity) AppHost.launch();
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        // Waits until a new check request has been made and the HTTP client has no call still
        // running, so the answer has come back.
        AppHost.waitFor(() -> ContentSteps.requests(check) > before && calls.runningCallsCount() == 0);
        // The answer reaches the screen on the main thread a little later.
        long answered = System.currentTimeMillis() + 1000;
        // A fixed wait of one second of wall-clock time, since no condition marks the moment the
        // answer reaches the screen.
        AppHost.waitFor(() -> System.currentTimeMillis() > answered);
        // Only the first PopupDialogFragment attached to the landing page is returned; null means
        // none was shown.
        for (Fragment fragment : landing.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PopupDialogFragment) {
                return (PopupDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void logoutReturnsToTheLandingPageSignedOut() {
        Activity settings = AccountSteps.openSettings(AppHost.signIn(AppHost.newEmail("logout"), PASSWORD));

        tap(settings, R.id.settings_logout);
        AccountSteps.confirmAlert();

        Activity landing = AppHost.follow(settings);
        assertEquals(LandingPageActivity.class, landing.getClass());
        assertTrue(SessionSingleton.instance().isGuestUser());
        // The stored token may be left null or empty after logout; both count as signed out.
        assertTrue(PrefUtil.getToken(landing) == null || PrefUtil.getToken(landing).isEmpty());
        // A fresh launch after logout also lands on the landing page, so the signed-out state
        // persists.
        assertEquals(LandingPageActivity.class, AppHost.launch().getClass());
    }
}
