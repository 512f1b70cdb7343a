/*
 * Stand-in for com.google.android.gms.cast.framework.CastContext (Google Cast, play-services-cast-
 * framework). Casting needs Google Play services and a Cast device on the network, neither of which
 * can be had here, so the app gets a plain stand-in of the members it calls: no device is present
 * unless a test adds one through CastStandIn, and the remote client records what it is asked to
 * load and play.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The process-wide Cast entry point, with its session manager.
 */
public class CastContext {

    private static CastContext sSharedInstance;

    private final SessionManager mSessionManager = new SessionManager();

    private CastContext() {
    }

    @NonNull
    public static synchronized CastContext getSharedInstance(@NonNull Context context) {
        // The context goes unused; Cast reads the app's Cast options through it.
        return sharedInstance();
    }

    static synchronized CastContext sharedInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new CastContext();
        }
        return sSharedInstance;
    }

    static synchronized void clearSharedInstance() {
        sSharedInstance = null;
    }

    @NonNull
    public SessionManager getSessionManager() {
        return mSessionManager;
    }
}
