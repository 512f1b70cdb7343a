/*
 * Stand-in for com.otaliastudios.cameraview (CameraView 2.7.2): the camera device is absent here and
 * the served CameraView cannot record under Robolectric (no GL preview surface, so takeVideo does
 * nothing). Only the members the app and its layouts use. A recording writes a placeholder
 * video file (an MP4 header, no frames) at the path it is asked for and reports it when stopped.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraView extends FrameLayout {

    /** An ISO base media file header ("ftyp" box, brand isom): the start of an MP4 file. */
    private static final byte[] MP4_HEADER = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final List<CameraListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Mode mMode = Mode.PICTURE;
    private Facing mFacing = Facing.BACK;
    private Flash mFlash = Flash.OFF;
    private File mVideoFile;

    public CameraView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The real view opens and closes the camera with the owner's lifecycle; there is no camera. */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    }

    public void setMode(@NonNull Mode mode) {
        mMode = mode;
    }

    public void setPictureSize(@NonNull SizeSelector selector) {
    }

    public void addCameraListener(@NonNull CameraListener listener) {
        mListeners.add(listener);
    }

    public Facing getFacing() {
        return mFacing;
    }

    public void setFacing(@NonNull Facing facing) {
        mFacing = facing;
    }

    public Flash getFlash() {
        return mFlash;
    }

    public void setFlash(@NonNull Flash flash) {
        mFlash = flash;
    }

    public boolean isTakingVideo() {
        return mVideoFile != null;
    }

    /** Starts a recording into the file; ignored while one is going on, as the real view does. */
    public void takeVideoSnapshot(@NonNull File file) {
        if (mVideoFile != null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(MP4_HEADER);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        mVideoFile = file;
    }

    /** Ends the recording; the listeners get the result on the main thread. */
    public void stopVideo() {
        if (mVideoFile == null) {
            return;
        }
        VideoResult result = new VideoResult(mVideoFile);
        mVideoFile = null;
        mMainHandler.post(() -> {
            for (CameraListener listener : mListeners) {
                listener.onVideoTaken(result);
            }
        });
    }
}
