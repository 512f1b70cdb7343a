/*
 * Medium-font edit text that clears itself when a touch is released over its right compound
 * drawable, then notifies an optional listener.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class ClearableEditText extends CircularStdMediumEditText {

    static final String TAG = "ClearableEditText";

    private Listener mListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent: ");

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // Index 2 of getCompoundDrawables is the right drawable. The hit zone reaches 25px
                // further left than the icon: with a width of 1000 and a 48px icon, x values from
                // 927 count.
                boolean tappedX = event.getX() >= (getWidth() - getCompoundDrawables()[2].getBounds().width() - 25);
                if (tappedX) {
                    setText(null);
                    if (mListener != null) {
                        mListener.cleared();
                    }
                }
            }
        } else {
            //Do nothing
            int action = event.getAction();
        }

        // Passing the event on keeps focus, cursor placement and the keyboard working, including
        // after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Holds a single listener. A new call replaces the old one, and null turns the callback off.
     */
    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public interface Listener {
        void cleared();
    }
}
