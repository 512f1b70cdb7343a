package com.braravia.fio.implementation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * A {@link LeadingMarginSpan} implementation that imitates the behaviour of
 * {@link android.text.style.BulletSpan} but with <b>numbered items</b> instead of bullets. This is
 * designed to be used inside <em>ordered lists</em>.
 */
public class NumberIndentSpan implements LeadingMarginSpan {

    private final int mLeadWidth;
    private final int mGapWidth;
    private final int mIndex;

    public NumberIndentSpan(int leadWidth, int gapWidth, int index) {
        mLeadWidth = leadWidth;
        mGapWidth = gapWidth;
        mIndex = index;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Same indent for first and following lines, so wrapped lines align under the first line's
        // text.
        return mLeadWidth + mGapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top,
                                  int baseline, int bottom, CharSequence text, int start, int end,
                                  boolean first, Layout layout) {

        // Only draw the number bullets for the first line in a bullet paragraph
        if (first) {

            // The style is saved and restored because the Paint is shared with the text drawn
            // after the margin.
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);

            // Width of "4." is used as a typical one-digit label; wider labels such as "12."
            // extend further left than this half-width allows for.
            float numberWidth = p.measureText("4.");
            // The label is centred on the point leadWidth into the margin, e.g. x=0, lead 40,
            // number width 20 puts the left edge at 30.
            c.drawText(mIndex + ".",
                    // Sets the left edge of the number
                    (x + mLeadWidth - (numberWidth / 2)) * dir,
                    baseline, p);

            p.setStyle(style);
        }

    }

}
