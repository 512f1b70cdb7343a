/*
 * Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient (Google Cast,
 * play-services-cast-framework). Casting needs Google Play services and a Cast device on the
 * network, neither of which can be had here, so the app gets a plain stand-in of the members it
 * calls: no device is present unless a test adds one through CastStandIn, and the remote client
 * records what it is asked to load and play.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;

import timber.log.Timber;

/**
 * Controls playback on the receiver. Here it records the last load request, whether the receiver
 * plays or is paused, and the position (ms) it was last loaded or seeked to, for tests to read.
 */
public class RemoteMediaClient {

    private MediaLoadRequestData mLastLoadRequest;
    private boolean mPlaying;
    private boolean mPaused;
    private long mPosition;

    public RemoteMediaClient() {
    }

    public void load(MediaLoadRequestData loadRequestData) {
        mLastLoadRequest = loadRequestData;
        mPosition = loadRequestData.getCurrentTime();
        mPlaying = loadRequestData.getAutoplay() == null || loadRequestData.getAutoplay();
        mPaused = !mPlaying;
        Timber.d("Cast stand-in: load %s at %d ms, playing %b",
                loadRequestData.getMediaInfo() == null ? null : loadRequestData.getMediaInfo().getContentId(),
                mPosition, mPlaying);
    }

    public void play() {
        if (mLastLoadRequest == null) {
            return;
        }
        mPlaying = true;
        mPaused = false;
    }

    public void pause() {
        if (mLastLoadRequest == null) {
            return;
        }
        mPlaying = false;
        mPaused = true;
    }

    public void seek(long position) {
        mPosition = position;
    }

    /** Playback stops when the session ends with stopCasting. */
    public void stop() {
        mPlaying = false;
        mPaused = false;
    }

    @Nullable
    public MediaLoadRequestData getLastLoadRequest() {
        return mLastLoadRequest;
    }

    @Nullable
    public MediaInfo getMediaInfo() {
        return mLastLoadRequest == null ? null : mLastLoadRequest.getMediaInfo();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public long getApproximateStreamPosition() {
        return mPosition;
    }
}
