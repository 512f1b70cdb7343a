/*
 * Reads the window dim amount as a 0–255 value.
 */
package app.webview.rect.util

import android.view.WindowManager

/**
 * Example: with the dim flag set, 0.6 gives 153; without it, null.
 */
internal fun WindowManager.LayoutParams.getDimAmount(): Float? = if (
    flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND ==
    WindowManager.LayoutParams.FLAG_DIM_BEHIND
) {
    dimAmount * 255
} else {
    null
}
