/*
 * Stand-in for com.google.android.gms.cast.framework.SessionManagerListener (Google Cast,
 * play-services-cast-framework). Casting needs Google Play services and a Cast device on the
 * network, neither of which can be had here, so the app gets a plain stand-in of the members it
 * calls: no device is present unless a test adds one through CastStandIn, and the remote client
 * records what it is asked to load and play.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

public interface SessionManagerListener<T extends Session> {
    void onSessionStarting(@NonNull T session);

    void onSessionStarted(@NonNull T session, @NonNull String sessionId);

    void onSessionStartFailed(@NonNull T session, int error);

    void onSessionEnding(@NonNull T session);

    void onSessionEnded(@NonNull T session, int error);

    void onSessionResuming(@NonNull T session, @NonNull String sessionId);

    void onSessionResumed(@NonNull T session, boolean wasSuspended);

    void onSessionResumeFailed(@NonNull T session, int error);

    void onSessionSuspended(@NonNull T session, int reason);
}
