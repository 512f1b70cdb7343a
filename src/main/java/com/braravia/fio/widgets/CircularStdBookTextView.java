/*
 * Text view that always renders in CircularStd Book. Each constructor calls setFont after the
 * superclass has applied XML attributes, so this face replaces any typeface set in a layout.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularStdBookTextView extends AppCompatTextView {
    public CircularStdBookTextView(Context context) {
        super(context);
        setFont();
    }

    public CircularStdBookTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CircularStdBookTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Loads the file from assets on every construction. If the asset is missing,
        // createFromAsset throws and inflation fails.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/CircularStd-Book.otf");
        setTypeface(font);
    }
}
