/*
 * Finds the on-screen rectangles of web page elements that a script selects for hiding: input
 * fields other than buttons and submits, plus elements with the hide class, unless they carry the
 * show class. The caller's thread posts work to the WebView and then blocks on a one-shot latch.
 * The posted task or the script callback fills in the result and counts the latch down. Each entry
 * in the script output, [left, top, width, height], becomes a Rect. That Rect is scaled by the
 * display density and shifted by the WebView's window location.
 */
package app.color.contrast

import android.content.res.Resources
import android.graphics.Rect
import android.webkit.WebView
import app.webview.core.view.util.getWindowLocation
import app.webview.rect.util.scale
import com.smartlook.sdk.smartlook.util.annotations.LogAspect
import java.util.concurrent.CountDownLatch
import org.json.JSONArray

internal object WebElementRects {

    /**
     * Density comes from the system display metrics, not from the WebView's own context, and is
     * read once on first use.
     */
    private val scale: Float by lazy { Resources.getSystem().displayMetrics.density }

    private val TAG = javaClass.simpleName

    /**
     * Returns an empty list when JavaScript is disabled, when the script output is null, or when
     * evaluation throws.
     */
    fun getBoundingClientRects(webView: WebView): List<Rect> {
        // Written inside the callback and read after await; the latch's countDown/await pairing
        // makes the write visible to the waiting thread.
        var result = emptyList<Rect>()
        val latch = CountDownLatch(1)
        // WebView settings and script evaluation are touched only inside the posted task, on the
        // WebView's thread.
        webView.post {
            val settings = webView.settings
            if (settings.javaScriptEnabled) {
                // The window location is taken before the script runs, so every rectangle is
                // offset by the position at posting time.
                val webViewWindowLocation = getWindowLocation(webView)
                try {
                    webView.evaluateJavascript(
                        "var rectanglesToOverlay = [];\n" +
                            "var elementsToHide = document.querySelectorAll(" +
                            "'.smartlook-hide," +
                            "input:not([type=\"button\"]):not([type=\"submit\"])" +
                            ":not(.smartlook-show)');\n" +
                            "try { [].forEach.call(elementsToHide, function (elem, index) {\n" +
                            "    var rect = elem.getBoundingClientRect();\n" +
                            "    rectanglesToOverlay.push(" +
                            "[rect.left, rect.top, rect.width, rect.height]);\n" +
                            "}) } catch (e) { console.log(e) };\n" +
                            "rectanglesToOverlay;",
                        { jsOutput ->
                            if (jsOutput != null) {
                                // The result arrives as a JSON string; strip the quoting before parsing
                                val json = JSONArray(
                                    jsOutput
                                        .replace("\\\"", "")
                                        .replace("\"", "")
                                )
                                // If an entry fails to parse, the exception is logged and the
                                // entries parsed before it are still used.
                                val rectsJson = mutableListOf<BoundingClientRect>()
                                try {
                                    (0 until json.length())
                                        .map(json::getJSONArray)
                                        .forEach { rectJson -> rectsJson.add(BoundingClientRect.fromJsonArray(rectJson)) }
                                } catch (e: Exception) {
                                    Logger.logException(LogAspect.PRIVATE, TAG, e)
                                }
                                // For example, entry [10.7, 20, 30, 40] becomes Rect(10, 20, 40,
                                // 60) before scaling and offset.
                                val rects = rectsJson.map(BoundingClientRect::toRect)
                                    .onEach { it.scale(scale) }
                                    .map {
                                        // Offsetting moves each rectangle from WebView-local
                                        // coordinates into window coordinates.
                                        it.apply {
                                            offset(
                                                webViewWindowLocation.x,
                                                webViewWindowLocation.y
                                            )
                                        }
                                    }
                                result = rects
                            }
                            // Counts down even when the output is null, so the caller wakes up
                            // with the empty default.
                            latch.countDown()
                        }
                    )
                    // Returning here skips the countdown below, which is reached only when
                    // JavaScript is disabled.
                    return@post
                } catch (e: Exception) {
                    Logger.logException(LogAspect.PRIVATE, TAG, e)
                    // Releases the caller when evaluateJavascript itself throws.
                    latch.countDown()
                    return@post
                }
            }

            latch.countDown()
        }

        // Blocks until the posted task has delivered the rectangles
        latch.await()
        return result
    }

    /**
     * x and y are stored twice, as x/y and as left/top; right and bottom are derived from them.
     */
    private data class BoundingClientRect(
        val x: Double,
        val y: Double,
        val width: Double,
        val height: Double,
        val left: Double,
        val top: Double,
        val right: Double,
        val bottom: Double
    ) {

        /**
         * toInt truncates toward zero, so fractional CSS coordinates lose their fraction.
         */
        fun toRect() = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

        companion object Factory {

            fun fromJsonArray(jsonArray: JSONArray): BoundingClientRect {
                val x = jsonArray.getDouble(0)
                val y = jsonArray.getDouble(1)
                val width = jsonArray.getDouble(2)
                val height = jsonArray.getDouble(3)
                // Example: [5, 8, 20, 10] gives left 5, top 8, right 25, bottom 18.
                return BoundingClientRect(x, y, width, height, x, y, x + width, y + height)
            }
        }
    }
}
