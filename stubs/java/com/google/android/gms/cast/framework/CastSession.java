/*
 * Stand-in for com.google.android.gms.cast.framework.CastSession (Google Cast, play-services-cast-
 * framework). Casting needs Google Play services and a Cast device on the network, neither of which
 * can be had here, so the app gets a plain stand-in of the members it calls: no device is present
 * unless a test adds one through CastStandIn, and the remote client records what it is asked to
 * load and play.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * A session with one Cast device. Its remote media client exists only while it is connected.
 */
public class CastSession extends Session {

    private final String mDeviceName;
    private final RemoteMediaClient mRemoteMediaClient = new RemoteMediaClient();

    CastSession(@NonNull String sessionId, @NonNull String deviceName) {
        super(sessionId);
        mDeviceName = deviceName;
    }

    @Nullable
    public RemoteMediaClient getRemoteMediaClient() {
        // No main-thread check here; Cast throws when called off the main thread.
        return isConnected() ? mRemoteMediaClient : null;
    }

    @Override
    void onEnded(boolean stopCasting) {
        super.onEnded(stopCasting);
        if (stopCasting) {
            mRemoteMediaClient.stop();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "CastSession{" + getSessionId() + " on " + mDeviceName + "}";
    }
}
