/*
 * Countdown text view rendered in CircularStd Medium. The face is set once the parent constructor
 * has run, and it has no effect on the timer logic.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CircularStdMediumCountdownTextView extends CountdownTextView {
    public CircularStdMediumCountdownTextView(Context context) {
        super(context);
        setFont();
    }

    public CircularStdMediumCountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CircularStdMediumCountdownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Reads the asset on every construction. If the file is absent, createFromAsset throws and
        // the view cannot be built.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/CircularStd-Medium.otf");
        setTypeface(face);
    }
}
