/*
 * Runs the image upload and report submission for the report screen. getWsUploadSign shows a wait
 * dialog and asks the server for an upload sign, then passes it to uploadPic. uploadPic uploads
 * the file and publishes the returned data through uploadResult. Every failure in that chain shows
 * a text message and dismisses the wait dialog. submit posts the report fields, closes
 * ReportActivity on success, and maps error codes 4095 and 4096 to one-button dialogs.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.common.ConfirmCallback
import app.common.RequestHelper
import app.common.TransferCallback
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import rxhttp.toAwait
import app.ui.ActivityStack
import app.ui.LiveValue
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.view.mine.ReportActivity
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.FileUploaderUtils
import kotlinx.coroutines.launch
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.BaseRxHttp

class ReportViewModel : BaseViewModel() {
    /**
     * Starts as an empty string so observers have a value before any upload, and holds the data
     * string from the latest successful upload.
     */
    val uploadResult = LiveValue<String>().apply { setCurrent("") }
    /**
     * Called with the wait dialog already open from getWsUploadSign, and each callback outcome
     * closes it.
     */
    fun uploadPic(activity: Activity, file: File, uploadSign: String) {
        FileUploaderUtils.upload(
            activity,
            uploadSign,
            file,
            object : TransferCallback {
                override fun onProgress(current: Long, total: Long, tag: String?) {
                }

                override fun onSuccess(resultCode: Int, data: String, tag: String?) {
                    // Moves the result handling into viewModelScope, so the dialog and
                    // uploadResult are updated from the view model's coroutine scope.
                    viewModelScope.launch {
                        // Only resultCode 0 counts as success; any other code shows the tag as the
                        // message and leaves uploadResult as it was.
                        if (resultCode == 0) {
                            WaitDialog.dismiss()
                            uploadResult.setCurrent(data)
                        } else {
                            sendTextMessage(tag)
                            WaitDialog.dismiss()
                        }
                    }
                }

                // A transfer failure shows the error message and closes the dialog; uploadResult
                // is untouched.
                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    viewModelScope.launch {
                        sendTextMessage(errorMsg)
                        WaitDialog.dismiss()
                    }
                }

            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getWsUploadSign(activity: Activity, file: File) {
        WaitDialog.show(activity, R.string.wait_for_upload)
        viewModelScope.launch {
            // The request always sends uploadType "9" and the file's name, and the wrapped String
            // response becomes the upload sign.
            val request = HttpParamFactory.of("GetWsUploadSign").add("uploadType", "9")
                .add("file_name", file.name)
                .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            // runCatching keeps a failed await inside the coroutine, so a network or parse error
            // ends in a message and a closed dialog.
            runCatching {
                request.await()
            }.onSuccess {
                // The wait dialog stays open here because uploadPic closes it when the transfer
                // ends.
                uploadPic(activity, file, it)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
                WaitDialog.dismiss()
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun submit(
        activity: Activity,
        desc: String,
        userId: String,
        content: String,
        picUrls: MutableList<String>
    ) {
        viewModelScope.launch {
            // The picture URLs go to report_image as one string built by
            // RequestHelper.joinWithComma, and desc is sent as report_type.
            val request = HttpParamFactory.of("CommitReportData").add("report_type", desc)
                .add("report_dstUid", userId).add("report_content", content)
                .add("report_image", RequestHelper.joinWithComma(picUrls))
                .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                sendTextMessage("举报成功,等待官方核实处理")
                // Closes the report screen by its class through ActivityStack after the success
                // message.
                ActivityStack.getInstance().finishActivity(ReportActivity::class.java)
            }.onFailure {
                val errCode = getErrorCode(it)
                // Code 4095 means the daily report limit was reached and 4096 means this user was
                // already reported today, and both show a dialog. Any other code shows the
                // server's error message as text.
                when (errCode) {
                    "4095" -> {
                        DialogUtil.showOneCommonDialog(
                            activity.getString(R.string.text_tips),
                            "举报失败，今日举报频次过多，请明天再来",
                            activity.getString(R.string.text_confirm),
                            object : ConfirmCallback {
                                // Both buttons do nothing beyond closing the dialog, so the user
                                // stays on the report screen.
                                override fun cancel() {

                                }

                                override fun sure() {

                                }
                            }
                        )
                    }

                    "4096" -> {
                        DialogUtil.showOneCommonDialog(
                            activity.getString(R.string.text_tips),
                            "你今天已经举报过该用户，请明天再来",
                            activity.getString(R.string.text_confirm),
                            object : ConfirmCallback {
                                override fun cancel() {

                                }

                                override fun sure() {

                                }
                            }
                        )
                    }

                    else -> {
                        sendTextMessage(getErrorMessage(it))
                    }
                }
            }
        }
    }
}
