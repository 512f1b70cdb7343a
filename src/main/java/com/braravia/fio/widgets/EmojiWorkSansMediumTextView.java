/*
 * An emoji-capable text view that applies a medium-weight typeface loaded from the app's font
 * assets. Each constructor calls setFont after super, so the font applies whether the view is
 * created in code or inflated from XML.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.emoji.widget.EmojiTextView;

public class EmojiWorkSansMediumTextView extends EmojiTextView {

    public EmojiWorkSansMediumTextView(Context context) {
        super(context);
        setFont();
    }

    public EmojiWorkSansMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public EmojiWorkSansMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The asset is read again for each new instance.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/WorkSans-Medium.ttf");
        setTypeface(tf);
    }
}
