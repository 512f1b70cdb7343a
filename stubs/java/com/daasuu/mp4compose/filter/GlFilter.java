/*
 * Stand-in for com.daasuu.mp4compose.filter.GlFilter (Mp4Composer, published only on JitPack, which
 * no registry here serves). The real one is an OpenGL frame filter; video rendering is out of reach
 * here, so this base only offers a frame canvas to draw on, and by default draws nothing.
 */
package com.daasuu.mp4compose.filter;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class GlFilter {

    /**
     * Draws this filter's part of one output frame on the canvas, which has the output size.
     */
    public void drawFrame(@NonNull Canvas canvas) {
    }
}
