package com.braravia.fio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.braravia.fio.retrofit.rest.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.backend.StubBackend;

/**
 * The host's part, for the start command and the tests: the stand-in backend on this machine, the app launched
 * from its manifest's launcher entry, the activities it starts followed as the system would, and what a screen shows.
 */
public final class AppHost {

    private static StubBackend sBackend;

    private AppHost() {
    }

    /** The stand-in backend, started once for the whole run; the app's API setting points at it. */
    public static synchronized StubBackend backend() {
        if (sBackend == null) {
            sBackend = StubBackend.start(0);
            System.setProperty(ApiClient.API_URL_SETTING, sBackend.url());
        }
        return sBackend;
    }

    /** Launches the app as the launcher does, and returns the screen the start leads to. */
    public static Activity launch() {
        backend();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launch = start(launcher);
        return follow(launch);
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next activity that {@code from} starts, and starts it. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs the main looper until the condition holds, letting the background threads answer. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        while (true) {
            main.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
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
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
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
