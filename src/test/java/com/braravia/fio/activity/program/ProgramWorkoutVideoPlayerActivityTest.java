/*
 * Starts today's workout through the program page and checks the running ExoPlayer: the stream it
 * plays, the follow record the server keeps, the HD switch, and what a connected cast device
 * receives. startToday builds the account, waits until the player is ready and playing, and wraps
 * the activity and player in ExoPlayerScreen. The completion test swaps RxJava's computation
 * scheduler for a TestScheduler, so timers on it move only when the test advances it, and
 * resetTime undoes this after each test. settle and settleFor run the main looper in small steps
 * with real waits between them.
 */
package com.braravia.fio.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.braravia.fio.AppHost;
import com.braravia.fio.ContentSteps;
import com.braravia.fio.R;
import com.braravia.fio.helper.PreferencesSingleton;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The player of a program's workout: it plays the workout's stream (HD only for premium users), records the
 * start, marks the day complete once played past half its length, and casts to a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramWorkoutVideoPlayerActivityTest {

    /**
     * Stream paths relative to the backend's url. Tests compare the full uri, or only its ending
     * for HD.
     */
    private static final String SD = "media/video/class_sd.m3u8";
    private static final String HD = "media/video/class_hd.m3u8";

    @After
    public void resetTime() {
        // Clears the scheduler handler that the completion test installs, so later tests get the
        // real computation scheduler.
        RxJavaPlugins.reset();
    }

    /** A user following "Strong Foundations" starts today's workout (day 1, "Core Foundations", 30 minutes). */
    private static ExoPlayerScreen startToday(boolean premium) {
        // The prefix sets the two kinds of account apart. Each follows program 2 with no days
        // done.
        String email = ContentSteps.account(premium ? "hd" : "sd", premium, 2, 0);
        Activity detail = ContentSteps.openProgram(ContentSteps.signInAs(email), "Strong Foundations");
        // The card works once the program's days have come (today's workout shows).
        ContentSteps.find(detail, "Today's workout");
        // On a fresh follow the card offers Start program, and confirming the dialog opens the
        // player.
        ContentSteps.tap(detail, "Start program");
        ContentSteps.tapDialog(detail, "Let's go");
        Activity player = AppHost.follow(detail);
        ExoPlayer exoPlayer = ((ProgramWorkoutVideoPlayerActivity) player).getPlayer();
        // On timeout, the error is rethrown with the player's state, error, position and whether
        // the activity is finishing. This tells a failed load apart from a screen that closed.
        try {
            AppHost.waitFor(() -> exoPlayer.getPlaybackState() == Player.STATE_READY && exoPlayer.isPlaying());
        } catch (AssertionError e) {
            throw new AssertionError("player " + exoPlayer.getPlaybackState() + " " + exoPlayer.getPlayerError()
                    + " " + exoPlayer.getCurrentPosition() + " " + player.isFinishing());
        }
        return new ExoPlayerScreen(player, exoPlayer);
    }

    /**
     * Keeps an activity and its player together for the checks.
     */
    private static final class ExoPlayerScreen {
        final Activity activity;
        final ExoPlayer player;

        ExoPlayerScreen(Activity activity, ExoPlayer player) {
            this.activity = activity;
            this.player = player;
        }

        String stream() {
            // The uri of the current media item, compared with the backend's url plus a stream
            // path.
            return player.getCurrentMediaItem().localConfiguration.uri.toString();
        }
    }

    @Test
    public void playsTheWorkoutsStreamAndRecordsItsStart() {
        ExoPlayerScreen screen = startToday(false);

        // A free user plays the SD stream.
        assertEquals(AppHost.backend().url() + SD, screen.stream());
        assertEquals("Core Foundations", ((TextView) screen.activity.findViewById(R.id.video_title)).getText().toString());
        // The first workout progress entry gets a start time once the start is recorded, but it is
        // not complete yet.
        AppHost.waitFor(() -> ContentSteps.followed(2).getWorkoutProgressList().get(0).getStartTime() != null);
        assertFalse(ContentSteps.followed(2).getWorkoutProgressList().get(0).isComplete());
    }

    @Test
    public void hdAsksANonPremiumUserToGoPremium() {
        ExoPlayerScreen screen = startToday(false);

        // A free user tapping HD gets the premium dialog. After Cancel, SD stays checked and the
        // stream is unchanged.
        screen.activity.findViewById(R.id.hd_button).performClick();
        assertTrue(ContentSteps.dialogText(screen.activity).contains("HD is a Premium feature"));
        ContentSteps.tapDialog(screen.activity, "Cancel");
        assertTrue(((RadioButton) screen.activity.findViewById(R.id.sd_button)).isChecked());
        assertEquals(AppHost.backend().url() + SD, screen.stream());
    }

    @Test
    public void hdPlaysTheHdStreamForAPremiumUser() {
        ExoPlayerScreen screen = startToday(true);

        screen.activity.findViewById(R.id.hd_button).performClick();
        // The switch is not immediate, so the test waits for the new item's uri.
        AppHost.waitFor(() -> screen.stream().endsWith(HD));
        assertTrue(((RadioButton) screen.activity.findViewById(R.id.hd_button)).isChecked());
    }

    @Test
    public void theDayIsCompleteOncePlayedPastHalfItsLength() {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now returns this TestScheduler. It is
        // installed before startToday, so the player screen's timers are created on it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ExoPlayerScreen screen = startToday(false);
        // Real time for the app and the server to catch up while the test clock stays put.
        settleFor(300);

        // Half of the 30 minutes played is not yet past half.
        clock.advanceTimeBy(900, TimeUnit.SECONDS);
        // 900 seconds is exactly half of the 1800-second workout, which is not past half.
        settleFor(300);
        assertFalse(ContentSteps.followed(2).getWorkoutProgressList().get(0).isComplete());
        // Time paused does not count.
        screen.activity.findViewById(R.id.exo_pause).performClick();
        settle(() -> !screen.player.isPlaying());
        // While paused, another 600 seconds of test time add nothing, so played time stays at 900.
        clock.advanceTimeBy(600, TimeUnit.SECONDS);
        settleFor(300);
        assertFalse(ContentSteps.followed(2).getWorkoutProgressList().get(0).isComplete());

        screen.activity.findViewById(R.id.exo_play).performClick();
        settle(screen.player::isPlaying);
        // Once playing again, one more second makes 901, past 900, and the day completes.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        settle(() -> ContentSteps.followed(2).getWorkoutProgressList().get(0).isComplete());
        // The complete call reached the server exactly once.
        assertEquals(1, ContentSteps.requests("POST v1.1 user/program/complete"));
    }

    @Test
    public void aPremiumUserWithHdModeOnStartsInHd() {
        // HD mode is saved as on before the player starts.
        PreferencesSingleton.instance(RuntimeEnvironment.getApplication()).saveBoolean(PreferencesSingleton.IS_HD_MODE_ACTIVATED, true);
        ExoPlayerScreen screen = startToday(true);

        assertEquals(AppHost.backend().url() + HD, screen.stream());
        assertTrue(((RadioButton) screen.activity.findViewById(R.id.hd_button)).isChecked());
    }

    @Test
    public void castingSendsThePlayedStreamToTheChosenDevice() {
        ExoPlayerScreen screen = startToday(false);

        // CastStandIn connects a device with this name and returns its session.
        CastSession session = CastStandIn.connectDevice("Living room TV");
        AppHost.waitFor(() -> session.getRemoteMediaClient().getMediaInfo() != null);
        MediaInfo media = session.getRemoteMediaClient().getMediaInfo();
        // HD is premium: a free user's device gets the SD stream the phone plays.
        assertEquals(AppHost.backend().url() + SD, media.getContentId());
        // The load request asked for autoplay, so the device starts playing on its own.
        assertNotNull(session.getRemoteMediaClient().getLastLoadRequest());
        assertTrue(session.getRemoteMediaClient().getLastLoadRequest().getAutoplay());
    }

    /**
     * Runs settle until the given real time has passed. Each turn idles 5 ms and sleeps 20 ms, so
     * 300 ms moves the looper clock by at most about 75 ms.
     */
    private static void settleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        settle(() -> System.currentTimeMillis() > end);
    }

    /**
     * Lets the app and the server answer while the player's clock barely moves (it plays a short placeholder
     * stream, which would end): the main looper runs, its clock 5 ms on each turn.
     */
    private static void settle(BooleanSupplier condition) {
        // Gives up after 15 seconds of real time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advancing only 5 ms runs the posted work while keeping the player's clock nearly
            // still.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            // The condition is checked after idling, so it sees what that turn ran.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real pause lets the server and other threads answer between turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the test fails instead of going on.
                throw new IllegalStateException(e);
            }
        }
    }
}
