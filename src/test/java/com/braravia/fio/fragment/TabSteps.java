package com.braravia.fio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.AppHost;

import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the mind, profile and settings tests: a new user signed in through the real
 * login, a tab of the home screen opened by its bottom navigation item, and taps on list rows.
 */
public final class TabSteps {

    /**
     * Every user signed in through these steps shares this password.
     */
    public static final String PASSWORD = "secret123";

    private TabSteps() {
    }

    /** A new user signs in; returns the home screen. */
    public static Activity signIn(String name) {
        return AppHost.signIn(AppHost.newEmail(name), PASSWORD);
    }

    /** Taps a bottom navigation item and returns the tab's fragment once its view shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(Activity home, int itemId, Class<T> type) {
        home.findViewById(itemId).performClick();
        // A one-element array, because the lambda cannot assign to a local variable.
        Fragment[] found = new Fragment[1];
        AppHost.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                // Only a shown fragment of the type that has its view counts; a hidden one is
                // passed over.
                if (type.isInstance(f) && !f.isHidden() && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return (T) found[0];
    }

    /** Waits until the list shows at least {@code count} rows. */
    public static void waitForRows(RecyclerView list, int count) {
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.getChildCount() > 0);
    }

    /** Taps the row at the adapter position, scrolling it into view first. */
    public static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Waits for an alert to show and returns it. */
    public static AlertDialog alert() {
        AlertDialog[] shown = new AlertDialog[1];
        AppHost.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // If several alerts show, the last one in the shown list wins.
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    shown[0] = (AlertDialog) dialog;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Waits for an alert and returns its title. */
    public static String alertTitle() {
        // The alert is the appcompat AlertDialog, so its title has appcompat's id.
        return ((TextView) alert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Waits for an alert and returns its message. */
    public static String alertMessage() {
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    /** The row's view at the adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // The holder stays null until layout has placed the row, hence the wait after scrolling.
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        AppHost.waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }
}
