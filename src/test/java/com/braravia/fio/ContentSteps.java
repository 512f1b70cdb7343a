package com.braravia.fio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.braravia.fio.fragment.DiscoverFragment;
import com.braravia.fio.fragment.dialog.AnnouncementDialogFragment;
import com.braravia.fio.fragment.dialog.LockedPremiumContentDialog;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.LoginRequest;
import com.braravia.fio.retrofit.model.UserSignUp;
import com.braravia.fio.retrofit.model.WorkoutProgress;
import com.braravia.fio.retrofit.request.ProgramWorkoutCompleteRequest;
import com.braravia.fio.retrofit.request.PurchaseRequest;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.widgets.LoadingDialog;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the content tests (home, discover, programs, classes, recipes): a user signed in through the real
 * login, what the user taps and reads on a screen (scrolling lists to find it, as a user does), and the account's
 * history made before this start through the calls the app itself makes (a purchase, workouts done).
 */
public final class ContentSteps {

    public static final String PASSWORD = "secret123";
    /**
     * The product id sent with the receipt in account().
     */
    public static final String PLAN = "com.braravia.fio.sub_premium_3_months";

    /** Where this test's user's requests begin in the server's log (the server serves the whole run). */
    private static int sFirstRequest;

    private ContentSteps() {
    }

    public static ApiInterface api(String version) {
        return ApiClient.getClient(version).create(ApiInterface.class);
    }

    /** A new user signs in through the real screens; returns the home screen. */
    public static Activity signIn(String name) {
        return signInAs(AppHost.newEmail(name));
    }

    /**
     * The user signs in through the real screens; returns the home screen. The user touches the screen, so it is
     * in touch mode, as a phone is: no field takes the focus on its own when a screen opens.
     */
    public static Activity signInAs(String email) {
        // Taken before the sign-in, so the sign-in's own requests are counted by requests().
        sFirstRequest = AppHost.backend().requests().size();
        // Set before any screen opens; only then does touch mode take effect without a focus step.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        return closeAnnouncements(AppHost.signIn(email, PASSWORD));
    }

    /** The app started again by its launcher (signed in); the home screen it opens. */
    public static Activity launch() {
        return closeAnnouncements(AppHost.launch());
    }

    /** The home screen opens with the server's announcements on top: the user closes them. */
    private static Activity closeAnnouncements(Activity home) {
        FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
        Fragment[] dialog = new Fragment[1];
        // The fragment can be added before its view exists; the close button is reached through
        // the view.
        AppHost.waitFor(() -> (dialog[0] = fragments.findFragmentByTag(AnnouncementDialogFragment.TAG)) != null
                && dialog[0].getView() != null);
        tap(dialog[0].getView().findViewById(R.id.b_announcement_dialog_close));
        // Waits until the fragment is removed, so later taps don't land on the closing dialog.
        AppHost.waitFor(() -> fragments.findFragmentByTag(AnnouncementDialogFragment.TAG) == null);
        return home;
    }

    /**
     * A new account with a history made on another device through the app's own calls: a subscription bought
     * (validated by the server's receipt endpoint) when {@code premium}, and {@code daysDone} days done of the
     * program {@code programId} (followed when not 0). Returns the email; the user then signs in.
     */
    public static String account(String name, boolean premium, int programId, int daysDone) {
        String email = AppHost.newEmail(name);
        AppHost.backend();
        try {
            UserSignUp user = new UserSignUp();
            user.setEmail(email);
            user.setPassword(PASSWORD);
            api("2").register(user).execute();
            // Each call after the login sends this bearer value.
            String token = "Bearer " + api("2").login(new LoginRequest(email, PASSWORD)).execute().body().getToken();
            if (premium) {
                // "token-" plus the email gives each account its own purchase token.
                int code = api("2").postReceipt(token, new PurchaseRequest("token-" + email, "com.braravia.fio", PLAN))
                        .execute().code();
                if (code != 200) {
                    throw new IllegalStateException("receipt: " + code);
                }
            }
            if (programId != 0) {
                api("1.1").programFollow(token, programId).blockingFirst();
                for (FollowedProgram followed : api("1.1").getUserFollowedPrograms(token).blockingFirst().getFollowedPrograms()) {
                    List<WorkoutProgress> days = followed.getWorkoutProgressList();
                    // Only the entry for programId gets days marked, in the order the list gives
                    // them. A daysDone larger than the list throws IndexOutOfBoundsException.
                    for (int i = 0; followed.getProgramId() == programId && i < daysDone; i++) {
                        api("1.1").programComplete(token,
                                new ProgramWorkoutCompleteRequest(followed.getId(), days.get(i).getProgramWorkoutId())).blockingFirst();
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return email;
    }

    /** The signed-in user's followed program as the server keeps it, or null. */
    public static FollowedProgram followed(int programId) {
        // Needs a signed-in session for its token.
        String token = SessionSingleton.instance().getBearerToken();
        for (FollowedProgram followed : api("1.1").getUserFollowedPrograms(token).blockingFirst().getFollowedPrograms()) {
            if (followed.getProgramId() == programId) {
                return followed;
            }
        }
        return null;
    }

    /** Opens Discover on the home screen and taps the program there; returns its detail screen. */
    public static Activity openProgram(Activity home, String title) {
        openTab(home, R.id.navigation_discover, DiscoverFragment.class);
        tap(home, title);
        return AppHost.follow(home);
    }

    /** Waits until no loading dialog covers the screens: a user can't tap through it. */
    public static void idle() {
        AppHost.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Waits for a while as the user would, the app's work going on. */
    public static void pause(long millis) {
        // Unlike Thread.sleep, this keeps the main looper running while time passes.
        long end = System.currentTimeMillis() + millis;
        AppHost.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps a bottom navigation item of the home screen and returns the tab's fragment once its view shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(Activity home, int itemId, Class<T> type) {
        // A loading dialog would take the tap.
        idle();
        home.findViewById(itemId).performClick();
        Fragment[] found = new Fragment[1];
        AppHost.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                // Tab fragments stay added while hidden, so only the visible one with a view
                // counts.
                if (type.isInstance(f) && !f.isHidden() && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    /** Taps a view as a finger does: the nearest view that handles the tap gets it. */
    public static void tap(View view) {
        idle();
        View target = view;
        // Climbs to the nearest ancestor that handles clicks. TabLayout's tab views select on
        // click without a listener, so they also stop the climb.
        while (target != null && !target.hasOnClickListeners() && !(target instanceof TabLayout.TabView)) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing to tap at " + view);
        }
        target.performClick();
    }

    /** Taps the text the screen shows, scrolling its lists until it shows. */
    public static void tap(Activity activity, String text) {
        tap(find(activity, text));
    }

    /** Taps a button of the dialog on top of the screen, which then closes. */
    public static void tapDialog(Activity activity, String text) {
        idle();
        Dialog dialog = topDialog(activity);
        View view = findIn(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        tap(view);
        // Returns only once the dialog is gone, so the next step sees the screen under it.
        AppHost.waitFor(() -> !dialog.isShowing());
    }

    /** The dialog on top of the screen (not the loading dialog), once one shows. */
    public static Dialog topDialog(Activity activity) {
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Newest first, so the dialog on top is found before the ones beneath it.
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = dialogs.get(i);
                // Dialogs of earlier screens can still be listed, so only this activity's dialogs
                // count.
                if (!(dialog instanceof LoadingDialog) && dialog.isShowing() && ownerOf(dialog) == activity) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context can wrap the activity, for example in a theme wrapper; it is
        // unwrapped until the activity shows.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The texts of the dialog on top of the screen. */
    public static String dialogText(Activity activity) {
        return texts(topDialog(activity).getWindow().getDecorView());
    }

    /** Whether the locked-premium dialog shows on the screen (waiting for it a while). */
    public static boolean lockedDialogShows(Activity activity) {
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        try {
            AppHost.waitFor(() -> {
                Fragment dialog = fragments.findFragmentByTag(LockedPremiumContentDialog.TAG);
                return dialog != null && dialog.isAdded();
            });
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The text's view, once the screen shows it; its lists are scrolled through to find it. */
    public static View find(Activity activity, String text) {
        View[] found = new View[1];
        try {
            AppHost.waitFor(() -> {
                // Each check first waits for loading to end, since lists fill after it.
                idle();
                return (found[0] = seek(activity.getWindow().getDecorView(), text)) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown on " + AppHost.describe(activity));
        }
        return found[0];
    }

    /** Whether the screen shows the text now, its lists scrolled through. */
    public static boolean shows(Activity activity, String text) {
        idle();
        return seek(activity.getWindow().getDecorView(), text) != null;
    }

    /** All texts shown in the view, one a line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Flings the list to its end, as a user does, and lets the next page come. */
    public static void scrollToEnd(RecyclerView list) {
        idle();
        // Starts at the top so the smooth scroll covers the whole list. The frames let each scroll
        // lay out.
        list.scrollToPosition(0);
        frame();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        frame();
        AppHost.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // Gives the next page's request time to answer and show.
        pause(500);
        idle();
    }

    /**
     * How many times the server was asked for this ("METHOD version route", e.g. "GET v1.1 program/2") since the
     * user signed in.
     */
    public static long requests(String request) {
        List<String> log = AppHost.backend().requests();
        // Only exact matches of the whole string count.
        return log.subList(sFirstRequest, log.size()).stream().filter(request::equals).count();
    }

    private static View seek(View root, String text) {
        View found = findIn(root, text);
        for (RecyclerView list : lists(root)) {
            // Only bound items exist as views, so each item is scrolled into view before searching
            // again. The search stops at the first match.
            for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                frame();
                found = findIn(root, text);
                for (RecyclerView inner : lists(list)) {
                    // lists(list) includes the list itself, which is skipped here.
                    for (int j = 0; found == null && inner != list && j < inner.getAdapter().getItemCount(); j++) {
                        inner.scrollToPosition(j);
                        frame();
                        found = findIn(root, text);
                    }
                }
            }
        }
        return found;
    }

    private static void frame() {
        int[] calls = {0};
        // False on the first check and true on the second, so exactly one loop of waitFor runs: 20
        // ms of real time and 20 ms of looper time.
        AppHost.waitFor(() -> calls[0]++ > 0);
    }

    private static List<RecyclerView> lists(View root) {
        List<RecyclerView> lists = new ArrayList<>();
        addLists(root, lists);
        return lists;
    }

    private static void addLists(View view, List<RecyclerView> lists) {
        if (!view.isShown()) {
            return;
        }
        // A list with no adapter has nothing to scroll and would fail on getItemCount.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private static View findIn(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match, case included; a view that only contains it is not a match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
