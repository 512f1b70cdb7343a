/*
 * Stand-in for com.google.android.gms.cast.MediaInfo (Google Cast, play-services-cast-framework).
 * Casting needs Google Play services and a Cast device on the network, neither of which can be had
 * here, so the app gets a plain stand-in of the members it calls: no device is present unless a
 * test adds one through CastStandIn, and the remote client records what it is asked to load and
 * play.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What to play on the receiver: the content URL, its stream type and MIME type, metadata and
 * duration in milliseconds.
 */
public class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String mContentId;
    private int mStreamType;
    private String mContentType;
    private MediaMetadata mMetadata;
    private long mStreamDuration;

    private MediaInfo(String contentId) {
        mContentId = contentId;
    }

    @NonNull
    public String getContentId() {
        return mContentId;
    }

    public int getStreamType() {
        return mStreamType;
    }

    @Nullable
    public String getContentType() {
        return mContentType;
    }

    @Nullable
    public MediaMetadata getMetadata() {
        return mMetadata;
    }

    public long getStreamDuration() {
        return mStreamDuration;
    }

    public static class Builder {
        private final MediaInfo mMediaInfo;

        public Builder(@NonNull String contentId) {
            mMediaInfo = new MediaInfo(contentId);
        }

        @NonNull
        public Builder setStreamType(int streamType) {
            mMediaInfo.mStreamType = streamType;
            return this;
        }

        @NonNull
        public Builder setContentType(@Nullable String contentType) {
            mMediaInfo.mContentType = contentType;
            return this;
        }

        @NonNull
        public Builder setMetadata(@Nullable MediaMetadata metadata) {
            mMediaInfo.mMetadata = metadata;
            return this;
        }

        @NonNull
        public Builder setStreamDuration(long duration) {
            mMediaInfo.mStreamDuration = duration;
            return this;
        }

        @NonNull
        public MediaInfo build() {
            return mMediaInfo;
        }
    }
}
