/*
 * Not part of Google Cast: the one test hook of this package's stand-in (casting needs Google Play
 * services and a Cast device, neither of which can be had here). No device is present unless a test
 * adds one here. ONLY TESTS CALL THIS: neither the app nor its start may.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

public final class CastStandIn {

    private CastStandIn() {
    }

    /**
     * Only tests call this. A Cast device with this name appears and the user picks it: a session
     * starts on the shared CastContext and its registered SessionManagerListeners hear
     * onSessionStarting and onSessionStarted. Returns the session, whose RemoteMediaClient records
     * what the app asks it to load and play.
     */
    @NonNull
    public static CastSession connectDevice(@NonNull String deviceName) {
        return CastContext.sharedInstance().getSessionManager().startSession(deviceName);
    }

    /**
     * Only tests call this. Back to no device: the shared CastContext, its session and its
     * listeners are dropped without telling anyone.
     */
    public static void reset() {
        CastContext.clearSharedInstance();
    }
}
