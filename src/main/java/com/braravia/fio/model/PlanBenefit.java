/*
 * Holds one plan benefit: a locked flag, title, description and background image id, all set once
 * in the constructor and only read afterwards through getters.
 */
package com.braravia.fio.model;

public class PlanBenefit {
    private boolean mLocked;
    private String mTitle;
    private String mDescription;
    private int mBackgroundImageId;

    public PlanBenefit(boolean isLocked, String title, String description, int backgroundImageId) {
        mLocked = isLocked;
        mTitle = title;
        mDescription = description;
        mBackgroundImageId = backgroundImageId;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getBackgroundImageId() {
        return mBackgroundImageId;
    }
}
