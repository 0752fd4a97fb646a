// Stand-in for the uCrop fork's UCrop (not served; the crop screen is an image editor): a plain stand-in that
// keeps the whole picture, copying the source to the destination, and hands the result back under uCrop's keys.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    class Options {
        private var freeStyleCropEnabled = false
        private var showCropFrame = true
        private var showCropGrid = true
        private var aspectRatio = 0f to 0f

        constructor()

        constructor(other: Options) {
            freeStyleCropEnabled = other.freeStyleCropEnabled
            showCropFrame = other.showCropFrame
            showCropGrid = other.showCropGrid
            aspectRatio = other.aspectRatio
        }

        fun setFreeStyleCropEnabled(enabled: Boolean) { freeStyleCropEnabled = enabled }
        fun setShowCropFrame(show: Boolean) { showCropFrame = show }
        fun setShowCropGrid(show: Boolean) { showCropGrid = show }
        fun withAspectRatio(x: Float, y: Float) { aspectRatio = x to y }
    }

    private var options = Options()
    private var engine: UCropImageEngine? = null

    fun withOptions(options: Options) = apply { this.options = options }

    fun setImageEngine(engine: UCropImageEngine) = apply { this.engine = engine }

    /** "Crops" at once and delivers the result to [fragment] under [requestCode]. */
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        // Unlike uCrop, which opens its crop screen and answers later, this stub copies the source
        // unchanged on the calling thread and calls onActivityResult before start returns; the
        // options and engine change nothing.
        val result = runCatching {
            context.contentResolver.openInputStream(source)!!.use { input ->
                val out = if (destination.scheme == "file" || destination.scheme == null) File(destination.path!!).outputStream()
                else context.contentResolver.openOutputStream(destination)!!
                out.use { input.copyTo(it) }
            }
        }
        val data = Intent()
        if (result.isSuccess) data.putExtra(EXTRA_OUTPUT_URI, destination) else data.putExtra(EXTRA_ERROR, result.exceptionOrNull())
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, if (result.isSuccess) Activity.RESULT_OK else RESULT_ERROR, data)
    }

    companion object {
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val RESULT_ERROR = 96

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?): UCrop = UCrop(source, destination)
    }
}
