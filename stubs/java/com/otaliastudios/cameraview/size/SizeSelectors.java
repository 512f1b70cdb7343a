/*
 * Stand-in for com.otaliastudios.cameraview (CameraView 2.7.2): the camera device is absent here and
 * the served CameraView cannot record under Robolectric (no GL preview surface, so takeVideo does
 * nothing). Only the members the app and its layouts use.
 */
package com.otaliastudios.cameraview.size;

import androidx.annotation.NonNull;

public final class SizeSelectors {

    private SizeSelectors() {
    }

    /** Sizes whose aspect ratio is within delta of the given one. */
    @NonNull
    public static SizeSelector aspectRatio(@NonNull AspectRatio ratio, float delta) {
        return new SizeSelector() {
            @NonNull
            @Override
            public String toString() {
                return "aspectRatio(" + ratio + ", " + delta + ")";
            }
        };
    }
}
