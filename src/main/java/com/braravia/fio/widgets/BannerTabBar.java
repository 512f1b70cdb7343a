/*
 * A row of three BannerTabItem tabs, body, nutrition and mind, where one tab at a time runs a
 * progress timer. When the timer ends the next tab starts, wrapping from the last to the first,
 * and a click moves the timer to the clicked tab. Each change is passed to the TabChangedListener
 * as old and new type.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braravia.fio.R;

import java.util.ArrayList;
import java.util.List;

public class BannerTabBar extends LinearLayout {

    private final String TAG = "BannerTabBar";

    private TabChangedListener mTabChangedListener;

    /**
     * Tabs in the order added; each tab's index is its position here.
     */
    List<BannerTabItem> mTabItems = new ArrayList<>();
    /**
     * The tab whose timer runs; null until initComponents sets it after adding all tabs.
     */
    private BannerTabItem mActiveBannerItem;

    private int mActiveIndex;

    public BannerTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_tab_bar, this, true);
        initComponents();
    }

    private void initComponents() {
        addBannerItem(BannerTabItem.TYPE_BODY);
        addBannerItem(BannerTabItem.TYPE_NUTRITION);
        addBannerItem(BannerTabItem.TYPE_MIND);
        // Types 0, 1 and 2 are added in that order, so a type equals its list index and TYPE_BODY
        // can be used as an index.
        mActiveBannerItem = mTabItems.get(BannerTabItem.TYPE_BODY);
        mTabItems.get(0).startAnimation();
    }

    private void addBannerItem(int type) {
        // The index is the list size before adding, so the first tab gets 0, the second 1 and the
        // third 2.
        BannerTabItem bannerTabItem = new BannerTabItem(getContext(), type, mTabItems.size());
        bannerTabItem.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bannerTabItem);
        mTabItems.add(bannerTabItem);
        // The lambda parameter shadows the field: the parameter is the clicked tab,
        // this.mActiveBannerItem the old active tab.
        bannerTabItem.setOnClickListener((BannerTabItem.OnClickListener) mActiveBannerItem -> {
            Log.d(TAG, "addBannerItem: OnClickListener" + type);
            int oldType = this.mActiveBannerItem.getType();
            int newType = mActiveBannerItem.getType();
            // Stopping before starting means clicking the active tab restarts its timer from zero.
            this.mActiveBannerItem.stopAnimation();

            this.mActiveBannerItem = mActiveBannerItem;
            mActiveBannerItem.startAnimation();

            // No callback when the active tab is clicked again, since both types then match.
            if (mTabChangedListener != null && oldType != newType) {
                mTabChangedListener.tabChanged(oldType, newType);
            }
        });

        // Any tab's timer end advances the bar; only the running tab has a timer that can end.
        bannerTabItem.setAnimationEventListener(mActiveBannerItem -> {
            switchBanner();
        });
    }

    /**
     * Unlike a click, this always notifies the listener, with the old and next type.
     */
    private void switchBanner() {
        int oldType = mActiveBannerItem.getType();
        BannerTabItem bannerTabItem = getNextTabItem();
        int newType = bannerTabItem.getType();

        mActiveBannerItem = bannerTabItem;
        bannerTabItem.startAnimation();
        if (mTabChangedListener != null) {
            mTabChangedListener.tabChanged(oldType, newType);
        }
    }

    /**
     * Wraps around: with three tabs, index 2 gives index 0, otherwise index plus one.
     */
    private BannerTabItem getNextTabItem() {
        if (mActiveBannerItem.getIndex() == mTabItems.size() - 1) {
            return mTabItems.get(0);
        }
        return mTabItems.get(mActiveBannerItem.getIndex() + 1);
    }

    public void setTabChangedListener(TabChangedListener tabChangedListener) {
        this.mTabChangedListener = tabChangedListener;
    }

    public void pause() {

    }

    public interface TabChangedListener {
        void tabChanged(int oldType, int newType);
    }

    public void start() {
    }
}
