/*
 * Holds one process-wide SharedPreferences backed by SecurePreferences and wraps typed get and
 * save calls around it, along with the key names used for stored values. Callers obtain it through
 * instance, which creates it on first use from the application context.
 */
package com.braravia.fio.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

public class PreferencesSingleton {

    private static volatile PreferencesSingleton ourInstance;

    private SharedPreferences mPreference;

    public static PreferencesSingleton instance(Context context) {
        if(ourInstance == null){
            // The application context is taken so the singleton does not keep a caller's activity
            // alive.
            ourInstance = new PreferencesSingleton(context.getApplicationContext());
        }
        return ourInstance;
    }

    // Wrapper class for sharedpreferences, so that it becomes encrypted
    private PreferencesSingleton(Context context) {
        mPreference = new SecurePreferences(context);
    }

    public SharedPreferences getPreference() {
        return mPreference;
    }

    public void remove(String key) {
        // Each save and remove goes through apply, which updates memory at once and writes to disk
        // asynchronously without reporting failure.
        mPreference.edit().remove(key).apply();
    }

    public String getString(String key) {
        // Missing keys read as null here, 0 from getLong, false from getBoolean and -1 from getInt
        // and getFloat, so a stored -1 cannot be told apart from an absent value.
        return mPreference.getString(key, null);
    }

    public void saveString(String key, String value) {
        mPreference.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return mPreference.getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        mPreference.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreference.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        mPreference.edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value) {
        mPreference.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return mPreference.getInt(key, -1);
    }

    public void saveFloat(String key, float value) {
        mPreference.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key) {
        return mPreference.getFloat(key, -1);
    }

    /**
     * Key names used with the accessors above.
     */
    public static final String TOKEN = "token";
    public static final String KEY_REG_STEP = "reg-step";
    public static final String IS_HD_MODE_ACTIVATED = "hd-mode-activated";
    public static final String KEY_CACHED_DISCOVER_LIST = "cache-discover-list";
    public static final String KEY_RECENT_DISCOVERS = "recent-discovers";
    public static final String KEY_AMBIENT_SOUND_VOLUME = "ambient-sound-volume";
    public static final String KEY_AMBIENT_SOUND_TITLE = "ambient-sound-title";

    public static final String HIDE_ANNOUNCEMENT_TILL = "hide-announcement-till";
    public static final String KEY_DAILY_REMINDER = "daily-reminder";

}
