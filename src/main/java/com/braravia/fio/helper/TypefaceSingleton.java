/*
 * Loads four typefaces from the font files in the app's assets in the private constructor and
 * hands them out through plain getters. getInstance passes the application context to that
 * constructor whenever ourInstance is null.
 */
package com.braravia.fio.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class TypefaceSingleton {
    private static TypefaceSingleton ourInstance = null;
    private Context mContext;
    private AssetManager mAssetManager;


    private Typeface mCircularStdBook;
    private Typeface mCircularStdMedium;
    private Typeface mCircularStdBold;
    private Typeface mWorkSansMedium;

    public static TypefaceSingleton getInstance(Context context) {
        // The application context is used so the object keeps no reference to an activity that was
        // passed in.
        return (ourInstance != null) ? ourInstance : new TypefaceSingleton(context.getApplicationContext());
    }

    private TypefaceSingleton(Context context) {
        mContext = context;
        mAssetManager = mContext.getAssets();

        // Paths are relative to the assets folder, and createFromAsset throws if a file is
        // missing, so construction fails.
        mCircularStdBook = Typeface.createFromAsset(mAssetManager, "fonts/CircularStd-Book.otf");
        mCircularStdMedium = Typeface.createFromAsset(mAssetManager, "fonts/WorkSans-Medium.ttf");
        mCircularStdBold = Typeface.createFromAsset(mAssetManager, "fonts/CircularStd-Bold.otf");
        mWorkSansMedium = Typeface.createFromAsset(mAssetManager, "fonts/WorkSans-Medium.ttf");
    }

    public Typeface getmCircularStdBook() {
        return mCircularStdBook;
    }

    public Typeface getmCircularStdMedium() {
        return mCircularStdMedium;
    }

    public Typeface getmCircularStdBold() {
        return mCircularStdBold;
    }

    public Typeface getmWorkSansMedium() {
        return mWorkSansMedium;
    }
}
