package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The segmented SD/HD selector of the video controls: a RadioGroup styled as joined segments by
 * the library class it extends.
 */
public class SegmentedGroup extends info.hoang8f.android.segmented.SegmentedGroup {

    public SegmentedGroup(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls, so the group can be declared in XML.
     */
    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
