/*
 * A titled container that stacks a heading above a wrapping flow layout. Both constructors inflate
 * the layout and look up the two views. Callers then add child views one at a time, and these wrap
 * onto new rows as width runs out.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;
import com.nex3z.flowlayout.FlowLayout;

public class FlowLayoutWidget extends LinearLayout {

    private TextView mTitle;
    /**
     * Protected, so subclasses can work with the flow layout's children directly.
     */
    protected FlowLayout mFlowLayout;

    public FlowLayoutWidget(Context context) {
        super(context);
        init();
    }

    public FlowLayoutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.content_flow_layout_widget, this);
        setOrientation(VERTICAL);
        mTitle = findViewById(R.id.tv_flow_layout_title);
        mFlowLayout = findViewById(R.id.flow_layout);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void addFlowView(View subView) {
        mFlowLayout.addView(subView);
    }
}
