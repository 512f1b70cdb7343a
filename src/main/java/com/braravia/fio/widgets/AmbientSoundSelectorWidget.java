/*
 * A vertical clickable item with a label and a dot, where the dot shows the activated state.
 * Framework clicks go to an internal View.OnClickListener that forwards to the listener set
 * through this class's own OnClickListener interface.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.braravia.fio.R;

public class AmbientSoundSelectorWidget extends LinearLayout {

    private static final String TAG = "AmbientSoundSelector";

    /**
     * The views are looked up in init after inflation; setActivated and setText need them to be
     * set.
     */
    private TextView mLabel;
    private View mDot;
    /**
     * Starts null, so clicks are only logged until a listener is set.
     */
    private OnClickListener mListener;

    public AmbientSoundSelectorWidget(Context context) {
        super(context);
        init();
    }

    public AmbientSoundSelectorWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setClickable(true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(R.layout.content_ambient_sound_selector_widget, this);
        mLabel = findViewById(R.id.tv_ambient_sound_selector_widget_label);
        mDot = findViewById(R.id.v_ambient_sound_selector_widget_dot);
        // Runs after mDot is found, so every item starts with its dot hidden.
        setActivated(false);
        // The field is a View.OnClickListener, so this resolves to the inherited View method, not
        // the overload below; field initializers run before the constructor body, so the field is
        // already non-null here.
        setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d(TAG, "onClick: ");
            if (mListener != null) mListener.onClick(v);
        }
    };

    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_UP:
                    v.performClick();
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * INVISIBLE keeps the dot's space, so activating an item does not move its label.
     */
    @Override
    public void setActivated(boolean isActivated) {
        super.setActivated(isActivated);
        if (isActivated) {
            mDot.setVisibility(View.VISIBLE);
        } else {
            mDot.setVisibility(View.INVISIBLE);
        }
    }

    public void setText(String text) {
        mLabel.setText(text);
    }

    /**
     * Takes this class's own interface and only stores it; it does not replace the framework
     * listener registered in init.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
