package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads images into views with Glide. A load is skipped when the view is missing or the context is
 * an activity that is finishing or gone; radii and sizes are in dp.
 */
object ImageLoader {

    /** False for no context, or for an activity that is finishing or destroyed. */
    fun isContextValid(context: Context?): Boolean =
        context != null && (context !is Activity || !(context.isFinishing || context.isDestroyed))

    private fun request(context: Context?, url: String?, view: ImageView?): RequestBuilder<Drawable>? =
        if (view == null || !isContextValid(context)) null else Glide.with(context!!).load(url)

    fun loadImage(context: Context?, url: String?, view: ImageView?) {
        request(context, url, view)?.into(view!!)
    }

    fun loadImage(context: Context?, url: String?, view: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        request(context, url, view)?.placeholder(placeholder)?.error(error)?.into(view!!)
    }

    fun load(context: Context?, url: String?, view: ImageView?) = loadImage(context, url, view)

    fun load(context: Context?, url: String?, view: ImageView?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
        loadImage(context, url, view, placeholder, error)

    /** Gift and prop pictures, animated ones included. */
    fun showGift(context: Context?, url: String?, view: ImageView?) = loadImage(context, url, view)

    fun displayImage(context: Context?, url: String?, view: ImageView?) = loadImage(context, url, view)

    /** Decodes the picture no larger than a square of [sizeDp]. */
    fun loadImageWithSize(context: Context?, url: String?, view: ImageView?, sizeDp: Float) {
        request(context, url, view)?.override(SizeUtils.dp2px(sizeDp))?.into(view!!)
    }

    /** A round picture, such as a head. */
    fun loadRoundImage(context: Context?, url: String?, view: ImageView?) {
        request(context, url, view)?.circleCrop()?.into(view!!)
    }

    fun loadRoundImage(context: Context?, url: String?, view: ImageView?, radius: Int) =
        loadRoundImage(context, url, view, radius.toFloat())

    /** A picture with rounded corners. */
    fun loadRoundImage(context: Context?, url: String?, view: ImageView?, radius: Float) {
        request(context, url, view)?.transform(RoundedCorners(SizeUtils.dp2px(radius).coerceAtLeast(1)))?.into(view!!)
    }

    fun loadHeadImage(context: Context?, url: String?, view: ImageView?) = loadRoundImage(context, url, view)

    fun loadAvatar(context: Context?, url: String?, view: ImageView?) = loadRoundImage(context, url, view)

    fun loadAvatarInto(context: Context?, url: String?, view: ImageView?) = loadRoundImage(context, url, view)

    fun displayCircleImage(context: Context?, url: String?, view: ImageView?) = loadRoundImage(context, url, view)

    fun clearMemory(context: Context) = Glide.get(context).clearMemory()

    fun trimMemory(context: Context, level: Int) = Glide.get(context).trimMemory(level)

    /** Must run off the main thread. */
    fun clearDiskCache(context: Context?) {
        if (context != null) Glide.get(context).clearDiskCache()
    }
}
