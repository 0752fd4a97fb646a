// Stand-in for SVGAPlayer's SVGACanvasDrawer (the frame renderer): draws nothing.
package com.opensource.svgaplayer.drawer

import android.graphics.Canvas
import android.widget.ImageView
import app.svga.DynamicItem
import com.opensource.svgaplayer.SVGAVideoEntity

class SVGACanvasDrawer(val videoItem: SVGAVideoEntity, val dynamicItem: DynamicItem) {
    fun drawFrame(canvas: Canvas, frameIndex: Int, scaleType: ImageView.ScaleType) {}
}
