package com.braravia.fio.custom;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Placeholder returned to Html.fromHtml for an inline image. It draws nothing until the
 * downloaded image is put into drawable, then draws that.
 */
public class UrlDrawable extends BitmapDrawable {

    /**
     * Set by the loader once the image has arrived; null until then.
     */
    public Drawable drawable;

    /**
     * The no-argument BitmapDrawable constructor is deprecated and holds no bitmap, so only draw
     * below puts anything on the canvas.
     */
    @SuppressWarnings("deprecation")
    public UrlDrawable() {
        super();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
