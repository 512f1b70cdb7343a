/*
 * Base for the app's custom dialogs. The constructor removes the title bar, lets only code dismiss
 * the dialog and clears the window background. Subclasses can then size the window, and show()
 * skips or absorbs failures from a missing context or a dead window.
 */
package com.braravia.fio.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.util.GeneralUtil;

import timber.log.Timber;

public class BaseDialog extends Dialog {

    protected Context context;

    BaseDialog(Context context) {
        super(context);

        this.context = context;

        // Window features must be requested before any content is added, so this step comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //It's a transparent background. Otherwise the corners will stand out
    }

    void maximizeDialogWidth() {

        // Leaves a 32dp margin on each side. At density 3 on a 1080px-wide screen, 1080 - 2*96
        // gives 888px. The cast needs an Activity context.
        int dialogMarginSize = ConverterUtil.dpToIntPixels(context, 32);
        if (getWindow() != null)
            getWindow().setLayout(GeneralUtil.getDeviceWidthPixels((Activity) context) - (dialogMarginSize * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void maximizeDialogSize() {
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        if (context != null) {
            try {
                super.show();
            } catch (WindowManager.BadTokenException e) {
                // Showing after the owning activity's window is gone throws BadTokenException,
                // which is logged instead of crashing.
                Timber.e(e);
            }
        }
    }
}
