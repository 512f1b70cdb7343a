/*
 * Stand-in for com.daasuu.mp4compose.filter.GlOverlayFilter (Mp4Composer, published only on JitPack,
 * which no registry here serves). A filter that overlays what the subclass draws on a canvas of
 * the output frame size; here that drawing is run on a Bitmap of that size (see Mp4Composer).
 */
package com.daasuu.mp4compose.filter;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public abstract class GlOverlayFilter extends GlFilter {

    @Override
    public final void drawFrame(@NonNull Canvas canvas) {
        drawCanvas(canvas);
    }

    /**
     * Draws the overlay; the canvas is transparent and has the output frame size.
     */
    protected abstract void drawCanvas(Canvas canvas);
}
