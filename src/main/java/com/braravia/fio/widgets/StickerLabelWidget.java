/*
 * Compound view that inflates a sticker badge and a text label from one layout, then hands out the
 * badge so callers can set its type, and sets the label text directly.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;

public class StickerLabelWidget extends LinearLayout {

    private StickerWidget mStickerWidget;
    private TextView mLabel;

    public StickerLabelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout's views to the widget, so the two
        // lookups below find them.
        inflate(getContext(),R.layout.content_sticker_label_widget,this);

        mStickerWidget = findViewById(R.id.sticker_label_widget_sticker_widget);
        mLabel = findViewById(R.id.tv_sticker_label_widget_text);

    }

    public StickerWidget getStickerWidget() {
        return mStickerWidget;
    }

    /**
     * Writes straight to the found view, so it only works after the constructor has run init.
     */
    public void setLabel(String labelText) {
        mLabel.setText(labelText);
    }
}
