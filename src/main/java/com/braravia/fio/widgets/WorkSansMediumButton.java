/*
 * Button whose three constructors all load the Work Sans Medium font from the app's assets and
 * apply it, so buttons made in code and from XML render in the same typeface.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class WorkSansMediumButton extends AppCompatButton {

    public WorkSansMediumButton(Context context) {
        super(context);
        setFont();
    }

    public WorkSansMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public WorkSansMediumButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Each instance loads the asset file again. If the file is missing, createFromAsset throws
        // and the button is not built.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/WorkSans-Medium.ttf");
        setTypeface(font);
    }
}
