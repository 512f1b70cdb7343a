/*
 * Breaks drawables down into lists of SimplifiedDrawable entries whose colours can be read. The
 * main function recurses through containers such as inset, state-list and layer drawables. Bitmap
 * and vector images collapse to a ColorDrawable of their representative colour, with the source's
 * bounds. Flat shapes are copied through their constant state. The other helpers clone with
 * bounds, rasterise vectors, apply a bitmap's colour filter, set a tint and fold a view's alpha
 * into a drawable.
 */
package app.webview.rect.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.VectorDrawable
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import app.webview.rect.model.SimplifiedDrawable

/**
 * Unknown drawable types give an empty list; ripples are included only when runtime is true.
 */
internal fun Drawable.getSimplifiedDrawables(runtime: Boolean = false): List<SimplifiedDrawable> {
    return when (this) {
        is RippleDrawable -> {
            if (runtime) {
                this.cloneDrawable()?.let { cloneDrawable ->
                    listOf(SimplifiedDrawable(cloneDrawable))
                } ?: emptyList()
            } else emptyList()
        }
        is InsetDrawable -> {
            // An inset with no inner drawable contributes nothing.
            this.drawable?.getSimplifiedDrawables(runtime) ?: emptyList()
        }
        is StateListDrawable -> {
            // Only the drawable for the current state is considered, not the other states.
            this.current.getSimplifiedDrawables(runtime)
        }
        is BitmapDrawable -> {
            // The colour filter is applied first, so the colour reflects what is drawn; a null
            // colour yields an empty list.
            val color = getCorrectlyColoredBitmap().getRepresentativeColor()
            if (color != null) {
                val colorDrawable = ColorDrawable(color)
                colorDrawable.bounds = bounds
                // Unlike the other branches, the bitmap's gravity is carried over.
                listOf(SimplifiedDrawable(colorDrawable, gravity))
            } else emptyList()
        }
        is ColorDrawable,
        is GradientDrawable,
        is ShapeDrawable,
        is NinePatchDrawable -> {
            // Works on a new instance built from the constant state rather than on the view's own
            // object; with no constant state, the list is empty.
            cloneDrawable()?.let { listOf(SimplifiedDrawable(it)) } ?: emptyList()
        }
        else -> {
            // Matched by simple class name, so any class whose name contains this text takes this
            // branch.
            if (this.javaClass.simpleName.contains("MaterialShapeDrawable")) {
                cloneDrawable()?.let { listOf(SimplifiedDrawable(it)) } ?: emptyList()
            } else {
                when (this) {
                    is DrawerArrowDrawable -> {
                        // A drawer arrow is represented solely by its paint colour.
                        val color = this.paint.color
                        val colorDrawable = ColorDrawable(color)
                        colorDrawable.bounds = bounds
                        listOf(SimplifiedDrawable(colorDrawable))
                    }
                    is VectorDrawable -> {
                        // The vector is rasterised at its intrinsic size before a colour is
                        // picked.
                        this.toBitmap().getRepresentativeColor()?.let { color ->
                            val colorDrawable = ColorDrawable(color)
                            colorDrawable.bounds = bounds
                            listOf(SimplifiedDrawable(colorDrawable))
                        } ?: emptyList()
                    }
                    is LayerDrawable -> {
                        // Each layer contributes at most one entry, the last item its own
                        // simplification returns, tagged with that layer's gravity. Layers that
                        // are null or cannot be cloned are skipped. Example: three layers where
                        // the middle one has no constant state give two entries.
                        mutableListOf<SimplifiedDrawable>().apply {
                            (0 until numberOfLayers).forEach { index ->
                                this@getSimplifiedDrawables.getDrawable(index)?.cloneDrawable()
                                    ?.let { drawable ->
                                        drawable.getSimplifiedDrawables(runtime).lastOrNull()?.let { local ->
                                            local.gravity = getLayerGravity(index)
                                            add(local)
                                        }
                                    }
                            }
                        }
                    }
                    else -> emptyList()
                }
            }
        }
    }
}

/**
 * Returns null when the drawable has no constant state; the copy gets the source's current bounds.
 */
internal fun Drawable.cloneDrawable(): Drawable? {
    return constantState?.newDrawable()?.also { it.bounds = this.bounds }
}

/**
 * The vector's own bounds are reset to the bitmap area as a side effect of drawing.
 */
internal fun VectorDrawable.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(
        this.intrinsicWidth,
        this.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bitmap
}

/**
 * With no colour filter, the drawable's own bitmap is returned, not a copy.
 */
internal fun BitmapDrawable.getCorrectlyColoredBitmap(): Bitmap {
    val filter = colorFilter
    return bitmap.let { source ->
        if (filter != null) {
            val paint = Paint()
            paint.colorFilter = filter
            val correctlyColoredBitmap = Bitmap.createBitmap(
                source.width,
                source.height,
                Bitmap.Config.ARGB_8888
            )
            Canvas(correctlyColoredBitmap).drawBitmap(source, 0f, 0f, paint)
            correctlyColoredBitmap
        } else source
    }
}

internal fun Drawable.tintCompat(color: Int) {
    setTint(color)
}

/**
 * Example: drawable alpha 200 with view alpha 0.5 gives 100; the product is truncated.
 */
internal fun Drawable.applyViewAlpha(view: View) {
    alpha = (alpha * view.alpha).toInt()
}
