/*
 * Publishes a moment in one coroutine. Each chosen file is uploaded in list order, and each upload
 * is a sign request followed by FileUploaderUtils wrapped as a suspend call. Only after all
 * uploads succeed are the text and urls sent with PublishMoments. Any failure along the way stops
 * the remaining steps, dismisses the wait dialog and shows the error. Success posts RefreshDynamic
 * on EventBus and closes the activity.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.common.HttpParamFactory
import app.common.TransferCallback
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.mvvm.model.DynamicPublishData
import com.ixvolio.berich.mvvm.model.event.RefreshDynamic
import com.ixvolio.berich.utils.FileUploaderUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Publishes a moment: uploads its photos (type 1) or its video (type 4), then sends the text with
 * the uploaded urls. The add tiles (types 2 and 3) carry no file and are skipped.
 */
@OptIn(ExperimentalStdlibApi::class)
class PublishViewModel : BaseViewModel() {

    fun submitMoments(activity: Activity, items: ArrayList<DynamicPublishData>, text: String) {
        // Only items of type 1 or 4 that hold a file are uploaded.
        val files = items.filter { (it.type == 1 || it.type == 4) && it.file != null }
        // Blank text with no files is refused before any request is made; text alone or files
        // alone may be published.
        if (text.isBlank() && files.isEmpty()) {
            sendTextMessage("请输入内容或选择图片")
            return
        }
        WaitDialog.show(activity, "发布中")
        viewModelScope.launch {
            runCatching {
                val images = ArrayList<String>()
                // This stays empty when no video is chosen; if several items are videos, the last
                // one uploaded is kept.
                var video = ""
                for (item in files) {
                    // Videos go up with uploadType "7" and photos with "2". The file is non-null
                    // here because the filter above checked it.
                    if (item.isVideo) video = upload(activity, item.file!!, "7") else images.add(upload(activity, item.file!!, "2"))
                }
                // Example: two photos give images "url1,url2" and video "", and a post with no
                // photos sends an empty images string.
                HttpParamFactory.post("PublishMoments")
                    .add("text", text)
                    .add("images", images.joinToString(","))
                    .add("video", video)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)).await()
            }.onSuccess {
                WaitDialog.dismiss()
                sendTextMessage("发布成功")
                EventBus.getDefault().post(RefreshDynamic())
                activity.finish()
            }.onFailure {
                WaitDialog.dismiss()
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    // Gets an upload sign for the file and uploads it; returns the file's url.
    private suspend fun upload(activity: Activity, file: File, uploadType: String): String {
        val sign = HttpParamFactory.post("GetWsUploadSign")
            .add("uploadType", uploadType)
            .add("file_name", file.name)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
        // Suspends until the uploader calls back. The callback resumes it with the url, or with an
        // exception that fails the whole runCatching in submitMoments.
        return suspendCancellableCoroutine { cont ->
            FileUploaderUtils.upload(activity, sign, file, object : TransferCallback {
                override fun onProgress(progress: Long, total: Long, url: String?) {}

                override fun onComplete(state: Int, message: String, url: String?) {
                    // A state of 0 with an empty url still counts as a failure, and the error text
                    // then comes from url, or 上传失败 when url is null.
                    if (state == 0 && ObjectUtils.isNotEmpty(message)) cont.resume(message)
                    else cont.resumeWithException(IllegalStateException(url ?: "上传失败"))
                }

                override fun onFailure(state: Int, message: String?) {
                    cont.resumeWithException(IllegalStateException(message ?: "上传失败"))
                }
            })
        }
    }
}
