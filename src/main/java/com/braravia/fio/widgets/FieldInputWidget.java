/*
 * A titled text field whose keyboard mode (plain text, password or email) and title come from XML
 * attributes. Each constructor calls init, which inflates the layout and gives the EditText a
 * fresh id. Only when attributes are supplied does init read them and apply the input type.
 * Callers can then set the title and text, read the text back and attach text watchers.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;

public class FieldInputWidget extends LinearLayout {
    private static final String TAG = "FieldInputWidget";

    /**
     * Values of styleable index 0; any other value leaves the EditText's inflated input type
     * unchanged.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PASSWORD = 1;
    public static final int TYPE_EMAIL = 2;

    private int type = TYPE_TEXT;
    private TextView mTitle;
    private EditText mInput;

    public FieldInputWidget(Context context) {
        super(context);
        init(null);
    }

    public FieldInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FieldInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.content_field_input_widget, this);
        mTitle = findViewById(R.id.tv_field_input_widget_title);
        mInput = findViewById(R.id.et_field_input_widget_field);
        // A fresh id keeps several instances in one hierarchy from sharing the EditText's id for
        // saved view state.
        mInput.setId(generateViewId());
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes( attrs, R.styleable.FieldInputWidget, 0, 0);
        // Index 0 is the type and index 1 is the title; if the title is missing, the layout's
        // default text stays.
        if (a.hasValue(0)) {
            type = a.getInt(0, 0);
        }

        if (a.hasValue(1)) {
            mTitle.setText(a.getString(1));
        }
        // Recycled before setupType runs, which needs only the type field already read.
        a.recycle();
        setupType();
    }

    private void setupType() {
        Log.d(TAG, "setupType: " + type);
        if (type == TYPE_TEXT) {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (type == TYPE_PASSWORD) {
            // Password and email are variations combined with the text class; a variation flag
            // without TYPE_CLASS_TEXT has no class to modify.
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (type == TYPE_EMAIL) {
            mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setInput(String str) {
        Log.d(TAG, "setInput: " + str);
        mInput.setText(str);
    }

    public String getInputValue() {
        return mInput.getText().toString();
    }

    /**
     * Adds rather than replaces, so each call stacks another watcher on the field.
     */
    public void setInputTextWatcherListener(TextWatcher listener) {
        mInput.addTextChangedListener(listener);
    }
}
