/*
 * Compound view that stacks a tab strip above a swipeable pager and links them, so each page the
 * pager's adapter supplies gets a tab. A caller hands in the adapter, which is set on the pager
 * before the tabs are linked again, and may register page-change listeners on the same pager.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.R;
import com.braravia.fio.adapter.MealRecommendationTabAdapter;
import com.google.android.material.tabs.TabLayout;

public class SlidingMealRecommendationWidget extends LinearLayout {

    private TabLayout tabLayout;
    public ViewPager viewPager;

    public SlidingMealRecommendationWidget(Context context) {
        super(context);
        init(null);
    }

    public SlidingMealRecommendationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_sliding_meal_recommendation, this, true);
        tabLayout = findViewById(R.id.tl_meal_recommendation_widget);
        viewPager = findViewById(R.id.vp_meal_recommendation_widget);
        tabLayout.setupWithViewPager(viewPager);

        // attrs is null when the widget is built in code through the single-argument constructor,
        // so attribute handling runs only for XML inflation.
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
    }

    public void setMealRecommendationAdapter(MealRecommendationTabAdapter mealRecommendationListAdapter) {
        viewPager.setAdapter(mealRecommendationListAdapter);

        // Linking again after the adapter is set makes the tab strip rebuild its tabs from the new
        // adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setViewPagerListener(ViewPager.OnPageChangeListener mOnPageChangeListener) {
        // Listeners are added, not replaced, so each call stacks one more listener on the pager.
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
    }
}
