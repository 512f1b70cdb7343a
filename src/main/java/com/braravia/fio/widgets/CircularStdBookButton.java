/*
 * Button that always uses CircularStd Book. Each constructor applies it after the superclass has
 * read its attributes, so it overrides any layout typeface.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularStdBookButton extends AppCompatButton {

    public CircularStdBookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontType();
    }

    public CircularStdBookButton(Context context) {
        super(context);
        setFontType();
    }

    public CircularStdBookButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontType();
    }

    private void setFontType() {
        // Builds a new Typeface from assets for each instance. A missing or misnamed asset makes
        // createFromAsset throw during construction.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/CircularStd-Book.otf");
        setTypeface(face);
    }
}
