/*
 * Stand-in for com.google.android.gms.cast.framework.Session (Google Cast, play-services-cast-
 * framework). Casting needs Google Play services and a Cast device on the network, neither of which
 * can be had here, so the app gets a plain stand-in of the members it calls: no device is present
 * unless a test adds one through CastStandIn, and the remote client records what it is asked to
 * load and play.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

/**
 * A session with a receiver device: connecting, then connected, then ended.
 */
public abstract class Session {

    private static final int STATE_CONNECTING = 0;
    private static final int STATE_CONNECTED = 1;
    private static final int STATE_ENDED = 2;

    private final String mSessionId;
    private int mState = STATE_CONNECTING;

    Session(@NonNull String sessionId) {
        mSessionId = sessionId;
    }

    @NonNull
    public String getSessionId() {
        return mSessionId;
    }

    public boolean isConnected() {
        return mState == STATE_CONNECTED;
    }

    void onConnected() {
        mState = STATE_CONNECTED;
    }

    void onEnded(boolean stopCasting) {
        mState = STATE_ENDED;
    }
}
