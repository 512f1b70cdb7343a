/*
 * Typed getters and setters over PreferencesSingleton, each tied to a fixed key. Structured values
 * are stored as Gson JSON strings. Reading the discover cache never fails: it returns an empty
 * list when nothing is stored or the stored JSON cannot be parsed. A bad stored value is also
 * removed.
 */
package com.braravia.fio.util;

import android.content.Context;

import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.model.CachedDiscover;
import com.braravia.fio.model.DailyReminder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PrefUtil {

    public static boolean getHdModeActivatedState(Context context) {
        return PreferencesSingleton.instance(context).getBoolean("hd-mode-activated");
    }

    public static String getToken(Context context) {
        return PreferencesSingleton.instance(context).getString( "token");
    }

    // ------------------------------
    // Discover
    // ------------------------------

    public static List<CachedDiscover> getCachedDiscoverList(Context context) {
        String cachedDiscoverListJson = PreferencesSingleton.instance(context).getString("cache-discover-list");
        // A null value means the key was never saved or was removed by
        // putCachedDiscoverList(null).
        if (cachedDiscoverListJson == null) {
            return new ArrayList<>();
        }

        try {
            List<CachedDiscover> list = new Gson()
                    .fromJson(cachedDiscoverListJson, new TypeToken<List<CachedDiscover>>(){}.getType());
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Removing the unreadable value means the next read returns an empty list straight
            // away, instead of hitting the same parse failure again.
            putCachedDiscoverList(context, null);
        }

        return new ArrayList<>();
    }

    public static void putCachedDiscoverList(Context context, List<CachedDiscover> cachedList) {
        // A null list deletes the key rather than storing JSON, so the getter's null check sees it
        // as empty.
        if (cachedList == null) {
            PreferencesSingleton.instance(context).remove("cache-discover-list");
            return;
        }

        String json = new Gson().toJson(cachedList);
        PreferencesSingleton.instance(context).saveString("cache-discover-list", json);
    }

    // ------------------------------
    // Mind
    // ------------------------------

    public static void saveAmbientSoundSelection(Context context, String selection) {
        PreferencesSingleton.instance(context).saveString("ambient-sound-title", selection);
    }

    public static String getAmbientSoundSelection(Context context) {
        String value = PreferencesSingleton.instance(context).getString("ambient-sound-title");
        return value;
    }

    public static void saveAmbientSoundVolume(Context context, final float volume) {
        Timber.d("saveAmbientSoundVolume %f", volume);
        PreferencesSingleton.instance(context).saveFloat("ambient-sound-volume", volume);
    }

    public static float getAmbientSoundVolume(Context context) {
        float value = PreferencesSingleton.instance(context).getFloat("ambient-sound-volume");
        return value;
    }

    // --------------------
    // Daily Reminder
    // --------------------

    public static void setDailyReminder(Context context, DailyReminder dailyReminder) {
        // Gson writes a null reminder as the JSON text null, which getDailyReminder parses back to
        // null.
        PreferencesSingleton.instance(context).saveString("daily-reminder", new Gson().toJson(dailyReminder));
    }

    public static DailyReminder getDailyReminder(Context context) {
        String json = PreferencesSingleton.instance(context).getString("daily-reminder");
        if (json == null) {
            return null;
        }

        // Unlike the discover cache, a parse failure here is not caught and reaches the caller.
        DailyReminder dailyReminder = new Gson().fromJson(json, DailyReminder.class);

        return dailyReminder;
    }

}
