/*
 * Stand-in for com.google.android.gms.cast.MediaMetadata (Google Cast, play-services-cast-
 * framework). Casting needs Google Play services and a Cast device on the network, neither of which
 * can be had here, so the app gets a plain stand-in of the members it calls: no device is present
 * unless a test adds one through CastStandIn, and the remote client records what it is asked to
 * load and play.
 */
package com.google.android.gms.cast;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Title and images shown by the receiver for a media item.
 */
public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";

    private final int mMediaType;
    private final Bundle mValues = new Bundle();
    private final List<WebImage> mImages = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        mMediaType = mediaType;
    }

    public int getMediaType() {
        return mMediaType;
    }

    public void putString(@NonNull String key, @Nullable String value) {
        mValues.putString(key, value);
    }

    @Nullable
    public String getString(@NonNull String key) {
        return mValues.getString(key);
    }

    public void addImage(@NonNull WebImage image) {
        mImages.add(image);
    }

    @NonNull
    public List<WebImage> getImages() {
        return mImages;
    }
}
