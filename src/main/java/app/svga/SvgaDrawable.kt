/*
 * Drawable that draws one frame of an SVGA video entity, together with its dynamic overrides,
 * through a renderer built once at construction. Setting frame or isPaused to a new value
 * invalidates the drawable so its host redraws.
 */
package app.svga

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.opensource.svgaplayer.drawer.SVGACanvasDrawer
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaDrawable(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: DynamicItem
) : Drawable() {

    private val renderer: SVGACanvasDrawer = SVGACanvasDrawer(videoItem, dynamicItem)

    var scaleType = ImageView.ScaleType.MATRIX

    var frame = 0
        set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    var isPaused = true
        set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // isPaused starts true, so nothing is drawn until it is set false.
        if (isPaused) return

        if (canvas != null) renderer.drawFrame(canvas, frame, scaleType)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

}
