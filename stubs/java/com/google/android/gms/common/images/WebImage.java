/*
 * Stand-in for com.google.android.gms.common.images.WebImage (Google Play services), which the app
 * uses only to give Cast metadata an image URL. The Cast stand-in needs it, and no Play services
 * module that holds it is on the build's classpath.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * An image on the web, by its URL.
 */
public final class WebImage {

    private final Uri mUrl;

    public WebImage(@NonNull Uri url) {
        mUrl = url;
    }

    @NonNull
    public Uri getUrl() {
        return mUrl;
    }
}
