/*
 * Stand-in for com.otaliastudios.cameraview (CameraView 2.7.2): the camera device is absent here and
 * the served CameraView cannot record under Robolectric (no GL preview surface, so takeVideo does
 * nothing). Only the members the app and its layouts use.
 */
package com.otaliastudios.cameraview.controls;

public enum Mode {
    PICTURE, VIDEO
}
