/*
 * Button that always uses CircularStd Medium. Each constructor applies it after the superclass has
 * read its attributes, so it overrides any layout typeface.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularStdMediumButton extends AppCompatButton {

    public CircularStdMediumButton(Context context) {
        super(context);
        setFont();
    }

    public CircularStdMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CircularStdMediumButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Builds a new Typeface from assets for each instance. A missing or misnamed asset makes
        // createFromAsset throw during construction.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/CircularStd-Medium.otf");
        setTypeface(face);
    }
}
