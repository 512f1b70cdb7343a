/*
 * Countdown text view rendered in CircularStd Book. The face is set once the parent constructor
 * has run, and it has no effect on the timer logic.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CircularStdBookCountdownTextView extends CountdownTextView {
    public CircularStdBookCountdownTextView(Context context) {
        super(context);
        setFont();
    }

    public CircularStdBookCountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CircularStdBookCountdownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Reads the asset on every construction. If the file is absent, createFromAsset throws and
        // the view cannot be built.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/CircularStd-Book.otf");
        setTypeface(face);
    }
}
