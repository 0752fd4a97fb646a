/*
 * Lets the picture selector load its images through Glide. Every call first checks the context
 * with ImageLoader.isContextValid, so a request from a finishing or destroyed activity is dropped
 * silently instead of started. The selector gets the single shared instance from createEngine.
 */
package app.common

import android.content.Context
import android.widget.ImageView
import app.ui.ImageLoader
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/** The picture selector's image loading, over Glide; a context whose activity is gone loads nothing. */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (ImageLoader.isContextValid(context)) Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // maxWidth and maxHeight cap the decoded size, so a large picture isn't decoded at full
        // resolution.
        if (ImageLoader.isContextValid(context)) Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /**
     * Album covers reuse the grid thumbnail load: 200x200 px, centre-cropped.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadGridImage(context, url, imageView)

    /** Thumbnails are decoded at 200x200 px to keep the grid light. */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (ImageLoader.isContextValid(context)) Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (ImageLoader.isContextValid(context)) Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (ImageLoader.isContextValid(context)) Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * The constructor is private, so this is the only instance there is.
         */
        private val engine = GlideEngine()

        fun createEngine(): GlideEngine = engine
    }
}
