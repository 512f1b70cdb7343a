/*
 * Stand-in for StickyScrollView (com.emilsjolander.components.StickyScrollViewItems), a library that
 * no Maven registry serves. The app uses it as a plain ScrollView (findViewById, post,
 * smoothScrollTo), so a ScrollView with the three view constructors is all it needs; children
 * tagged "sticky" simply scroll with the rest.
 */
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
