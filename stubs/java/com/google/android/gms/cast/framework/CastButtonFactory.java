/*
 * Stand-in for com.google.android.gms.cast.framework.CastButtonFactory (Google Cast, play-services-
 * cast-framework). Casting needs Google Play services and a Cast device on the network, neither of
 * which can be had here, so the app gets a plain stand-in of the members it calls: no device is
 * present unless a test adds one through CastStandIn, and the remote client records what it is
 * asked to load and play.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    /**
     * Would give the button the Cast route selector. No Cast routes exist here, so it does
     * nothing: the (real, androidx.mediarouter) button stays as the layout made it.
     */
    public static void setUpMediaRouteButton(@NonNull Context context, @NonNull MediaRouteButton button) {
    }
}
