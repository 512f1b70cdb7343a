/*
 * Builds a rounded-rectangle background with a drop shadow for a view and returns it wrapped in a
 * one-layer LayerDrawable. Resource ids for radius, elevation and both colors are resolved through
 * the view's context. Gravity picks the drawable's vertical padding and the shadow's vertical
 * offset, and the layer is inset so the shadow has room to draw.
 */
package com.braravia.fio.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    public static Drawable generateBackgroundWithShadow(View view,
                                                        int backgroundColor,
                                                        int cornerRadius,
                                                        int shadowColor,
                                                        int elevation,
                                                        int gravity) {

        // cornerRadius and elevation are dimension resource ids; getDimension returns pixels, and
        // the elevation is truncated to an int.
        float cornerRadiusDipRegular = view.getContext().getResources().getDimension(cornerRadius);
        int elevationDip = (int)view.getContext().getResources().getDimension(elevation);
        int mShadowColor = ContextCompat.getColor(view.getContext(), shadowColor);
        int mBackgroundColor = ContextCompat.getColor(view.getContext(), backgroundColor);

        // Radius for rounded corners
        float[] outerRadii = new float[]{cornerRadiusDipRegular,cornerRadiusDipRegular, cornerRadiusDipRegular,
                cornerRadiusDipRegular, cornerRadiusDipRegular, cornerRadiusDipRegular, cornerRadiusDipRegular,
                cornerRadiusDipRegular};

        // Paint object for drawing with
        Paint mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setShadowLayer(cornerRadiusDipRegular, 0.0f, 0.0f, 0);

        // Rectangle for outer bound
        Rect mRect = new Rect();
        // Horizontal padding is one elevation in every case; only top, bottom and the shadow
        // offset depend on gravity.
        mRect.left = elevationDip;
        mRect.right = elevationDip;

        int shadowDy = 0;
        switch (gravity) {
            case Gravity.TOP:
                mRect.top = elevationDip * 2;
                mRect.bottom = elevationDip;
                // Integer division truncates toward zero: an elevation of 6 px gives top 12,
                // bottom 6 and dy -2 for TOP, and top 6, bottom 12 and dy 2 in the default branch;
                // an elevation of 4 gives dy -1 or 1.
                shadowDy = elevationDip * -1 / 3;
                break;

            case Gravity.CENTER:
                mRect.top = elevationDip;
                mRect.bottom = elevationDip;
                shadowDy = 0;
                break;

            default:
                mRect.top = elevationDip;
                mRect.bottom = elevationDip * 2;
                shadowDy = elevationDip / 3;
        }

        // Create the drawable
        ShapeDrawable mDrawable = new ShapeDrawable();
        mDrawable.setPadding(mRect);
        mDrawable.getPaint().setColor(mBackgroundColor);
        // The blur radius is a third of the corner radius, so a 12 px radius gives a 4 px blur,
        // offset only vertically by shadowDy.
        mDrawable.getPaint().setShadowLayer(cornerRadiusDipRegular / 3, 0, shadowDy, mShadowColor);

        // Puts the view on a software layer drawn with this drawable's paint, a side effect that
        // stays after the method returns.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, mDrawable.getPaint());

        mDrawable.setShape(new RoundRectShape(outerRadii, null, null));
        LayerDrawable ld = new LayerDrawable(new Drawable[] { mDrawable });

        // The inset is left and right one elevation and top and bottom two elevations whatever the
        // gravity, e.g. 6, 12, 6, 12 for a 6 px elevation.
        ld.setLayerInset(0, elevationDip, elevationDip * 2, elevationDip, elevationDip * 2);
        return ld;
    }
}
