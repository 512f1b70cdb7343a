package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braravia.fio.R;

public class BaseDialogBuilder extends AlertDialog.Builder
{
    public BaseDialogBuilder(Context context)
    {
        super(context);
    }

    @Override
    public AlertDialog show()
    {
        // Views exist only after super.show(), so styling must follow it.
        AlertDialog alert = super.show();

        //  Override Message Style
        TextView message = alert.findViewById(android.R.id.message);

        // A dialog built without a message has no message view, so styling is skipped then.
        if(message != null)
        {
            message.setTextColor(getContext().getResources().getColor(R.color.dialog_message));
            message.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        }

        //  Override Title Style - the platform title is a TextView with id alertTitle
        int alertTitleId = getContext().getResources().getIdentifier("alertTitle", "id", "android");
        // getIdentifier returns 0 when no such id exists, so styling is skipped then.
        if(alertTitleId > 0)
        {
            TextView alertTitle = alert.findViewById(alertTitleId);
            if(alertTitle != null)
            {
                alertTitle.setTextColor(getContext().getResources().getColor(R.color.dialog_title));
                alertTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }
        }

        return alert;
    }
}
