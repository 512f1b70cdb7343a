package com.braravia.fio.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the meal recommendation tabs: one fragment per page, each with its tab title.
 */
public class MealRecommendationTabAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public MealRecommendationTabAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed. The other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Appends a page; the title is what the tab strip shows for it. A title that is already there
     * gets the new fragment in its place, so binding the same program again does not double the
     * tabs.
     */
    public void addFragment(Fragment fragment, String title) {
        // The title identifies the page, so two pages can never share a title.
        int index = mTitles.indexOf(title);
        if (index >= 0) {
            // mFragments and mTitles always grow and shrink together, so one index names one page
            // in both.
            mFragments.set(index, fragment);
        } else {
            mFragments.add(fragment);
            mTitles.add(title);
        }
        notifyDataSetChanged();
    }

    public void clearFragments() {
        mFragments.clear();
        mTitles.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Pages are rebuilt after every change, since fragments can be cleared and added again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is dropped and made again on each notifyDataSetChanged, which keeps pages
        // from outliving a clear.
        return POSITION_NONE;
    }
}
