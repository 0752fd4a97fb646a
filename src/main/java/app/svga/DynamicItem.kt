/*
 * Collects per-key rendering overrides, each kind in its own HashMap under string keys:
 * visibility, bitmaps, text with its paint and layouts, custom drawers, rects and callbacks. The
 * maps are independent, so one key may appear in any subset of them; dirty starts false.
 */
package app.svga

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextPaint
import java.util.HashMap

class DynamicItem {
    val visibleMap = HashMap<String, Boolean>()
    val imageMap = HashMap<String, Bitmap>()
    val textMap = HashMap<String, String>()
    val textPaintMap = HashMap<String, TextPaint>()
    val staticLayoutMap = HashMap<String, StaticLayout>()
    val boringLayoutMap = HashMap<String, BoringLayout>()
    val drawerMap = HashMap<String, (Canvas, Int) -> Boolean>()
    val rectMap = HashMap<String, IntArray>()
    val callbackMap = HashMap<String, ElementCallback>()
    val frameDrawerMap = HashMap<String, (Canvas, Int, Int, Int) -> Boolean>()

    var dirty = false
}
