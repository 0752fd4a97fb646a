/*
 * Takes a photo with the camera, makes sure it is a file path, asks the server for an upload
 * signature and then uploads the photo. A tap on the button runs in this order: permission
 * request, camera, getWsUploadSign, then uploadPic. getWsUploadSign shows the wait dialog, and it
 * stays open until the request fails or the upload callback runs. Every end path must dismiss it.
 * On success the activity saves a status value and closes itself.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityRealCertificationBinding
import com.ixvolio.berich.utils.FileUploaderUtils
import app.common.MediaSaver
import app.common.PictureSelectHelper
import app.common.TransferCallback
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.RequestBuilder
import kotlinx.coroutines.launch
import app.common.HttpParamFactory
import permission.PermissionRequester
import rxhttp.wrapper.param.BaseRxHttp
import app.ui.ActivityStack
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

//真人认证
@Route(path = "/mine/RealCertificationActivity")
class RealCertificationActivity : BaseBindingActivity<ActivityRealCertificationBinding>() {

    /**
     * Posts a form with uploadType "4" and the file name, and reads the reply as a String. That
     * string is the signature passed to uploadPic. The wait dialog is left open on success so that
     * uploadPic's callbacks can close it.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getWsUploadSign(file: File) {
        WaitDialog.show(this, R.string.wait_for_upload)
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait(
                HttpParamFactory.postForm("GetWsUploadSign")
                    .add("uploadType", "4")
                    .add("file_name", file.name),
                BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)
            )
            // runCatching catches any error thrown by await, such as a network or parsing error.
            // It goes to onFailure instead of ending the coroutine with an exception.
            request.runCatching {
                await()
            }.onSuccess { result ->
                uploadPic(file, result)
            }.onFailure {
                // This is the only exit from the signature step that dismisses the dialog itself.
                sendTextMessage(getErrorMessage(it))
                WaitDialog.dismiss()
            }

        }
    }

    /**
     * Sends the file with the signature through FileUploaderUtils. The result only arrives through
     * the TransferCallback methods below.
     */
    fun uploadPic(picFile: File, softWareSign: String) {
        FileUploaderUtils.uploadFile(this, softWareSign, picFile, object : TransferCallback {
            // Upload failure closes the dialog opened in getWsUploadSign and shows the message.
            override fun onFailure(i: Int, s: String?) {
                // 关闭等待弹窗
                WaitDialog.dismiss()
                // 显示错误信息
                sendTextMessage(s)
            }

            override fun onProgress(l: Long, l1: Long, s: String?) {

            }

            override fun onComplete(i: Int, data: String, msg: String?) {
                // lifecycleScope uses the main dispatcher, so the dialog and finish() run on the
                // UI thread. The work is cancelled if the activity is destroyed.
                lifecycleScope.launch{
                    WaitDialog.dismiss()
                    // Code 0 counts as success: it saves HUMAN_STATUS_KEY as 2 and closes this
                    // screen. Any other code shows msg and keeps the screen open.
                    if(i == 0){
                        SPStaticUtils.put(UserInfoStore.HUMAN_STATUS_KEY, 2)
                        ActivityStack.getInstance().get(CertainHeadActivity::class.java)
                        finish()
                    }else{
                        sendTextMessage(msg)
                    }
                }
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.activity_real_certification
    }

    override fun initView() {
        setCenterTitle(getString(R.string.real_person_authentication))
        mBinding.btnNext.setOnClickListener {
            PermissionRequester.requestCameraAndStorage(
                this,
                object : PermissionRequester.PermissionListener {
                    override fun onPermissionGranted() {
                        PictureSelectHelper.openCamera2(this@RealCertificationActivity,
                            false,
                            object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // A null result list does nothing.
                                    result?.let {
                                        for (media in result) {
                                            media ?: continue

                                            // If compressPath is not an existing file, it is
                                            // parsed as a URI. MediaSaver turns it into a path, so
                                            // a File can be built from it.
                                            if (File(media.compressPath).exists()) {
                                                LogUtils.e(" file is exists")
                                            } else {
                                                val tempUri = Uri.parse(media.compressPath)
                                                media.compressPath = MediaSaver.getPathFromUri(
                                                    tempUri
                                                )
                                            }
                                            // Each returned media item starts its own signature
                                            // request and upload.
                                            getWsUploadSign(
                                                File(media.compressPath)
                                            )

                                        }
                                    }
                                }

                                // Cancel needs no cleanup, because the wait dialog has not been
                                // shown yet.
                                override fun onCancel() {
                                }

                            })
                    }

                }
            )
        }
    }
}
