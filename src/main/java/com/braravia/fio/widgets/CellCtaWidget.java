/*
 * Call-to-action cell inflated from widget_cell_cta with a title and a subtitle text view. These
 * are filled from XML attributes when the view comes from a layout, and keep the layout's own text
 * when it is built in code.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braravia.fio.R;

public class CellCtaWidget extends ConstraintLayout {

    private TextView title;
    private TextView subtitle;

    public CellCtaWidget(Context context) {
        super(context);
        init(null);
    }

    public CellCtaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_cell_cta, this, true);
        title = findViewById(R.id.tv_cell_cta_title);
        subtitle = findViewById(R.id.tv_cell_cta_subtitle);
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CellCtaWidget,
                0,
                0
        );

        // Index 1 feeds the title and index 0 the subtitle. These are positions in the generated
        // CellCtaWidget styleable array, so editing that attribute set can swap them. The array
        // must not be read after recycle.
        title.setText(array.getString(1));
        subtitle.setText(array.getString(0));

        array.recycle();
    }
}
