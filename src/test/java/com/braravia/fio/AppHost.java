package com.braravia.fio;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.fio.retrofit.model.UserSignUp;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import retrofit2.Response;
import stubs.backend.StubBackend;

/**
 * The host's part, for the start command and the tests: the stand-in backend on this machine, the app launched
 * from its manifest's launcher entry, the activities it starts followed as the system would, and what a screen shows.
 */
public final class AppHost {

    /** The local hour every test starts at (FreshProcess), away from the hours at which the app's rules and the stand-in's catalogue turn. */
    public static final int TEST_HOUR = 14;
    /**
     * Read when the class first loads, which is before any holdHour call here, so it is the zone
     * the run started in.
     */
    private static final TimeZone REAL_ZONE = TimeZone.getDefault();
    /**
     * Starts at 0; the first email gets number 1.
     */
    private static final AtomicInteger sUsers = new AtomicInteger();
    private static StubBackend sBackend;

    private AppHost() {
    }

    /** The stand-in backend, started once for the whole run; the app's API setting points at it. */
    public static synchronized StubBackend backend() {
        // One backend per JVM; synchronized so two threads can't both start one.
        if (sBackend == null) {
            sBackend = StubBackend.start(0);
            System.setProperty(ApiClient.API_URL_SETTING, sBackend.url());
        }
        return sBackend;
    }

    /**
     * Holds the local clock that the app and the stand-in backend read (the default time zone) at this hour of today,
     * whatever the hour and time zone of the run; the minutes run on.
     */
    public static void holdHour(int hour) {
        // The offset is kept in -12..11 hours. At hour 14 with UTC at 03, (14-3+12) mod 24 - 12 =
        // 11, so UTC+11 reads 14. With UTC at 20, (14-20+12) mod 24 - 12 = -6, so UTC-6 reads 14.
        int offset = Math.floorMod(hour - OffsetDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

    /** Gives the local clock back its real time zone. */
    public static void realClock() {
        TimeZone.setDefault(REAL_ZONE);
    }

    /** Launches the app as the launcher does, and returns the screen the start leads to. */
    public static Activity launch() {
        // Started before the app, so the API setting is in place when the app first makes a
        // client.
        backend();
        Context context = RuntimeEnvironment.getApplication();
        // Frames only as the clock moves: the home screen's banner timers animate for as long as it shows, and
        // would never let the main looper fall idle.
        ShadowChoreographer.setPaused(true);
        // Before the launcher activity, as the system does when a process starts.
        startProviders(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launch = start(launcher);
        // Follows one hop from the launcher activity to the screen it opens.
        return follow(launch);
    }

    /**
     * A user signed in through the real login: the account is registered with the backend as the sign-up does, then
     * the user goes from the start through the landing page, the email and the password screens. Returns the screen
     * the login opens (MainActivity).
     */
    public static Activity signIn(String email, String password) {
        backend();
        UserSignUp user = new UserSignUp();
        user.setEmail(email);
        user.setPassword(password);
        try {
            Response<?> response = ApiClient.getClient().create(ApiInterface.class).register(user).execute();
            // 409 (conflict) is accepted, so an email already registered still goes on to the
            // login.
            if (!response.isSuccessful() && response.code() != 409) {
                throw new IllegalStateException("register: " + response.code());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Activity landing = launch();
        landing.findViewById(R.id.landing_page_login).performClick();
        // Each follow waits until the previous screen has started the next one.
        Activity emailScreen = follow(landing);
        ((EditText) emailScreen.findViewById(R.id.edittext_email)).setText(email);
        emailScreen.findViewById(R.id.imagebutton_email).performClick();
        Activity passwordScreen = follow(emailScreen);
        ((EditText) passwordScreen.findViewById(R.id.edittext_password)).setText(password);
        passwordScreen.findViewById(R.id.imagebutton_password).performClick();
        return follow(passwordScreen);
    }

    /** A new user's email, unique in this run (the backend lives as long as the run). */
    public static String newEmail(String name) {
        // Unique within the run because the counter and the backend both live for the whole JVM.
        return name + "." + sUsers.incrementAndGet() + "@example.com";
    }

    /**
     * The manifest's content providers, which the system starts with the process (Robolectric, on first use);
     * Picasso's provider makes its instance for the new process.
     */
    private static void startProviders(Context context) {
        try {
            // Cleared first, so Picasso's provider below makes the instance for this start rather
            // than keeping an earlier test's.
            FreshProcess.clear(Picasso.class, "singleton");
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(type).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create and resume, and makes
            // it visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next activity that {@code from} starts, and starts it. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call takes the intent off the queue, so the intent is kept
        // in the array for the start below.
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /**
     * Runs the background jobs the app has scheduled (android-job, through which Cloudinary uploads), as the system's
     * job scheduler does when their time comes: Robolectric records scheduled jobs but runs none.
     */
    public static void runScheduledJobs() {
        Context context = RuntimeEnvironment.getApplication();
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            JobProxy.Common job = new JobProxy.Common(context, new JobCat("host"), request.getJobId());
            // Requests with no pending entry are skipped.
            JobRequest pending = job.getPendingRequest(true, true);
            if (pending != null) {
                job.markStarting(pending);
                job.executeJobRequest(pending, null);
            }
        }
    }

    /** Runs the main looper until the condition holds, letting the background threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of 15 seconds. The looper clock does not count toward it.
        long end = System.currentTimeMillis() + 15000;
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        while (true) {
            // Runs everything already due before the condition is checked.
            main.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A real sleep gives background threads time to answer. idleFor then moves the
                // looper clock on, so delayed main-thread messages come due.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            main.idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The activity's name and the texts and buttons its window shows. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("Screen: ").append(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void describe(View view, StringBuilder sb) {
        // isShown is false when any ancestor is hidden, so the whole hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // A clickable text view is marked as a button too, not only Button.
                sb.append(view instanceof Button || view.isClickable() ? "  [button] " : "  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), sb);
            }
        }
    }
}
