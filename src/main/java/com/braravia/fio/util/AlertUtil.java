/*
 * Builds and immediately shows BaseDialogBuilder dialogs. Every overload sets a title and a
 * positive button, and most also set a message. Depending on the overload, they add a negative
 * button, a dismiss listener or a cancelable flag. Nothing is returned, so callers cannot dismiss
 * or reference the dialog afterwards.
 */
package com.braravia.fio.util;

import android.content.Context;
import android.content.DialogInterface;

import com.braravia.fio.R;
import com.braravia.fio.widgets.BaseDialogBuilder;

public class AlertUtil {

    /**
     * The positive button uses the R.string.ok label and has no click listener.
     */
    public static void show(Context context, String title, String message) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Same as the three-argument form, but the dismiss listener is attached as well.
     */
    public static void show(Context context, String title, String message, DialogInterface.OnDismissListener listener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(listener)
                .show();
    }

    /**
     * The caller supplies both the positive button text and its click handler.
     */
    public static void show(Context context, String title, String message, String positive,
                            DialogInterface.OnClickListener positiveListener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .show();
    }

    public static void show(Context context, String title, String message, String positive,
                            DialogInterface.OnClickListener positiveListener, DialogInterface.OnDismissListener listener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setOnDismissListener(listener)
                .show();
    }

    /**
     * Two buttons with labels and handlers from the caller, and no dismiss listener.
     */
    public static void show(Context context, String title, String message, String positive,
                            DialogInterface.OnClickListener positiveListener, String negative,
                            DialogInterface.OnClickListener negativeListener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .show();
    }

    /**
     * Sets no message. The buyNow pair becomes the positive button, and the getStarted pair
     * becomes the negative button.
     */
    public static void show(
            Context context,
            String title,
            String buyNow,
            DialogInterface.OnClickListener onClickListener,
            String getStarted,
            DialogInterface.OnClickListener clickListener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setPositiveButton(buyNow, onClickListener)
                .setNegativeButton(getStarted, clickListener)
                .show();
    }

    /**
     * The fullest two-button form: two buttons plus a dismiss listener.
     */
    public static void show(Context context, String title, String message, String positive,
                            DialogInterface.OnClickListener positiveListener, String negative,
                            DialogInterface.OnClickListener negativeListener,
                            DialogInterface.OnDismissListener dismissListener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /**
     * The caller decides whether the dialog can be cancelled. There is only one button.
     */
    public static void show(Context context, boolean isCancellable, String title, String message,
                            String positive, final DialogInterface.OnClickListener positiveListener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setCancelable(isCancellable)
                .show();
    }

    /**
     * Like the cancellable one-button form, with a negative button added.
     */
    public static void show(Context context, boolean isCancellable, String title, String message,
                            String positive, final DialogInterface.OnClickListener positiveListener,
                            String negative, final DialogInterface.OnClickListener negativeListener) {
        new BaseDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setCancelable(isCancellable)
                .show();
    }

    /**
     * Title, message and button text all come from fixed string resources, so only the dismiss
     * callback can differ.
     */
    public static void showSomethingWentWrong(Context context, DialogInterface.OnDismissListener listener) {
        new BaseDialogBuilder(context)
                .setTitle(context.getString(R.string.error))
                .setMessage(context.getString(R.string.msg_something_went_wrong))
                .setPositiveButton(context.getString(R.string.ok), null)
                .setOnDismissListener(listener)
                .show();
    }
}
