/*
 * Stand-in for com.daasuu.mp4compose.composer.Mp4Composer (published only on JitPack, which no
 * registry here serves). Re-encoding video through OpenGL is out of reach here, so this is a plain
 * stand-in: on a background thread it draws the filter on a Bitmap of the requested size, copies the
 * source file to the destination (so a playable file results) and reports progress and completion
 * to the listener, as the real one does, from that thread.
 */
package com.daasuu.mp4compose.composer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.filter.GlFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class Mp4Composer {

    private final String mSrcPath;
    private final String mDestPath;
    private int mOutputWidth;
    private int mOutputHeight;
    private FillMode mFillMode = FillMode.PRESERVE_ASPECT_FIT;
    private GlFilter mFilter;
    private Listener mListener;

    public Mp4Composer(@NonNull String srcPath, @NonNull String destPath) {
        mSrcPath = srcPath;
        mDestPath = destPath;
    }

    public Mp4Composer size(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
        return this;
    }

    public Mp4Composer fillMode(@NonNull FillMode fillMode) {
        mFillMode = fillMode;
        return this;
    }

    public Mp4Composer filter(@Nullable GlFilter filter) {
        mFilter = filter;
        return this;
    }

    public Mp4Composer listener(@Nullable Listener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts the work on its own thread and returns at once.
     */
    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    private void compose() {
        File src = new File(mSrcPath);
        File dest = new File(mDestPath);
        try {
            if (!src.isFile() || !src.canRead()) {
                throw new FileNotFoundException("Cannot read source video " + mSrcPath);
            }
            notifyProgress(0);
            drawOverlay();
            // The source bytes are copied unchanged, so size, fill mode and filter never alter the
            // output, unlike Mp4Composer, which re-encodes the video.
            copy(src, dest);
            notifyProgress(1);
        } catch (Exception e) {
            Timber.w(e, "Mp4Composer: failed %s -> %s", mSrcPath, mDestPath);
            if (mListener != null) {
                mListener.onFailed(e);
            }
            return;
        }
        Timber.d("Mp4Composer: %s -> %s (%dx%d, %s)", mSrcPath, mDestPath, mOutputWidth, mOutputHeight, mFillMode);
        if (mListener != null) {
            mListener.onCompleted();
        }
    }

    /**
     * Runs the filter's drawing on one output-sized frame, as the real composer does for each frame.
     * Without a size or a filter there is nothing to draw.
     */
    private void drawOverlay() {
        if (mFilter == null || mOutputWidth <= 0 || mOutputHeight <= 0) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(mOutputWidth, mOutputHeight, Bitmap.Config.ARGB_8888);
        try {
            mFilter.drawFrame(new Canvas(frame));
        } finally {
            frame.recycle();
        }
    }

    private void copy(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        long total = Math.max(1, src.length());
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                notifyProgress(Math.min(0.99, (double) done / total));
            }
        }
    }

    private void notifyProgress(double progress) {
        if (mListener != null) {
            mListener.onProgress(progress);
        }
    }

    public interface Listener {
        /** Progress from 0 to 1. */
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
