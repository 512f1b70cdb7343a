/*
 * Stand-in for com.google.android.gms.cast.MediaLoadRequestData (Google Cast, play-services-cast-
 * framework). Casting needs Google Play services and a Cast device on the network, neither of which
 * can be had here, so the app gets a plain stand-in of the members it calls: no device is present
 * unless a test adds one through CastStandIn, and the remote client records what it is asked to
 * load and play.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One load request for the receiver: the media, whether to start playing, and where (ms).
 */
public class MediaLoadRequestData {

    private final MediaInfo mMediaInfo;
    private final Boolean mAutoplay;
    private final long mCurrentTime;

    private MediaLoadRequestData(MediaInfo mediaInfo, Boolean autoplay, long currentTime) {
        mMediaInfo = mediaInfo;
        mAutoplay = autoplay;
        mCurrentTime = currentTime;
    }

    @Nullable
    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    /** Null when not set; the receiver then starts playing. */
    @Nullable
    public Boolean getAutoplay() {
        return mAutoplay;
    }

    public long getCurrentTime() {
        return mCurrentTime;
    }

    public static class Builder {
        private MediaInfo mMediaInfo;
        private Boolean mAutoplay;
        private long mCurrentTime;

        public Builder() {
        }

        @NonNull
        public Builder setMediaInfo(@Nullable MediaInfo mediaInfo) {
            mMediaInfo = mediaInfo;
            return this;
        }

        @NonNull
        public Builder setAutoplay(@Nullable Boolean autoplay) {
            mAutoplay = autoplay;
            return this;
        }

        @NonNull
        public Builder setCurrentTime(long currentTime) {
            mCurrentTime = currentTime;
            return this;
        }

        @NonNull
        public MediaLoadRequestData build() {
            return new MediaLoadRequestData(mMediaInfo, mAutoplay, mCurrentTime);
        }
    }
}
