/*
 * A tab showing a title and a progress bar that fills from 0 to 100 over 8 seconds while the tab
 * is active. startAnimation shows the bar and runs the timer; when it ends the tab stops itself
 * and tells its AnimationEventListener. Clicks are forwarded with this item to its own
 * OnClickListener. stopAnimation hides the bar and drops the timer, so each start begins from
 * zero.
 */
package com.braravia.fio.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravia.fio.R;

import java.lang.reflect.InvocationTargetException;

public class BannerTabItem extends LinearLayout {
    private final static String TAG = "BannerTabItem";
    public static final int TYPE_BODY = 0;
    public static final int TYPE_NUTRITION = 1;
    public static final int TYPE_MIND = 2;
    /**
     * Length of one full progress run, 0 to 100, in milliseconds.
     */
    private static final int TIMER_MS = 8000;

    private ProgressBar mProgressBar;
    private TextView mTitle;
    private ObjectAnimator mAnimator;
    private long mCurrentProgress;
    private boolean mIsCancelled;

    private AnimationEventListener mAnimationListener;
    private OnClickListener mClickListener;

    /**
     * Fixed at construction; the type picks the title and the index is the tab's position in its
     * bar.
     */
    private final int mType;
    private final int mIndex;

    public void setTitle(String text) {
        mTitle.setText(text);
    }

    public BannerTabItem(Context context, int type, int index) {
        super(context);
        mType = type;
        mIndex = index;
        initComponents();
    }

    private void initComponents() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_tab_bar_item, this, true);
        mTitle = findViewById(R.id.tv_tab_bar_item_title);
        mProgressBar = findViewById(R.id.pb_tab_bar_item);
        // Hidden until the tab is activated, so a new tab shows only its title.
        mProgressBar.setVisibility(View.INVISIBLE);

        // A type other than 0, 1 or 2 leaves the title from the layout.
        switch (mType) {
            case TYPE_BODY:
                mTitle.setText(getContext().getString(R.string.banner_body));
                break;
            case TYPE_NUTRITION:
                mTitle.setText(getContext().getString(R.string.banner_nutrition));
                break;
            case TYPE_MIND:
                mTitle.setText(getContext().getString(R.string.banner_mind));
                break;
        }
        Log.d(TAG, "initComponents: " + mTitle.getText());
        // View.OnClickListener is named in full because the nested OnClickListener shadows it
        // inside this class.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: mType" + mType);
                if (mClickListener != null) {
                    mClickListener.onClick(BannerTabItem.this);
                }
            }
        });
    }

    public void startAnimation() {
        this.setActivated(true);
        if (mAnimator == null) {
            try {
                // Calls a static setDurationScale of 1 by reflection, so the timer lasts its set
                // time whatever the system animation scale; any failure is only printed and the
                // animator still runs.
                ObjectAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }

            // Animates the bar's progress property linearly from 0 to 100 over TIMER_MS.
            mAnimator = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 100);
            mAnimator.setDuration(TIMER_MS);
            mAnimator.setInterpolator(new LinearInterpolator());
        }
        // Clears the end listener from the previous start so only one is attached when the
        // animator is reused.
        mAnimator.removeAllListeners();
        mAnimator.start();
        // Added after start(); the end callback arrives later, so it is still received.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // stopAnimation drops the animator, so the next start builds a fresh one from 0
                // before the listener is told.
                stopAnimation();
                if (mAnimationListener != null)
                    mAnimationListener.onEnd(BannerTabItem.this);
            }
        });
    }

    public int getIndex() {
        return mIndex;
    }

    public int getType() {
        return mType;
    }

    private void restartAnimation() {
        Log.d(TAG, "restartAnimation: " + mType);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        startAnimation();
    }

    private void pauseAnimation() {
        if (mAnimator != null)
            mAnimator.pause();
    }

    /**
     * Listeners are removed before cancel, because cancel also reports an end, which would
     * otherwise advance the tab bar.
     */
    public void stopAnimation() {
        this.setActivated(false);
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * This overload takes the nested interface; the framework click listener set in initComponents
     * stays in place and forwards to it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public void setAnimationEventListener(AnimationEventListener listener) {
        this.mAnimationListener = listener;
    }

    /**
     * INVISIBLE keeps the bar's space, so the title does not move when the tab changes state.
     */
    @Override
    public void setActivated(boolean isActivated) {
        super.setActivated(isActivated);
        if (isActivated) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    interface OnClickListener {
        void onClick(BannerTabItem item);
    }

    interface AnimationEventListener {
        void onEnd(BannerTabItem item);
    }
}
