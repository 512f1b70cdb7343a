/*
 * Stand-in for com.otaliastudios.cameraview (CameraView 2.7.2): the camera device is absent here and
 * the served CameraView cannot record under Robolectric (no GL preview surface, so takeVideo does
 * nothing). Only the members the app and its layouts use.
 * There are no camera sizes to choose from, so a selector only names its rule.
 */
package com.otaliastudios.cameraview.size;

public interface SizeSelector {
}
