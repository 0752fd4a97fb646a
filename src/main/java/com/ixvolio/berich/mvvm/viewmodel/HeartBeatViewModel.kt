/*
 * Loads and edits the user's greeting settings in the view model's own coroutines, and exposes
 * them as lists plus three LiveData events. loadHeartBeat replaces the whole state from the
 * server, shares it with ActionHandler.heartData and rebuilds the photo list. Each successful save
 * or delete calls it again, so a change is followed by a fresh load. Photos are uploaded in two
 * steps, a GetWsUploadSign request and then FileUploaderUtils, before the returned url is saved
 * like any other content.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.common.ActionHandler
import app.common.HttpParamFactory
import app.common.TransferCallback
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.LiveValue
import com.ixvolio.berich.mvvm.model.HeartBean
import com.ixvolio.berich.mvvm.model.HeartData
import com.ixvolio.berich.utils.FileUploaderUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.io.File

/**
 * The greeting settings (心动招呼): greeting text, voice intro and greeting photos, all kept with
 * GetUserSetCalls / SetUserSetCalls under the types "text", "audio" and "image".
 */
@OptIn(ExperimentalStdlibApi::class)
class HeartBeatViewModel : BaseViewModel() {
    /**
     * This fires on a failed load; success and refresh both fire on each successful load.
     */
    private val error = LiveValue<Boolean>()
    private val success = LiveValue<Boolean>()
    private val refresh = LiveValue<Boolean>()
    /**
     * This is replaced as a whole on each successful load; before the first load it is an empty
     * HeartData.
     */
    private var data = HeartData()
    // The photo list ends with an add tile whose content is "xxx".
    private val pics = ArrayList<HeartBean>()

    fun errorEvent(): LiveData<Boolean> = error
    fun successEvent(): LiveData<Boolean> = success
    fun refreshEvent(): LiveData<Boolean> = refresh

    /**
     * Null lists from the server come back as empty lists.
     */
    fun greetingList(): List<HeartBean> = data.text ?: emptyList()
    fun introList(): List<HeartBean> = data.audio ?: emptyList()
    fun picList(): List<HeartBean> = pics
    /**
     * This is a fixed value, not read from the server.
     */
    fun maxPicCount(): Int = 3

    fun loadHeartBeat() {
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("GetUserSetCalls").toAwait(BaseRxHttp.wrapResponseParser<HeartData>(typeOf<HeartData>().javaType)).await()
            }.onSuccess {
                data = it
                ActionHandler.heartData = it
                // The list is cleared and refilled in place, so a caller holding picList() sees
                // the new items. The add tile goes last, after the server's photos.
                pics.clear()
                pics.addAll(it.image ?: emptyList())
                pics.add(HeartBean(null, "xxx", 0))
                success.setCurrent(true)
                refresh.setCurrent(true)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
                error.setCurrent(true)
            }
        }
    }

    /**
     * Saves a greeting with type "text", passing the id to SetUserSetCalls as given.
     */
    fun submitGreeting(text: String, id: String) {
        save(id, "text", text)
    }

    fun uploadPic(activity: Activity, file: File, id: String) {
        // The wait dialog is dismissed on every outcome: a failed sign request, the upload's
        // completion and the upload's failure.
        WaitDialog.show(activity, "上传中")
        viewModelScope.launch {
            runCatching {
                // The sign request sends uploadType "1" and the file's name, and its string answer
                // is passed unchanged to the uploader.
                HttpParamFactory.post("GetWsUploadSign")
                    .add("uploadType", "1")
                    .add("file_name", file.name)
                    .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)).await()
            }.onSuccess { sign ->
                FileUploaderUtils.upload(activity, sign, file, object : TransferCallback {
                    override fun onProgress(progress: Long, total: Long, url: String?) {}

                    // FileUploaderUtils hands the file url in message and the error text in url.
                    override fun onComplete(state: Int, message: String, url: String?) {
                        WaitDialog.dismiss()
                        // A completion with state 0 saves the url as a photo, which then reloads
                        // the settings; any other state only shows the text.
                        if (state == 0) save(id, "image", message) else sendTextMessage(url)
                    }

                    override fun onFailure(state: Int, message: String?) {
                        WaitDialog.dismiss()
                        sendTextMessage(message)
                    }
                })
            }.onFailure {
                WaitDialog.dismiss()
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    fun deletePic(x: String, id: String) {
        // Removing a photo goes through deleteContent with type 3, and only the id reaches the
        // server.
        deleteContent(3, id)
    }

    // type: 1 greeting, 2 voice intro, 3 photo; all are removed by id.
    fun deleteContent(type: Int, id: String?) {
        viewModelScope.launch {
            runCatching {
                // A null id is sent as an empty string.
                HttpParamFactory.post("DelUserSetCalls").add("id", id ?: "").toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)).await()
            }.onSuccess {
                loadHeartBeat()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Greetings and photos share this: it sends id, type and content to SetUserSetCalls and
     * reloads on success. On failure it shows the error and keeps the current lists.
     */
    private fun save(id: String, type: String, content: String) {
        viewModelScope.launch {
            runCatching {
                HttpParamFactory.post("SetUserSetCalls")
                    .add("id", id)
                    .add("type", type)
                    .add("content", content)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)).await()
            }.onSuccess {
                loadHeartBeat()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
}
