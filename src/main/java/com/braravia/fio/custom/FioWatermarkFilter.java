/*
 * A video overlay filter that draws a watermark bitmap near the lower-left corner of every frame.
 */
package com.braravia.fio.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.daasuu.mp4compose.filter.GlOverlayFilter;

public class FioWatermarkFilter extends GlOverlayFilter {

  private Bitmap bitmap;
  private float  padding;

  public FioWatermarkFilter(Bitmap bitmap) {
    this.bitmap = bitmap;
    // The padding is a third of the bitmap's height: a 90 px tall mark sits 30 px in from the left
    // edge and 30 px up from the bottom.
    padding = bitmap.getHeight() / 3f;
  }

  @Override
  protected void drawCanvas(Canvas canvas) {
    if (bitmap != null && !bitmap.isRecycled()) {
      canvas.drawBitmap(bitmap, padding, -padding + (canvas.getHeight() - bitmap.getHeight()), null);
    }
  }
}
