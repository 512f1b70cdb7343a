/*
 * Stand-in for com.otaliastudios.cameraview (CameraView 2.7.2): the camera device is absent here and
 * the served CameraView cannot record under Robolectric (no GL preview surface, so takeVideo does
 * nothing). Only the members the app and its layouts use.
 */
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

import java.io.File;

public class VideoResult {

    private final File mFile;

    VideoResult(@NonNull File file) {
        mFile = file;
    }

    @NonNull
    public File getFile() {
        return mFile;
    }
}
