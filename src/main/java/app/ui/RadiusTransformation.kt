/*
 * A Glide transformation that rounds corners by a radius given in dp, converted to px at transform
 * time with a floor of 1 px. Its cache key, equality and hash all depend on the class and the
 * radius, so results for equal radii are shared.
 */
package app.ui

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds a picture's corners by [radiusDp]. */
class RadiusTransformation(private val radiusDp: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, SizeUtils.dp2px(radiusDp.toFloat()).coerceAtLeast(1))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must include the radius: two radii with the same key would be handed each
        // other's cached bitmaps.
        messageDigest.update("app.ui.RadiusTransformation$radiusDp".toByteArray())
    }

    override fun equals(other: Any?) = other is RadiusTransformation && other.radiusDp == radiusDp

    override fun hashCode() = javaClass.name.hashCode() * 31 + radiusDp
}
