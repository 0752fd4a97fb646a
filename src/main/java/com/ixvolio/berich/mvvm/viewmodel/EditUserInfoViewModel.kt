/*
 * View-model for editing a user profile, where each request runs as a coroutine in viewModelScope.
 * The avatar flow chains three steps: getWsUploadSign requests an upload sign, uploadPic sends the
 * file with it, and on success updateInfo saves the returned URL as the head image field. One wait
 * dialog spans that whole chain and is dismissed on each error or final result. The caller must
 * set userData, which the upload, field and label updates read or modify only after the server
 * succeeds.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.SysDataListBean
import com.ixvolio.berich.mvvm.model.SysTaskData
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.utils.FileUploaderUtils
import app.common.TransferCallback
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import java.io.File
import kotlinx.coroutines.launch
import app.ui.LiveValue
import rxhttp.toAwait

class EditUserInfoViewModel : BaseViewModel() {
    val updateResult = LiveValue<Boolean>()
    /**
     * Set only when the server returns a non-empty list, so an empty or null sys_task keeps the
     * previous value.
     */
    var sysTaskList = LiveValue<MutableList<SysDataListBean>>()
    var userData: UserData? = null;

    fun getTaskData(){
        viewModelScope.launch {
            // Request errors are swallowed, so the user sees no message when this fetch fails.
            HttpParamFactory.factory.post("GetSysTaskData").toAwait<SysTaskData>().runCatching {
                await()
            }.onSuccess { sysTaskData ->
                sysTaskData.sys_task?.apply {
                    if (isNotEmpty()){
                        sysTaskList.setCurrent(this)
                    }
                }
            }.onFailure { }
        }
    }

    fun getWsUploadSign(activity: Activity, file: File){
        // The dialog stays open across the sign request and the upload, and is closed later by
        // uploadPic or updateInfo.
        WaitDialog.show(activity, R.string.wait_for_upload)
        viewModelScope.launch {
            HttpParamFactory.factory.post("GetWsUploadSign")
                .add("uploadType","3")
                .add("file_name", file.name)
                .toAwait<String>().runCatching {
                    await()
                }.onSuccess {
                    // The sign string from the server is handed unchanged to the uploader.
                    uploadPic(activity, file, it)
                }.onFailure { sendTextMessage(getErrorMessage(it)); WaitDialog.dismiss() }
        }
    }

    private fun uploadPic(activity: Activity, file: File, sign: String) {
        FileUploaderUtils.upload(activity, sign, file, object : TransferCallback {
            override fun onSuccess(code: Int, data: String, message: String?) {
                viewModelScope.launch {
                    // Code 0 means the upload succeeded and data holds the new image URL, which is
                    // stored locally before the server update.
                    if (code == 0) {
                        userData?.headUrl = data
                        updateInfo(UserInfoStore.HEAD_URL_KEY, data)
                    } else {
                        sendTextMessage( message)
                        WaitDialog.dismiss()
                    }
                }
            }

            override fun onProgress(done: Long, total: Long, tag: String?) {
            }

            override fun onFailure(code: Int, message: String?) {
                WaitDialog.dismiss()
            }

        })
    }

    fun updateInfo(key: String, value: String) {
        viewModelScope.launch {
            // A single-entry map, so fields becomes a one-key JSON object such as {"key":"value"}.
            val map = HashMap<String, String>().apply { put(key, value) }
            HttpParamFactory.factory.post("UpdateUserInfo")
                .add("fields", GsonUtils.toJson(map))
                .toAwait<String>().runCatching {
                    await()
                }.onSuccess {
                    WaitDialog.dismiss()
                    // Head image and location flag live on the user data; other keys go to local storage
                    if (key == UserInfoStore.HEAD_URL_KEY) {
                        // updateResult fires only for the head URL key.
                        updateResult.setCurrent(true)
                        userData?.headUrl_verst = 1
                    } else if (key == UserInfoStore.CLOSE_LOCATION_KEY) {
                        // The value must be a decimal integer string, for example "1" becomes 1.
                        userData?.closeLocation = Integer.parseInt(value)
                    } else {
                        // Other keys are saved locally under the same key name.
                        SPStaticUtils.put(key, value)
                    }
                }.onFailure { sendTextMessage(getErrorMessage(it)); WaitDialog.dismiss() }
        }
    }

    fun updateUserLabel(){
        viewModelScope.launch {
            HttpParamFactory.factory.post("UpdateLabelsData")
                .add("labels", userData?.labels)
                .add("langs", userData?.langs)
                .toAwait<String>().runCatching {
                    await()
                }.onSuccess {
                    // Local copies are written only after the server accepts the labels.
                    SPStaticUtils.put(UserInfoStore.LABELS_KEY, userData?.labels)
                    SPStaticUtils.put(UserInfoStore.LANGS_KEY, userData?.langs)
                }.onFailure { sendTextMessage(getErrorMessage(it)) }
        }
    }
}
