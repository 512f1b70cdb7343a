/*
 * Stand-in for com.otaliastudios.cameraview (CameraView 2.7.2): the camera device is absent here and
 * the served CameraView cannot record under Robolectric (no GL preview surface, so takeVideo does
 * nothing). Only the members the app and its layouts use.
 */
package com.otaliastudios.cameraview.size;

import androidx.annotation.NonNull;

public class AspectRatio {

    private final int mX;
    private final int mY;

    private AspectRatio(int x, int y) {
        mX = x;
        mY = y;
    }

    @NonNull
    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    @NonNull
    @Override
    public String toString() {
        return mX + ":" + mY;
    }
}
