/*
 * Edit text drawn in CircularStd Medium that also carries TextWatcher callbacks. These pick a hint
 * face for empty text and a normal face otherwise. Both faces load the same Medium asset.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CircularStdMediumEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Only attribute-taking constructors exist, so the view must be inflated from XML or given an
     * AttributeSet.
     */
    public CircularStdMediumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initStyle();
    }

    public CircularStdMediumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initStyle();
    }

    private void initStyle() {
        setTypeface(getHintFont());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The hint face is applied before each edit. onTextChanged and afterTextChanged then
        // choose by the new length: typing into an empty field gives length 1 and the normal face.
        setTypeface(getHintFont());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() <= 0) {
            setTypeface(getHintFont());
        }
        else
            setTypeface(getNormalFont());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() <= 0) {
            setTypeface(getHintFont());
        }
        else
            setTypeface(getNormalFont());
    }

    /**
     * Runs on every watcher callback, so one keystroke reads the font file from assets several
     * times, once per typeface switch.
     */
    private Typeface getHintFont() {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/CircularStd-Medium.otf");
    }

    private Typeface getNormalFont() {
        return Typeface.createFromAsset(getContext().getAssets(), "fonts/CircularStd-Medium.otf");
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
    }
}
