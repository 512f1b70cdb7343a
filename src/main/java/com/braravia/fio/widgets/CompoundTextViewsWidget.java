/*
 * Horizontal row holding a supplementary and a main text view from
 * content_compound_text_views_widget. The two setters write straight into those views.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;

/**
 * A LinearLayout (configured to be horizontal so we can use the linear layout positioning of Views)
 * that hosts 2 TextViews.
 */
public class CompoundTextViewsWidget extends LinearLayout {

    private TextView mSupplementaryTextView;
    private TextView mMainTextView;

    public CompoundTextViewsWidget(Context context) {
        super(context);
        init();
    }

    public CompoundTextViewsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);

        // Inflating with this as the root attaches the layout's views directly under this
        // LinearLayout. The lookups below then find them among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.content_compound_text_views_widget, this);

        mSupplementaryTextView = findViewById(R.id.tv_compound_text_views_widget_supplementary);
        mMainTextView = findViewById(R.id.tv_compound_text_views_widget_main);
    }

    public void setSupplementaryText(CharSequence text) {
        mSupplementaryTextView.setText(text);
    }

    public void setMainText(CharSequence text) {
        mMainTextView.setText(text);
    }
}
