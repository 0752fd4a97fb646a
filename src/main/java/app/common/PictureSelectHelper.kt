/*
 * Configures PictureSelector sessions for picking images from the gallery or camera and a single
 * video, delivering picks to the caller's OnResultCallbackListener. Every session shares the
 * directory from getSandboxDir for camera output, a Luban-based ImageCompressEngine and a
 * SandboxUriEngine that copies files into that directory; gallery sessions also share
 * createSelectorStyle and a Glide image engine. When cropping is on, UCropFileEngine starts UCrop
 * with getCropOptions and loads images through nested Glide targets. The nested engines adapt each
 * library's callbacks to the key-value callback PictureSelector expects, keyed by the source path.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.Luban
import app.ui.ImageLoader
import java.io.File

object PictureSelectHelper {

    fun openImageGallery(activity: Activity, listener: OnResultCallbackListener<LocalMedia>) {
        // Single-image gallery pick with cropping always on; call openImageGalleryWithCrop
        // directly to turn it off.
        openImageGalleryWithCrop(activity, listener, true)
    }

    /**
     * Opens the camera directly, so no image engine, UI style or query directory is set; the
     * capture is compressed, optionally cropped and copied into the sandbox directory.
     */
    fun openCamera2(activity: Activity, enableCrop: Boolean, listener: OnResultCallbackListener<LocalMedia>) {
        val selector = PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
        selector.setCompressEngine(ImageCompressEngine())
        // A null crop engine leaves cropping off for the session; every method taking enableCrop
        // follows this pattern.
        selector.setCropEngine(if (enableCrop) UCropFileEngine() else null)
        selector.setOutputCameraDir(getSandboxDir(activity))
        selector.setSandboxFileEngine(SandboxUriEngine())
        selector.forResult(listener)
    }

    fun openImageGalleryWithCrop(activity: Activity, listener: OnResultCallbackListener<LocalMedia>, enableCrop: Boolean) {
        val selector = PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(true)
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(SandboxUriEngine())
            .setOutputCameraDir(getSandboxDir(activity))

        // The gallery listing also reads the sandbox directory, the same one setOutputCameraDir
        // writes camera shots to.
        selector.setQuerySandboxDir(getSandboxDir(activity))
        selector.isPreviewImage(true)
        selector.setCropEngine(if (enableCrop) UCropFileEngine() else null)
        selector.forResult(listener)
    }

    /**
     * Multi-select gallery where maxNum caps how many images can be chosen; with enableCrop the
     * crop engine is set for the whole session.
     */
    fun openMultiImageGallery(activity: Activity, listener: OnResultCallbackListener<LocalMedia>, enableCrop: Boolean, maxNum: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxNum)
            .isDisplayCamera(true)
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setCompressEngine(ImageCompressEngine())
            .isPreviewImage(true)
            .setOutputCameraDir(getSandboxDir(activity))
            .setQuerySandboxDir(getSandboxDir(activity))
            .setSandboxFileEngine(SandboxUriEngine())
            .setCropEngine(if (enableCrop) UCropFileEngine() else null)
            .forResult(listener)
    }

    /**
     * Single-video pick where both the recording limits and the gallery filter run from 5 seconds
     * to maxDurationSeconds, so a caller passing 60 gets clips of 5 to 60 seconds either way.
     */
    fun openVideoGallery(activity: Activity, maxDurationSeconds: Int, maxSizeKb: Long, listener: OnResultCallbackListener<LocalMedia>) {
        // maxSizeKb is a Long, so maxSizeKb * 1024 is computed in Long and turns kilobytes into
        // bytes without Int overflow: 10240 KB becomes 10,485,760 bytes.
        val selector = PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(true)
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(SandboxUriEngine())
            .setOutputCameraDir(getSandboxDir(activity))
            .setQuerySandboxDir(getSandboxDir(activity))
            .isPreviewImage(true)
            .setRecordVideoMinSecond(5)
            .setRecordVideoMaxSecond(maxDurationSeconds)
            .setFilterVideoMinSecond(5)
            .setFilterVideoMaxSecond(maxDurationSeconds)
            .setFilterMaxFileSize((maxSizeKb * 1024))
            .setMaxSelectNum(1)

        selector.forResult(listener)
    }

    /**
     * Returns a new options object per call: free-style cropping with frame and grid shown,
     * starting at a 1:1 aspect ratio.
     */
    fun getCropOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setFreeStyleCropEnabled(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.withAspectRatio(1f, 1f)
        return options
    }

    /**
     * Builds a new style per call, mixing drawables, colors and strings from the picture library's
     * R with the app's own R; the main, title-bar and bottom-bar parts are filled separately and
     * attached to the returned style at the end.
     */
    fun createSelectorStyle(activity: Activity): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle()

        val mainStyle = SelectMainStyle()
        mainStyle.setSelectNumberStyle(true)
        mainStyle.setPreviewSelectNumberStyle(false)
        mainStyle.setPreviewDisplaySelectGallery(true)
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(activity, R.color.ps_color_53575e))
        mainStyle.setSelectNormalText(activity.getString(R.string.ps_send))
        mainStyle.setAdapterPreviewGalleryBackgroundResource(com.ixvolio.berich.R.drawable.ps_preview_gallery_bg)
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(activity, 52f))
        mainStyle.setPreviewSelectText(activity.getString(R.string.ps_select))
        mainStyle.setPreviewSelectTextSize(14)
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(activity, com.ixvolio.berich.R.color.ps_color_white))
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(activity, 6f))
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
        mainStyle.setSelectText(activity.getString(R.string.ps_send_num))
        mainStyle.setSelectTextColor(ContextCompat.getColor(activity, com.ixvolio.berich.R.color.ps_color_white))
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(activity, com.ixvolio.berich.R.color.ps_color_black))
        mainStyle.setCompleteSelectRelativeTop(true)
        mainStyle.setPreviewSelectRelativeBottom(true)
        mainStyle.setAdapterItemIncludeEdge(false)

        val titleStyle = TitleBarStyle()
        titleStyle.setHideCancelButton(true)
        titleStyle.setAlbumTitleRelativeLeft(true)
        titleStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg)
        titleStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        titleStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)

        val bottomStyle = BottomNavBarStyle()
        // The bottom bar resolves colors through ColorUtils.getColor without passing the activity,
        // unlike the ContextCompat calls in the main style.
        bottomStyle.setBottomPreviewNarBarBackgroundColor(ColorUtils.getColor(R.color.ps_color_half_grey))
        bottomStyle.setBottomPreviewNormalText(activity.getString(com.ixvolio.berich.R.string.ps_preview))
        bottomStyle.setBottomPreviewNormalTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.ps_color_9b))
        bottomStyle.setBottomPreviewNormalTextSize(16)
        bottomStyle.setCompleteCountTips(false)
        bottomStyle.setBottomPreviewSelectText(activity.getString(com.ixvolio.berich.R.string.ps_preview_num))
        bottomStyle.setBottomPreviewSelectTextColor(ColorUtils.getColor(com.ixvolio.berich.R.color.ps_color_white))

        selectorStyle.setTitleBarStyle(titleStyle)
        selectorStyle.setBottomBarStyle(bottomStyle)
        selectorStyle.setSelectMainStyle(mainStyle)
        return selectorStyle
    }

    /**
     * Returns the Sandbox folder under the app's external files directory, creating it on first
     * use, with a trailing separator so callers can append a file name directly. If
     * getExternalFilesDir returns null, File(null, "Sandbox") resolves to the relative path
     * Sandbox. Each selector setup calls this several times; later calls find the folder already
     * there.
     */
    fun getSandboxDir(activity: Activity): String {
        val externalFilesDir = activity.getExternalFilesDir("")
        val myDir = File(externalFilesDir?.absolutePath, "Sandbox")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        return myDir.absolutePath + File.separator
    }

    /**
     * Compresses every source Uri with Luban and reports each outcome through callback keyed by
     * its source.
     */
    class ImageCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            callback: OnKeyValueResultCallbackListener
        ) {
            // ignoreBy(0) sets no size threshold, so no file is skipped for being small; outputs
            // are named by DateUtils.getCreateFileName plus the source extension.
            Luban.with(context)
                .load(source)
                .ignoreBy(0)
                .setRenameListener { filePath ->
                    // Keep the source file's extension, falling back to .jpg
                    val extension = filePath.lastIndexOf(".").let {
                        // lastIndexOf searches the whole path: /a/img.jpeg yields .jpeg, while a
                        // path with no dot at all yields .jpg.
                        if (it != -1) filePath.substring(it) else ".jpg"
                    }
                    DateUtils.getCreateFileName("miyi") + extension
                }
                .setCompressListener(CompressResultCallback(callback))
                .launch()
        }

        /**
         * Adapts Luban's listener to PictureSelector's key-value callback: success maps the source
         * to the compressed file's absolute path, failure maps it to null, and with a null
         * listener results are dropped.
         */
        private class CompressResultCallback(
            private val listener: OnKeyValueResultCallbackListener?
        ) : OnNewCompressListener {
            override fun onStart() {}

            override fun onSuccess(source: String, compressFile: File) {
                listener?.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                listener?.onCallback(source, null)
            }
        }
    }

    /**
     * Copies the source into the sandbox via SandboxTransformUtils and calls back with the source
     * path as key and the copied path as value; the copy finishes on the calling thread before the
     * callback.
     */
    class SandboxUriEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener
        ) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /**
     * Starts UCrop with fresh options and the selector's dataSource list; launching from the
     * fragment with requestCode sends the crop result back to that fragment.
     */
    class UCropFileEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int
        ) {
            val options = PictureSelectHelper.getCropOptions()
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.withOptions(options)
            uCrop.setImageEngine(GlideCropImageEngine())
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }

        /**
         * Glide loader for UCrop; both overloads return without loading, and without calling call,
         * when ImageLoader.isContextValid reports the context unusable.
         */
        private class GlideCropImageEngine : UCropImageEngine {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                if (!ImageLoader.isContextValid(context)) return
                // Thumbnails are requested at a fixed 180 by 180 pixels.
                Glide.with(context).load(url).override(180, 180).into(imageView)
            }

            override fun loadImage(
                context: Context, url: Uri, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
                if (!ImageLoader.isContextValid(context)) return
                // The bitmap is bounded by UCrop's maxWidth and maxHeight and handed back through
                // BitmapLoadTarget.
                Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(BitmapLoadTarget(call))
            }

            /**
             * Forwards the loaded bitmap to the UCrop callback, or null on failure; clearing
             * reports nothing.
             */
            private class BitmapLoadTarget(
                private val listener: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    listener?.onCall(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener?.onCall(null)
                }
            }
        }
    }
}
