/*
 * Text view whose three constructors all load the Work Sans Medium font from the app's assets and
 * apply it, so views made in code, as the tag list does, match those made from XML.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WorkSansMediumTextView extends AppCompatTextView {

    public WorkSansMediumTextView(Context context) {
        super(context);
        setFont();
    }

    public WorkSansMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public WorkSansMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // A fresh Typeface is created from the asset for every view, and a missing font file makes
        // createFromAsset throw.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/WorkSans-Medium.ttf");
        setTypeface(font);
    }
}
