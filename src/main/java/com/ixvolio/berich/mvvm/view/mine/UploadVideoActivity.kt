/*
 * Lets the user view, pick, compress and upload the one profile video, then register the uploaded
 * address with the server. A tap on the thumbnail either starts a pick for a first video or opens
 * a dialog to watch or replace the current one. After permission is granted, a picked file goes
 * through compressVideo, then uploadCallSetVideo for an upload token, then uploadVideo, and on
 * success to setUserSetCalls. The progress dialog shown at permission time is hidden on the
 * cancel, error and failure branches along the way, and at the end of setUserSetCalls. The current
 * video list is shared through ActionHandler.heartData, which is read for display and replaced
 * after a successful save.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityUploadVideoBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.HeartBean
import com.ixvolio.berich.utils.FileUploaderUtils
import app.base.ui.BaseBindingActivity
import app.common.ActionHandler
import app.common.PictureSelectHelper
import app.common.TransferCallback
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.ui.ImageLoader
import app.ui.dialog.BottomDialog
import app.user.UserSession
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import kotlinx.coroutines.launch
import permission.PermissionRequester
import rxhttp.toAwait
import java.io.File

@Route(path = "/mine/UploadVideoActivity")
class UploadVideoActivity : BaseBindingActivity<ActivityUploadVideoBinding>() {

    /**
     * Receives the upload result and carries lastId so the saved record can target the same video
     * id.
     */
    private class UploadProgressListener(
        private val activity: UploadVideoActivity,
        private val lastId: String,
    ) : TransferCallback {
        override fun onProgress(l: Long, l1: Long, s: String?) = Unit

        /**
         * Code 0 passes the returned data on as the video address to save. Any other code reports
         * the message s and closes the progress dialog.
         */
        override fun onComplete(i: Int, data: String, s: String?) {
            if (i == 0) activity.setUserSetCalls(lastId, data) else {
                sendTextMessage(s)
                activity.hideProgressDialog()
            }
        }

        override fun onFailure(i: Int, s: String?) {
            activity.hideProgressDialog()
        }
    }

    /**
     * Handles the gallery result: a cancel closes the progress dialog, and a result starts
     * compression.
     */
    private class MediaPickResultListener(
        private val activity: UploadVideoActivity,
        private val lastId: String,
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
            activity.hideProgressDialog()
        }

        /**
         * Calls compressVideo once for each picked item that has a non-null realPath. Null entries
         * and missing paths are skipped.
         */
        override fun onResult(medias: ArrayList<LocalMedia>?) {
            medias?.forEach { media ->
                media?.realPath?.let { path ->
                    activity.compressVideo(File(path), lastId)
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_upload_video

    /**
     * Only the first entry of the video list is shown. With an empty or null list, the thumbnail
     * and audit label are left untouched.
     */
    override fun initView() {
        setCenterTitle("我的视频")
        val videos = ActionHandler.heartData.video
        if (!videos.isNullOrEmpty()) {
            ImageLoader.load(this, videos[0].content, binding.ivPic)
            // Status 0 shows the in_review text and 2 shows text_rejected. Any other status hides
            // the label.
            when (videos[0].status) {
                0 -> {
                    binding.tvAudit.visibility = View.VISIBLE
                    binding.tvAudit.text = getString(R.string.in_review)
                }
                2 -> {
                    binding.tvAudit.visibility = View.VISIBLE
                    binding.tvAudit.text = getString(R.string.text_rejected)
                }
                else -> binding.tvAudit.visibility = View.GONE
            }
        }
        binding.ivPic.setOnClickListener { onVideoPicClick() }
    }

    /**
     * With no video yet, lastId is "0"; otherwise the options dialog leads to a replacement using
     * the existing id.
     */
    private fun onVideoPicClick() {
        val videos = ActionHandler.heartData.video
        if (videos.isNullOrEmpty()) {
            requestVideoPick("0")
        } else {
            showVideoOptionsDialog()
        }
    }

    private fun showVideoOptionsDialog() {
        val dialog = DialogManager.getInstance().createBottomDialog(this, R.layout.item_info_edit_image, Gravity.BOTTOM)
        val tvSeeBig = dialog.findViewById<TextView>(R.id.tv_see_big)
        tvSeeBig.text = "查看视频"
        tvSeeBig.setOnClickListener { onWatchVideoClick(dialog) }
        val tvDelete = dialog.findViewById<TextView>(R.id.tv_delete)
        tvDelete.text = "更换视频"
        tvDelete.setOnClickListener { onChangeVideoClick(dialog) }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { onCancelDialogClick(dialog) }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * A video whose status is 0 cannot be replaced; only a message is shown. The dialog is
     * dismissed on both branches.
     */
    private fun onChangeVideoClick(dialog: BottomDialog) {
        val videos = ActionHandler.heartData.video
        if (videos?.get(0)?.status == 0) {
            sendTextMessage("审核中不允许更换")
        } else {
            val id = ActionHandler.heartData.video?.get(0)?.id
            requestVideoPick(id!!)
        }
        dialog.dismiss()
    }

    private fun onWatchVideoClick(dialog: BottomDialog) {
        ActionHandler.heartData.video?.get(0)?.content?.let { url ->
            val arg = Bundle().apply { putString("url", url) }
            ActivityUtils.startActivity(arg, ShowVideoActivity::class.java)
        }
        dialog.dismiss()
    }

    private fun onCancelDialogClick(dialog: BottomDialog) {
        dialog.dismiss()
    }

    /**
     * The progress dialog opens before the gallery, so each later terminal branch must hide it.
     */
    private fun requestVideoPick(lastId: String) {
        PermissionRequester.requestCameraAndStorage(this, object : PermissionRequester.PermissionListener {
            override fun onPermissionGranted() {
                showProgressDialog("上传视频需要时间稍长，\n请耐心等待…")
                PictureSelectHelper.openVideoGallery(this@UploadVideoActivity, 10, 50L, MediaPickResultListener(this@UploadVideoActivity, lastId))
            }
        })
    }

    /**
     * Re-encodes the picked video into the per-user cache folder and passes the result to the
     * upload step when encoding finishes.
     */
    fun compressVideo(file: File, lastId: String) {
        val inputPath = file.absolutePath
        val cacheDirPath = File("${cacheDir.absolutePath}/match/${UserSession.userId}")
        if (!cacheDirPath.exists()) cacheDirPath.mkdirs()
        // The current time in milliseconds names the output, so repeated compressions do not reuse
        // a file name.
        val outputPath = cacheDirPath.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(inputPath)
        // A missing rotation value counts as 0, which reads the width and height keys as they are.
        val orientation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
        // Rotated videos report width and height swapped
        val isVerticalVideo = orientation == 90 || orientation == 270
        val originalW = retriever.extractMetadata(if (isVerticalVideo) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val originalH = retriever.extractMetadata(if (isVerticalVideo) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        retriever.release()
        var newW = originalW
        var newH = originalH
        // If either dimension is missing, both stay as read, and the command below falls back to
        // 720 or 1280 for each null side.
        if (originalW != null && originalH != null) {
            // Scale to a width of 720 keeping the aspect ratio, with an even height
            newW = "720"
            // Example: a 1080x1920 portrait video gives a ratio of 0.5625, and 720 / 0.5625 =
            // 1280, already even. An odd result such as 405 would become 406.
            val h = (720 / (originalW.toFloat() / originalH.toFloat())).toInt()
            newH = if (h % 2 == 1) (h + 1).toString() else h.toString()
        }
        // Scales to newW x newH, targets a 0.9M video bitrate at 24 frames per second, and writes
        // to outputPath.
        val cmd = arrayOf(
            "ffmpeg", "-i", inputPath, "-s", "${newW ?: 720}x${newH ?: 1280}",
            "-b:v", "0.9M", "-r", "24", outputPath
        )

        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmd)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onCancel() {
                    LogUtils.e("FFmpeg----cancel")
                    hideProgressDialog()
                }

                override fun onError(s: String?) {
                    LogUtils.e("FFmpeg----error, message=$s")
                    sendTextMessage("视频压缩失败，请重试")
                    hideProgressDialog()
                }

                // Upload starts only here, after the output file has been fully written.
                override fun onFinish() {
                    LogUtils.e("FFmpeg----finish")
                    uploadCallSetVideo(File(outputPath), lastId)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.e("FFmpeg----Progress=$progress ,progressTime:$progressTime")
                }
            })
    }

    /**
     * Asks the server for an upload sign with uploadType "8" and the compressed file's name. On
     * failure it reports the error, hides the dialog and stops.
     */
    fun uploadCallSetVideo(file: File, lastId: String) {
        lifecycleScope.launch {
            val request = HttpParamFactory.postForm("GetWsUploadSign").add("uploadType", "8").add("file_name", file.name).toAwait<String>()
            val uploadToken = try {
                request.await()
            } catch (t: Throwable) {
                sendTextMessage(getErrorMessage(t))
                hideProgressDialog()
                return@launch
            }
            uploadVideo(file, uploadToken, lastId)
        }
    }

    /**
     * The token from uploadCallSetVideo authorizes the transfer, and UploadProgressListener
     * continues the flow when it finishes.
     */
    private fun uploadVideo(file: File, uploadToken: String, lastId: String) {
        lifecycleScope.launch {
            FileUploaderUtils.upload(this@UploadVideoActivity, uploadToken, file, UploadProgressListener(this@UploadVideoActivity, lastId))
        }
    }

    /**
     * Saves the uploaded address as the video for lastId, then updates the shared data and the
     * screen to match.
     */
    fun setUserSetCalls(lastId: String, url: String) {
        lifecycleScope.launch {
            val request = HttpParamFactory.postForm("SetUserSetCalls")
                .add("id", lastId)
                .add("type", "video")
                .add("content", url)
                .toAwait<String>()
            try {
                request.await()
            } catch (t: Throwable) {
                sendTextMessage(getErrorMessage(t))
                hideProgressDialog()
                return@launch
            }
            val heartData = ActionHandler.heartData
            // Replaces the whole list with one entry of status 0. This makes initView show it as
            // in review and blocks another replacement in onChangeVideoClick.
            heartData.video = arrayListOf(HeartBean(lastId, url, 0))
            ActionHandler.heartData = heartData
            // The thumbnail and label update on the main thread. The progress dialog is hidden
            // only after this success path.
            ThreadUtils.runOnUiThread {
                ImageLoader.load(this@UploadVideoActivity, url, binding.ivPic)
                binding.tvAudit.visibility = View.VISIBLE
                binding.tvAudit.text = getString(R.string.in_review)
            }
            hideProgressDialog()
        }
    }
}
