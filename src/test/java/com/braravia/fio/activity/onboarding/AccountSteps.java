package com.braravia.fio.activity.onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braravia.fio.AppHost;
import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.LoginRequest;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.model.UserSignUp;
import com.braravia.fio.retrofit.response.LoginResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Steps the account tests share: what a user does on the screens (type, tap, answer an alert, open a tab) and what
 * the server keeps for an account.
 */
public final class AccountSteps {

    /**
     * Nine characters. The password screen accepts this length, while a seven-character password
     * keeps its button hidden.
     */
    public static final String PASSWORD = "secret123";

    private AccountSteps() {
    }

    /**
     * Built from the app's own ApiClient, so these calls reach the same server the screens talk
     * to.
     */
    private static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** An account the server knows, created as the sign-up's first step does; nobody is signed in. */
    public static void register(String email, String password) {
        UserSignUp user = new UserSignUp();
        user.setEmail(email);
        user.setPassword(password);
        try {
            // A refused registration stops the test here, with the HTTP code, rather than failing
            // later at an unclear step.
            Response<?> response = api().register(user).execute();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("register: " + response.code());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's answer to a login, as the app sends it: the HTTP code. */
    public static int loginCode(String email, String password) {
        try {
            // Error answers return their code too. Only a call that gets no answer at all throws.
            return api().login(new LoginRequest(email, password)).execute().code();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The profile the server keeps for the account (read with a login of its own). */
    public static UserProfile serverProfile(String email, String password) {
        try {
            Response<LoginResponse> login = api().login(new LoginRequest(email, password)).execute();
            // Retrofit gives no body for an unsuccessful login, so a wrong password fails here
            // with a NullPointerException.
            String token = login.body().getToken();
            return api().getProfile("Bearer " + token).execute().body().getUserProfile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's requests the server received since {@code from} (an index into its log). */
    public static List<String> requestsSince(int from) {
        // A view into the backend's log, not a copy. {@code from} must lie between 0 and the log's
        // size; take it from requestCount() before the action.
        List<String> requests = AppHost.backend().requests();
        return requests.subList(from, requests.size());
    }

    public static int requestCount() {
        return AppHost.backend().requests().size();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into the text field inside a widget (a FieldInputWidget gives its field a generated id). */
    public static void typeInField(Activity activity, int widgetId, String text) {
        // Only the widget's direct children are searched.
        ViewGroup widget = activity.findViewById(widgetId);
        for (int i = 0; i < widget.getChildCount(); i++) {
            if (widget.getChildAt(i) instanceof EditText) {
                ((EditText) widget.getChildAt(i)).setText(text);
                return;
            }
        }
        throw new AssertionError("no field in " + widget);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the view that shows this text (or the clickable view holding it) under the root. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // Climbs to the nearest clickable ancestor. When there is none, the topmost view is
        // clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown view that shows this text, or null. */
    public static View findText(View root, String text) {
        // isShown() is false when the view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares the characters, so styled or spanned text matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth first in child order; the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The alert showing on top, or null when none shows. */
    public static AlertDialog alert() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back. Dialogs that were shown and then dismissed are
        // skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                return (AlertDialog) dialogs.get(i);
            }
        }
        return null;
    }

    /** Waits for an alert and returns its message. */
    public static String alertMessage() {
        AppHost.waitFor(() -> alert() != null);
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for an alert and returns its title. */
    public static String alertTitle() {
        AppHost.waitFor(() -> alert() != null);
        // The alert is an AppCompat one, so its title has AppCompat's id, unlike its message.
        return ((TextView) alert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Answers the showing alert with its OK button. */
    public static void confirmAlert() {
        AppHost.waitFor(() -> alert() != null);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens a tab of the home screen's bottom navigation. */
    public static void openTab(Activity main, int itemId) {
        main.findViewById(R.id.bottom_navigation).findViewById(itemId).performClick();
        // Lets the tab's screen run its frames and receive its answers before the caller looks at
        // it.
        settle();
    }

    /** From the home screen: the Profile tab's settings button, with the profile loaded. */
    public static Activity openSettings(Activity main) {
        openTab(main, R.id.navigation_profile);
        tap(main, R.id.ib_profile_settings);
        Activity settings = AppHost.follow(main);
        View myProfile = settings.findViewById(R.id.settings_my_profile);
        // The subtitle shows only once the profile has arrived, so the settings screen is returned
        // fully loaded.
        AppHost.waitFor(() -> myProfile.findViewById(R.id.tv_settings_cell_widget_subtitle).isShown());
        return settings;
    }

    /** A new user signed in, on the edit-profile screen (Profile tab, settings, My profile). */
    public static Activity openEditProfile(String email) {
        Activity settings = openSettings(AppHost.signIn(email, PASSWORD));
        tap(settings, R.id.settings_my_profile);
        return AppHost.follow(settings);
    }

    /**
     * Lets half a second pass: the frames run (a pending layout holds back the main looper's other messages until its
     * frame), and the server's answers arrive. For checks that something did NOT happen.
     */
    public static void settle() {
        // Wall-clock time, not looper time. The server answers on other threads.
        long end = System.currentTimeMillis() + 500;
        AppHost.waitFor(() -> System.currentTimeMillis() > end);
    }
}
