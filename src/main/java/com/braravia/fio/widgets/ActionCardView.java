/*
 * A CardView showing a title and right icon from its own inflated layout, whose title, icon,
 * background and text color follow its enabled state. Titles can come from XML attributes or from
 * setTitlesForState; setEnabled applies them, so set the titles before calling it.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.braravia.fio.R;

public class ActionCardView extends CardView {
    static final String TAG = "ActionCardView";

    // Views
    private ImageView rightIcon;
    /**
     * Title and icon are found in the inflated layout, so they are only usable after initComponent
     * has run.
     */
    private TextView mTitle;
    private Context mContext;
    /**
     * Optional titles for each state; when one is null the current title is left as is.
     */
    private String mEnabledTitle;
    private String mDisabledTitle;

    public ActionCardView(Context context) {
        super(context);
        initComponent(context, null);
    }

    public ActionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context, attrs);

    }

    private void initComponent(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflates into this card, so the layout's views become children of the card itself.
        inflate(context, R.layout.action_card_view, this);
        mTitle = findViewById(R.id.action_card_title);
        rightIcon = findViewById(R.id.action_card_right_icon);
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * The TypedArray is recycled at the end, so reading any attribute must happen before that
     * call.
     */
    private void applyAttributes(AttributeSet attrs) {
        TypedArray styleParams = getContext().obtainStyledAttributes(attrs, R.styleable.ActionCardView, 0, 0);
        if (styleParams.hasValue(R.styleable.ActionCardView_title)) {
            mTitle.setText(styleParams.getText(R.styleable.ActionCardView_title));
        }

        if (styleParams.hasValue(R.styleable.ActionCardView_enabled_title)) {
            mEnabledTitle = styleParams.getText(R.styleable.ActionCardView_enabled_title).toString();
        }

        if (styleParams.hasValue(R.styleable.ActionCardView_disabled_title)) {
            mDisabledTitle = styleParams.getText(R.styleable.ActionCardView_disabled_title).toString();
        }

        styleParams.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Calling super first makes isEnabled() in setTitleForEnabledState report the new state.
        super.setEnabled(enabled);

        setTitleForEnabledState();

        // INVISIBLE keeps the icon's space in the layout, so the title does not shift between
        // states.
        rightIcon.setVisibility( (enabled) ? View.VISIBLE : View.INVISIBLE );
        int resourceId = enabled ? R.drawable.next_rectangle_with_full_corner : R.drawable.next_rectangle_disabled_with_full_corner;
        ((CardView)this).setBackground(ContextCompat.getDrawable(mContext, resourceId));
        // Text is white in both states; only the background drawable marks the difference.
        mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent: ");

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "onTouchEvent: Action down");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d(TAG, "onTouchEvent: Action up");
        }
        // Logs the down and up actions and returns whatever CardView's own handling returns.
        return super.onTouchEvent(event);
    }

    private void setTitleForEnabledState() {
        if (isEnabled() && mEnabledTitle != null) {
            setTitle(mEnabledTitle);
        }
        if (!isEnabled() && mDisabledTitle != null) {
            setTitle(mDisabledTitle);
        }
    }


    /**
     * Only stores the titles; the displayed title changes on the next setEnabled call.
     */
    public void setTitlesForState(String disabledTitle, String enabledTitle) {
        mDisabledTitle = disabledTitle;
        mEnabledTitle = enabledTitle;
    }


}
