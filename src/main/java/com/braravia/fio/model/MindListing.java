/*
 * Groups Mind items from a listing response into typed sections for display. create adds one
 * section for each non-null list in a fixed order (watch as 1, wallpaper 2, reflection 3, read 4)
 * and skips null lists. An all-null response gives an empty list, while a present but empty list
 * still gets a section. getTitleRes maps the same type numbers to string resources.
 */
package com.braravia.fio.model;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.response.GetMindListingResponse;

import java.util.ArrayList;
import java.util.List;

public class MindListing {
    int type;
    List<Mind> minds;
    int titleRes;
    boolean isCustom;

    public static List<MindListing> create(GetMindListingResponse getMindListingResponse) {
        List<MindListing> mindListings = new ArrayList<>();

        if (getMindListingResponse.getWatch() != null)
            mindListings.add(new MindListing(1, getMindListingResponse.getWatch()));

        if (getMindListingResponse.getWallpaper() != null)
            mindListings.add(new MindListing(2, getMindListingResponse.getWallpaper()));

        if (getMindListingResponse.getReflection() != null)
            mindListings.add(new MindListing(3, getMindListingResponse.getReflection()));

        if (getMindListingResponse.getRead() != null)
            mindListings.add(new MindListing(4, getMindListingResponse.getRead()));


        return mindListings;
    }

    public MindListing(int type, List<Mind> minds) {
        this.type = type;
        this.minds = minds;
        // New sections always start non-custom; only setIsCustom changes the flag.
        this.isCustom = false;
    }

    public boolean getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public int getTitleRes() {
        switch (type) {
            case 1:
                return R.string.mind_watch;
            case 2:
                return R.string.mind_wallpaper;
            case 3:
                return R.string.mind_reflection;
            case 4:
                return R.string.mind_read;
        }
        // Any type outside 1-4 returns 0, which is not a string resource.
        return 0;
    }

    public int getType() {
        return type;
    }

    public List<Mind> getMinds() {
        return minds;
    }
}
