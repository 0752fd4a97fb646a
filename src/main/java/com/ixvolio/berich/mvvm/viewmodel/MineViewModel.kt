/*
 * Backs a profile screen: it fetches the user and VIP records, reports task events and updates
 * profile fields, with each request built by HttpParamFactory, run in viewModelScope and unwrapped
 * with runCatching. Results reach observers through the LiveValue fields, and userData caches the
 * latest user. Changing the head image is a chain: getWsUploadSign opens a wait dialog and fetches
 * a signature, uploadPic sends the file with it, and updateInfo then saves the returned URL and
 * raises headUrlUpdated. The OptIn is needed because typeOf(...).javaType is experimental.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.common.PrefKeys
import app.common.RequestHelper
import app.common.TransferCallback
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.LiveValue
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.SVipData
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.utils.FileUploaderUtils
import java.io.File
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.HttpParamFactory
import app.common.asFlow
import rxhttp.wrapper.param.BaseRxHttp

class MineViewModel : BaseViewModel() {

    /**
     * Null until loadUserData finishes. After a failed request it holds the stored copy, and the
     * upload chain changes it in place.
     */
    var userData: UserData? = null
    /**
     * Set to true on both success and failure, so it marks that loading ended, not that the server
     * answered.
     */
    val userLoaded = LiveValue<Boolean>()
    val vipData = LiveValue<SVipData>()
    val headUrlUpdated = LiveValue<Boolean>()

    fun loadUserData() {
        viewModelScope.launch {
            val params = HttpParamFactory.create("GetUserInfo")
                .add("fileds", RequestHelper.userFields)
            val req = params.asFlow(BaseRxHttp.wrapResponseParser<UserData>(typeOf<UserData>().javaType))
            val result = runCatching { req.awaitResult() }
            result.onSuccess {
                UserInfoStore.saveUserData(it)
                userData = it
                userLoaded.setCurrent(true)
            }
            // Falls back to the locally stored user when the request fails
            result.onFailure {
                userData = UserInfoStore.loadUserData()
                userLoaded.setCurrent(true)
            }
        }
    }

    /**
     * A failure is ignored, so vipData keeps whatever value it had before.
     */
    fun loadVipData() {
        viewModelScope.launch {
            val params = HttpParamFactory.create("GetVipData")
            val req = params.asFlow(BaseRxHttp.wrapResponseParser<SVipData>(typeOf<SVipData>().javaType))
            val result = runCatching { req.awaitResult() }
            result.onSuccess {
                vipData.setCurrent(it)
            }
        }
    }

    fun reportAppTask(type: Int) {
        viewModelScope.launch {
            val param = HttpParamFactory.create("ReportAppSomething")
                .add("some_type", type)
            val req = param.asFlow(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            val result = runCatching { req.awaitResult() }
            result.onSuccess {
                // Only type 1 sets the preference flag. Other types are reported but leave nothing
                // stored on the device.
                if (type == 1)
                    SPStaticUtils.put(PrefKeys.reportKey, true)
            }
        }
    }

    fun updateInfo(key: String, value: String) {
        viewModelScope.launch {
            // The map holds one entry, so key "a" with value "b" is sent as {"a":"b"}.
            val field = HashMap<String, String>()
            field[key] = value
            val param = HttpParamFactory.create("UpdateUserInfo")
                .add("fields", GsonUtils.toJson(field))
            val req = param.asFlow(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            val result = runCatching { req.awaitResult() }
            result.onSuccess {
                WaitDialog.dismiss()
                // Only the head URL key raises headUrlUpdated and sets headUrl_verst to 1. Other
                // keys just close the dialog.
                if (key == UserInfoStore.HEAD_URL_KEY) {
                    headUrlUpdated.setCurrent(true)
                    userData?.headUrl_verst = 1
                }
            }
            result.onFailure {
                sendTextMessage(getErrorMessage(it))
                WaitDialog.dismiss()
            }
        }
    }

    fun getWsUploadSign(activity: Activity, file: File) {
        // Shown before the coroutine starts, so it stays up through both the signature request and
        // the upload.
        WaitDialog.show(activity, R.string.wait_for_upload)
        viewModelScope.launch {
            val param = HttpParamFactory.create("GetWsUploadSign")
                .add("uploadType", "3")
                .add("file_name", file.name)
            val req = param.asFlow(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            val result = runCatching { req.awaitResult() }
            result.onSuccess {
                // The dialog is left open here, and uploadPic's callback closes it.
                uploadPic(activity, file, it)
            }
            result.onFailure {
                sendTextMessage(getErrorMessage(it))
                WaitDialog.dismiss()
            }
        }
    }

    // Uploads the picture with the given sign and stores the returned URL as the head image
    private fun uploadPic(activity: Activity, file: File, sign: String?) {
        FileUploaderUtils.upload(activity,sign, file, object : TransferCallback{
            // Progress reports are ignored, so no progress is shown.
            override fun onProgress(
                id: Long,
                state: Long,
                task: String?
            ) {
            }

            override fun onSuccess(
                code: Int,
                data: String,
                msg: String?
            ) {
                // viewModelScope runs on the main dispatcher, so the dialog and state changes
                // happen there whatever thread invokes the callback.
                viewModelScope.launch {
                    if (code == 0) {
                        WaitDialog.dismiss()
                        // The local URL changes before the server confirms it, so it keeps the new
                        // value even if updateInfo then fails.
                        userData?.headUrl = data
                        updateInfo(UserInfoStore.HEAD_URL_KEY, data)
                    }else {
                        sendTextMessage(msg)
                        WaitDialog.dismiss()
                    }
                }
            }

            // Unlike a nonzero code in onSuccess, this path shows no message and only closes the
            // dialog.
            override fun onFailure(
                code: Int,
                msg: String?
            ) {
                WaitDialog.dismiss()
            }

        })
    }

}
