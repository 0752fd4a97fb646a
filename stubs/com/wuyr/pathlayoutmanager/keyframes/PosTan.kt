// Stand-in for PathLayoutManager's PosTan (library not served): a point on a path and the tangent's angle there.
package com.wuyr.pathlayoutmanager.keyframes

import android.graphics.PointF

class PosTan : PointF() {
    @JvmField
    var angle = 0f

    fun set(x: Float, y: Float, angle: Float) {
        set(x, y)
        this.angle = angle
    }
}
