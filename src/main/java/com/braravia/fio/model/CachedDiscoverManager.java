/*
 * Keeps a most-recent-first list of CachedDiscover entries, read from and written back to
 * preferences through PrefUtil. add removes the first entry of the same item class and id, puts
 * the new entry at the front and saves the whole list. getItems unwraps the entries into card
 * items and skips empty ones. clear wipes both the stored copy and the list in memory. getInstance
 * builds a new manager, which reads preferences again, whenever instance is null.
 */
package com.braravia.fio.model;

import android.content.Context;

import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.util.PrefUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CachedDiscoverManager {
    private static CachedDiscoverManager instance = null;
    private Context mContext;

    @SerializedName("cachedDiscoverList")
    List<CachedDiscover> cachedDiscoverList;

    public static CachedDiscoverManager getInstance(Context context) {
        return (instance != null) ? instance : new CachedDiscoverManager(context.getApplicationContext());
    }

    private CachedDiscoverManager(Context appContext) {
        Timber.d("initialize CachedDiscoverManager");
        mContext = appContext;
        cachedDiscoverList = PrefUtil.getCachedDiscoverList(mContext);
        Timber.d("cachedCount %d", cachedDiscoverList.size());
    }

    /**
     * The break right after remove ends the for-each before its iterator would throw
     * ConcurrentModificationException. Example: with [A (Recipe id 5), B (Workout id 7)], adding a
     * Workout with id 7 gives [new, A].
     */
    public void add(CachedDiscover cachedDiscover) {
        int i = 0;
        for (CachedDiscover discover : cachedDiscoverList) {
            if (isSameCachedDiscover(cachedDiscover, discover)) {
                Timber.d("same cached discover!");
                cachedDiscoverList.remove(i);

                break;
            }
            i++;
        }
        cachedDiscoverList.add(0, cachedDiscover);
        PrefUtil.putCachedDiscoverList(mContext, cachedDiscoverList);
    }

    public List<CachedDiscover> get() {
        return cachedDiscoverList;
    }

    public List<CardDisplayInterface> getItems() {
        List<CardDisplayInterface> discoverList = new ArrayList<>();
        for (CachedDiscover cachedDiscover : cachedDiscoverList) {
            if (cachedDiscover.getDiscover() != null) {
                discoverList.add(cachedDiscover.getDiscover());
            }
        }
        Timber.d("getItems %d", discoverList.size());
        return discoverList;
    }

    public void clear() {
        PrefUtil.putCachedDiscoverList(mContext, null);
        cachedDiscoverList.clear();
    }

    private void sync() {
    }

    public void destroy() {
        mContext = null;
    }

    /**
     * Matches on the runtime class and the int id of the unwrapped items. Items of different types
     * with the same id are not equal, and an entry with no item never matches.
     */
    private boolean isSameCachedDiscover(CachedDiscover cachedDiscover1, CachedDiscover cachedDiscover2) {
        if (cachedDiscover1.getDiscover() == null ||
                cachedDiscover2.getDiscover() == null) {
            Timber.e("null discover");
            return false;
        }
        if (cachedDiscover1.getDiscover().getClass() == cachedDiscover2.getDiscover().getClass() &&
                cachedDiscover1.getDiscover().getId() == cachedDiscover2.getDiscover().getId()) {
            return true;
        }
        return false;
    }
}
