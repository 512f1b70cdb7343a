package com.braravia.fio.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a progress bar's value from one number to another over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {

    private final ProgressBar mProgressBar;
    private final float mFrom;
    private final float mTo;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        super();
        mProgressBar = progressBar;
        mFrom = from;
        mTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The base call leaves the transformation unchanged; only the bar's value moves.
        super.applyTransformation(interpolatedTime, t);
        // For example, from 2500 to 10000 at a quarter of the time gives 4375.
        float value = mFrom + (mTo - mFrom) * interpolatedTime;
        // The cast truncates toward zero, so 4375.9 shows as 4375, because setProgress takes whole
        // numbers only.
        mProgressBar.setProgress((int) value);
    }
}
