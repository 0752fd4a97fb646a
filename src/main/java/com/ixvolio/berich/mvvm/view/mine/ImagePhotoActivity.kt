/*
 * Shows the user's profile photos in a three-column grid and lets the user add, view and delete
 * them. `initView` fills `images` from two stored lists: approved photos first, then pending ones
 * flagged `audit`. It then appends a placeholder entry whose url is "xxx", which acts as the add
 * cell. Adding goes through the picker, then one upload-sign request and one file upload per
 * picked file. After the batch, `updateUserCoverInfo` sends the pending list. Deleting sends one
 * URL with type 2 and, on success, removes that entry from `images` and refreshes the adapter.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityImagePhotoBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.ImgInfoData
import com.ixvolio.berich.mvvm.model.event.UpdateImageEvent
import com.ixvolio.berich.mvvm.view.adapter.ImageAudit2Adapter
import com.ixvolio.berich.utils.FileUploaderUtils
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.PictureSelectHelper
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.TransferCallback
import app.common.MediaSaver
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import org.greenrobot.eventbus.EventBus
import permission.PermissionRequester
import app.adapter.BaseListAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.io.File
import java.util.ArrayList

/**
 * 形象照
 */
@Route(path = "/mine/ImagePhotoActivity")
class ImagePhotoActivity : BaseBindingActivity<ActivityImagePhotoBinding>(), OnItemChildLongClickListener,
   OnItemChildClickListener {

    /**
     * Created in `initView`; it stays null before then, so later calls go through `?.`.
     */
    private var adapter: ImageAudit2Adapter? = null

    /**
     * Batch counters, reset on each picker result and compared in `uploadRealImg`'s callbacks to
     * decide when the whole batch is done.
     */
    private var totalCount = 0 //总数
    private var uploadedCount = 0 //已上传数量

    override fun onItemChildLongClick(adapter: BaseListAdapter<*, *>, view: View, position: Int): Boolean {
        when (view.id) {
            R.id.iv_pic -> {
                // Guards against positions outside `images` before indexing.
                if (position < images.size) {
                    val imgInfoData = images[position]
                    // The placeholder cell has no menu; only real photos can be viewed or deleted.
                    if (imgInfoData.url == "xxx") return false
                    showImageMenu(position)
                }
            }
        }
        return false
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_pic -> {
                if (position < images.size) {
                    val imgInfoData = images[position]
                    // Only the placeholder cell starts the add flow; taps on real photos do
                    // nothing here.
                    if (imgInfoData.url == "xxx") {
                        // `images` always holds the placeholder, so a size below 7 means fewer
                        // than 6 real photos. For example, 6 photos plus the placeholder gives 7
                        // and shows the limit message.
                        if (images.size < 7) {
                            openImagePicker()
                        } else {
                            sendTextMessage("最多选择6张形象照")
                        }
                    }
                }
            }
        }
    }

    /**
     * 打开图片选择（多选）
     */
    fun openImagePicker() {
        PermissionRequester.requestCameraAndStorage(this, object : PermissionRequester.PermissionListener {
            override fun onPermissionGranted() {
                PictureSelectHelper.openMultiImageGallery(this@ImagePhotoActivity, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        if (result == null) return
                        // The batch size is taken from the picker result before any upload starts,
                        // so the completion check in `uploadRealImg` compares against this batch
                        // only.
                        totalCount = result.size
                        uploadedCount = 0
                        for (media in result) {
                            if (media != null) {
                                val file = File(media.getCompressPath())
                                // If the compressed path is not a readable file, it is treated as
                                // a URI string and resolved to a file path, which replaces the
                                // compressed path.
                                if (file.exists()) {
                                    LogUtils.d(" file is exists")
                                } else {
                                    val realPath = MediaSaver.getPathFromUri(
                                        Uri.parse(media.getCompressPath())
                                    )
                                    media.setCompressPath(realPath)
                                }
                                // Each file gets its own sign request and upload, so a batch runs
                                // as several concurrent uploads.
                                getWsUploadSign(File(media.getCompressPath()))
                            }
                        }
                    }
                    override fun onCancel() {

                    }
                }, false, 6 - images.filter { it.url != "xxx" }.size)
            }
        })
    }

    /**
     * 开始上传图片
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getWsUploadSign(file: File) {
        // The wait dialog is shown per file and closed either on a failure or after the final
        // cover update succeeds.
        WaitDialog.show(this, R.string.wait_for_upload)
        lifecycleScope.launch {
            // Asks the server for an upload signature for this file name. The returned string is
            // handed to `uploadRealImg` as the sign.
            val request = HttpParamFactory.httpGet("GetWsUploadSign")
                .add("uploadType", "1")
                .add("file_name", file.name)
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            runCatching { request.await() }
                .onSuccess {
                    uploadRealImg(file, it)
                }.onFailure {
                    sendTextMessage(getErrorMessage(it))
                    WaitDialog.dismiss()
                }
        }
    }

    /**
     * Builds a bottom sheet with two actions, view full size and delete, and hides the sheet's
     * third button.
     */
    private fun showImageMenu(pos: Int) {
        val dialogView = DialogManager.getInstance().createBottomDialog(this, R.layout.item_conver_more, Gravity.BOTTOM)
        val tvInfo  = dialogView.findViewById<TextView>(R.id.tv_info)
        val tvReport = dialogView.findViewById<TextView>(R.id.tv_report)
        tvInfo.text = "查看大图"
        tvReport.text = "删除照片"
        tvInfo.setOnClickListener {
            // Collects only real photo URLs. Because the placeholder is always last, `pos` in
            // `images` matches the same index in this list.
            val list = ArrayList<String>()
            for (imgInfoData in images) {
                if ("xxx" != imgInfoData.url) {
                    list.add(imgInfoData.url)
                }
            }
            AppRouter.openShowImages(pos, list, null)
            dialogView.dismiss()
        }
        tvReport.setOnClickListener {
            // The sheet closes before the check, so a blocked delete only shows the message.
            dialogView.dismiss()
            if(pos < images.size) {
                // Pending photos (`audit` true) cannot be deleted.
                if (images[pos].audit) {
                    sendTextMessage(getString(R.string.cannot_edit_in_approval))
                    return@setOnClickListener
                }
            }
            updateUserCoverInfo(images[pos].url, 2, pos)
        }
        dialogView.findViewById<TextView>(R.id.tv_delete).visibility = View.GONE

        dialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialogView.dismiss() }

        dialogView.setCanceledOnTouchOutside(true)
        dialogView.setCancelable(true)
        dialogView.show()
    }

    /**
     * @param type 1:追加，2：删除
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun updateUserCoverInfo(cover: String, type: Int, pos: Int) {
        lifecycleScope.launch {
            // For type 2 the single URL passed in is sent. For type 1 it is replaced below, so
            // callers pass `data` or "" with no effect.
            var uplod: String = cover
            if (type == 1) {
                val list = mutableListOf<String>()
                if (!images.isEmpty()) {
                    for (imgInfoData in images) {
                        // Type 1 sends every pending URL, including the ones just inserted by
                        // `uploadRealImg`, not only the newest file.
                        if (imgInfoData.audit) {
                            list.add(imgInfoData.url)
                        }
                    }
                }
                uplod = RequestHelper.joinWithComma(list)
            }

            val request = HttpParamFactory.httpGet("UpdateUserCoverInfo")
                .add("type", type)
                .add("Cover", uplod)
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            runCatching { request.await() }
                .onSuccess {
                    WaitDialog.dismiss()
                    // Only deletion removes an entry here. Uploaded photos were already inserted
                    // into `images` as each upload succeeded, and `pos` is -1 for type 1.
                    if(type != 1) {
                        images.removeAt(pos)
                    }
                    // Refreshes the grid from `images` and posts `UpdateImageEvent` on the default
                    // EventBus for its subscribers.
                    adapter?.setList(images)
                    EventBus.getDefault().post(UpdateImageEvent())
                }.onFailure {
                    sendTextMessage(getErrorMessage(it))
                    WaitDialog.dismiss()
                }
        }
    }

    /**
     * 真正上传文件
     */
    private fun uploadRealImg(file: File, sign: String?) {
        FileUploaderUtils.uploadFile(this, sign, file, object : TransferCallback {
            override fun onProgress(percent: Long, total: Long, key: String?) {
                //进度回调
            }

            override fun onSuccess(code: Int, data: String, msg: String?) {
                // A result code of 0 means the upload succeeded, and `data` is used as the stored
                // URL of the new photo.
                if (code == 0) {
                    uploadedCount++
                    images.add(images.size -1,ImgInfoData(data,true))
                    // The cover update is sent only once every file in the batch has uploaded. A
                    // transfer failure lowers totalCount so the rest of the batch is still sent; a
                    // non-zero result code leaves the batch unsent.
                    if (totalCount == uploadedCount) {
                        updateUserCoverInfo(data, 1, -1)
                    }
                } else {
                    // Shows the message and closes the dialog inside `lifecycleScope`, whose
                    // dispatcher is the main thread.
                    lifecycleScope.launch {
                        sendTextMessage(msg)
                        WaitDialog.dismiss()
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failed file shrinks the batch target. For 3 files where 2 succeed and the last
                // fails, `totalCount` drops to 2 and matches `uploadedCount` 2, so the update is
                // sent. If every file fails, `uploadedCount` stays 0 and nothing is sent.
                totalCount--
                if (uploadedCount > 0 && totalCount == uploadedCount) {
                    updateUserCoverInfo("", 1, -1)
                }
                lifecycleScope.launch {
                    sendTextMessage(msg)
                    WaitDialog.dismiss()
                }
            }
        })
    }

    /**
     * Ordered as approved photos, then pending photos, then the placeholder. New uploads are
     * inserted just before the placeholder.
     */
    val images = ArrayList<ImgInfoData>()
    override fun initView() {
        setCenterTitle("形象照")

        // `COVER_KEY` holds approved photos and `COVER_WAIT_KEY` holds pending ones. Blank entries
        // after splitting are skipped.
        val cover = SPStaticUtils.getString(UserInfoStore.COVER_KEY)
        val coverWait = SPStaticUtils.getString(UserInfoStore.COVER_WAIT_KEY)
        if (ObjectUtils.isNotEmpty(cover)) {
            val coverList: List<String?> = RequestHelper.splitToList(cover)
            for (url in coverList) {
                if (!TextUtils.isEmpty(url)) {
                    images.add(ImgInfoData(url!!, false))
                }
            }
        }
        if (ObjectUtils.isNotEmpty(coverWait)) {
            val coverWaitList: List<String?> = RequestHelper.splitToList(coverWait)
            for (url in coverWaitList) {
                if (!TextUtils.isEmpty(url)) {
                    images.add(ImgInfoData(url!!, true))
                }
            }
        }
        // Appended last so the add cell is always the final grid cell and index `size - 1`.
        images.add(ImgInfoData("xxx", false))
        adapter = ImageAudit2Adapter()
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.setLayoutManager(GridLayoutManager(this, 3))
        binding.recyclerview.setAdapter(adapter)

        // Registers this activity for both tap and long-press on item children. The handlers above
        // react only to `iv_pic`.
        adapter?.setList(images)
        adapter?.setOnItemChildLongClickListener(this)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_image_photo
    }
}
