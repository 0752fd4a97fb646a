/*
 * Runs real-name verification, VIP payment, diamond exchange and generic signed API calls, and
 * reports results through two observable maps. Verification is a chain. handleVerifyResult picks
 * the failure or success path. The success path decodes and saves the face image, gets an upload
 * signature, uploads the image, reads the ID-card name and number, pre-checks them with
 * checkIdCard and submits them through uploadSuccess. Each step that ends the chain posts a map to
 * verifyResult: "result" is "success" or "failed", and "msg" is added on failure. Payment runs
 * from getSysPayData to showRechargeDialog, then to doVipPayOrder and PayHelper.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.ixvolio.berich.R
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.PaySysData
import com.ixvolio.berich.mvvm.model.ThirdPayData
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.FileUploaderUtils
import app.common.ApiConfig
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.MediaSaver
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import app.common.CryptoUtil
import app.common.PayHelper
import app.common.RequestHelper
import app.common.TransferCallback
import app.common.UdeskChatHelper
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.BottomDialog
import app.common.HttpParamFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import app.ui.LiveValue
import org.json.JSONException
import org.json.JSONObject
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp

/**
 * The opt-in is needed because typeOf<T>().javaType, used to build every response parser here, is
 * marked experimental in the Kotlin standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
class H5ViewModel : BaseViewModel() {
    /**
     * Observers get maps with "result" set to "success" or "failed" and, on failure, "msg". Values
     * are sent with postValue because many producers run on plain background threads.
     */
    val verifyResult = LiveValue<Map<String, String>>()

    /**
     * Queries the detail endpoint for a verification the caller reported as failed, and always
     * posts a "failed" map. Only the message text changes.
     */
    fun failedRealNameAuthentication(verifyToken: String, accessToken: String) {
        viewModelScope.launch {
            // postJsonParam blocks on network I/O, so it runs on a separate Thread and not in the
            // coroutine's dispatcher. Android forbids network calls on the main thread.
            Thread {
                val url = "${ApiConfig.faceprintUrl}rpc/2.0/brain/solution/faceprint/result/detail?access_token=$accessToken"
                val response = postJsonParam(url, "verify_token", verifyToken)

                // Two failure shapes are handled: success=false with code/message fields, or a
                // body carrying error_code/error_msg.
                if (!JsonUtils.getBoolean(response, "success")) {
                    val errorCode: Int = JsonUtils.getInt(response, "code")
                    var errorMsg = JsonUtils.getString(response, "message")
                    // Codes listed here replace the server message with a fixed local message. Any
                    // other code keeps the server's message text unchanged.
                    when (errorCode) {
                        4 -> errorMsg = "请求次数限制已达到上限"
                        6 -> errorMsg = "没有访问数据的权限"
                        100 -> errorMsg = "无效的参数"
                        200 -> errorMsg = "不支持的操作"
                        110 -> errorMsg = "访问链接无效或已过期，请重新生成"
                        111 -> errorMsg = "访问链接已过期，请重新生成"
                        17 -> errorMsg = "每日请求次数限制已达到上限"
                        18 -> errorMsg = "QPS请求次数限制已达到上限"
                        19 -> errorMsg = "总请求次数限制已达到上限"
                    }
                    val resultMap = HashMap<String, String>()
                    resultMap["result"] = "failed"
                    resultMap["msg"] = errorMsg
                    verifyResult.postValue(resultMap)
                } else if (response.contains("error_code")) {
                    val errorCode: Int = JsonUtils.getInt(response, "error_code")
                    var errorMsg = JsonUtils.getString(response, "error_msg")
                    when (errorCode) {
                        4 -> errorMsg = "请求次数限制已达到上限"
                        6 -> errorMsg = "没有访问数据的权限"
                        100 -> errorMsg = "无效的参数"
                        200 -> errorMsg = "不支持的操作"
                        110 -> errorMsg = "访问链接无效或已过期，请重新生成"
                        111 -> errorMsg = "访问链接已过期，请重新生成"
                        17 -> errorMsg = "每日请求次数限制已达到上限"
                        18 -> errorMsg = "QPS请求次数限制已达到上限"
                        19 -> errorMsg = "总请求次数限制已达到上限"
                    }
                    val resultMap = HashMap<String, String>()
                    resultMap["result"] = "failed"
                    resultMap["msg"] = errorMsg
                    verifyResult.postValue(resultMap)
                } else {
                    val resultMap = HashMap<String, String>()
                    resultMap["result"] = "failed"
                    resultMap["msg"] = "未知异常，请联系客服"
                    verifyResult.postValue(resultMap)
                }
            }.start()
        }
    }

    /**
     * Only the exact string "failed" selects the failure path. Any other value, including an empty
     * string, starts the success path.
     */
    fun handleVerifyResult(verifyToken: String, accessToken: String, verifyResult: String) {
        if ("failed" == verifyResult) {
            failedRealNameAuthentication(verifyToken, accessToken)
        } else {
            successRealNameAuthentication(verifyToken, accessToken)
        }
    }

    /**
     * Fetches which payment channels are enabled, then opens the recharge dialog with them. On a
     * request error only a message is shown and no dialog appears.
     */
    fun getSysPayData(activity: Activity, vipId: String?, price: String?, title: String?) {
        viewModelScope.launch {
            val api = HttpParamFactory.api("GetSysPayData")
                .toAwait(BaseRxHttp.wrapResponseParser<PaySysData>(typeOf<PaySysData>().javaType))
            // runCatching turns network and parse exceptions thrown by await into a Result, so the
            // coroutine does not crash.
            runCatching {
                api.await()
            }.onSuccess { it ->
                showRechargeDialog(
                    activity,
                    it.wx_pay_type,
                    it.ali_pay_type,
                    vipId,
                    price,
                    title
                )
            }.onFailure { it ->
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Places a VIP order over channel rechargeType, sent as "pf", and hands the returned string to
     * the matching payment SDK helper.
     */
    fun doVipPayOrder(activity: Activity, vip: String, rechargeType: String) {
        viewModelScope.launch {
            val request = HttpParamFactory.api("DoVipOrder")
                .add("pf", rechargeType)
                .add("vip_id", vip)
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            val result = runCatching {
                request.await()
            }
            result.onSuccess { it ->
                if (rechargeType == "weixin") {
                    var gson1 = Gson()
                    val data: ThirdPayData = gson1.fromJson(it, ThirdPayData::class.java)
                    PayHelper.payWechat(activity, data)
                } else {
                    PayHelper.payAlipayInBackground(activity, it)
                }
            }.onFailure { it?.apply {
                sendTextMessage(getErrorMessage(it))
            }
            }
        }
    }

    /**
     * Sends a blocking POST whose JSON body holds one key, for example {"verify_token":"abc"}. It
     * returns the response body only on HTTP 200. Any other status or an IOException returns an
     * empty string, so callers must treat "" as failure.
     */
    fun postJsonParam(url: String, paramName: String, param: String): String {
        var result = ""
        var conn: HttpURLConnection? = null
        try {
            val realUrl = URL(url)
            conn = realUrl.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            // Only the connect timeout is set, at 6000 ms.
            conn.connectTimeout = 6000
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
            conn.setRequestProperty("Accept", "application/json")
            val os = conn.outputStream
            val paramJsonObject = HashMap<String, String>()
            paramJsonObject[paramName] = param
            val paramJson = GsonUtils.toJson(paramJsonObject)
            // Closing the output stream completes the request body. The request is then sent when
            // responseCode is read.
            os.use { it.write(paramJson.toByteArray()) }
            val respCode = conn.responseCode
            if (respCode == HttpURLConnection.HTTP_OK) {
                val bytes = ByteArray(1024)
                var length: Int
                val inputStream = conn.inputStream
                val byteArrayOutputStream = ByteArrayOutputStream()
                inputStream.use { stream ->
                    while (stream.read(bytes).also { length = it } > -1) {
                        byteArrayOutputStream.write(bytes, 0, length)
                    }
                }
                // Uses the platform default charset, which is UTF-8 on Android.
                result = String(byteArrayOutputStream.toByteArray())
            }
        } catch (e: IOException) {
            LogUtils.e("异常：" + e.message)
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            conn?.disconnect()
        }

        return result
    }

    /**
     * For a reported success, fetches the simple result and tries to keep the base64 "image" field
     * as a timestamp-named JPEG. If any step yields nothing, the chain continues without an image.
     */
    fun successRealNameAuthentication(verifyToken: String, accessToken: String) {
        viewModelScope.launch {
            Thread {
                val url = "${ApiConfig.faceprintUrl}rpc/2.0/brain/solution/faceprint/result/simple?access_token=$accessToken"
                val response = postJsonParam(url, "verify_token", verifyToken)
                val resultJsonObject: JSONObject?

                // 检查正常响应码
                if (JsonUtils.getBoolean(response, "success")) {
                    // The null default means a missing "result" object comes back as null, which
                    // the emptiness check below rejects.
                    resultJsonObject = JsonUtils.getJSONObject(response, "result", null)
                    if (ObjectUtils.isNotEmpty(resultJsonObject)) {
                        val imgUrl = JsonUtils.getString(resultJsonObject, "image")
                        val imageBytes = EncodeUtils.base64Decode(imgUrl)
                        if (imageBytes != null) {
                            val file: File? = MediaSaver.saveBitmap(ImageUtils.bytes2Bitmap(imageBytes), "${System.currentTimeMillis()}.jpg")
                            if (file != null) {
                                getWsUploadSign(file, verifyToken, accessToken)
                                // Returning here stops the fallback call below from also running.
                                // The upload path reaches getFaceAuthIdCardDetail on its own.
                                return@Thread
                            }
                        }
                    }
                }
                // Reached when the response, image, decode or save step fails. An empty imageUrl
                // means no uploaded image accompanies the submission.
                getFaceAuthIdCardDetail(verifyToken, accessToken, "")
            }.start()
        }
    }
    // ==================== 身份证验证 ====================

    fun getFaceAuthIdCardDetail(verifyToken: String, accessToken: String, imageUrl: String) {
        // Reads result.idcard_confirm.name and idcard_number from the detail endpoint and forwards
        // them with imageUrl to checkIdCard. A missing result or idcard_confirm posts the same
        // sync-failure message. success=false posts the server's "message" instead.
        viewModelScope.launch {
            Thread {
                val url = "${ApiConfig.faceprintUrl}rpc/2.0/brain/solution/faceprint/result/detail?access_token=$accessToken"
                val json = postJsonParam(url, "verify_token", verifyToken)
                if (JsonUtils.getBoolean(json, "success")) {
                    val result = JsonUtils.getJSONObject(json, "result", null)
                    if (ObjectUtils.isNotEmpty(result)) {
                        val idCard = JsonUtils.getJSONObject(result, "idcard_confirm", null)
                        if (ObjectUtils.isNotEmpty(idCard)) {
                            val name = JsonUtils.getString(idCard, "name")
                            val idNumber = JsonUtils.getString(idCard, "idcard_number")
                            checkIdCard(name, idNumber, imageUrl)
                        } else {
                            val resultMap = HashMap<String, String>()
                            resultMap["result"] = "failed"
                            resultMap["msg"] = "实名结果同步失败"
                            verifyResult.postValue(resultMap)
                        }
                    } else {
                        val resultMap = HashMap<String, String>()
                        resultMap["result"] = "failed"
                        resultMap["msg"] = "实名结果同步失败"
                        verifyResult.postValue(resultMap)
                    }
                } else {
                    val reason = JsonUtils.getString(json, "message")
                    val resultMap = HashMap<String, String>()
                    resultMap["result"] = "failed"
                    resultMap["msg"] = reason
                    verifyResult.postValue(resultMap)
                }
            }.start()
        }
    }

    // ==================== 实名认证相关 ====================

    /**
     * 获取文件上传签名
     */
    fun getWsUploadSign(file: File, verifyToken: String, accessToken: String) {
        // Requests an upload signature for this file name. On failure the chain skips the upload
        // and continues with an empty image reference, so verification does not stop.
        viewModelScope.launch {
            val request = HttpParamFactory.api("GetWsUploadSign")
                .add("uploadType", "10")
                .add("file_name", file.name)
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))

            val result = runCatching {
                request.await()
            }

            result.onSuccess { it ->
                launchFileUpload(file, it, verifyToken, accessToken)
            }.onFailure { it?.apply {
                getFaceAuthIdCardDetail(verifyToken, accessToken, "")
            }
            }
        }
    }

    /**
     * 执行文件上传
     */
    fun launchFileUpload(file: File, wsSign: String?, verifyToken: String, accessToken: String) {
        // Uploads the saved face image with the signature, using the top activity as context.
        val context = ActivityUtils.getTopActivity()
        FileUploaderUtils.upload(context, wsSign, file, object : TransferCallback {
            override fun onProgress(current: Long, total: Long, url: String?) {
                // 上传进度回调
            }

            override fun onComplete(state: Int, data: String, url: String?) {
                // A state of 0 passes the returned data string as the image reference. Any other
                // state continues without an image.
                if (state == 0) {
                    getFaceAuthIdCardDetail(verifyToken, accessToken, data)
                    // The file is deleted after the hand-off. getFaceAuthIdCardDetail keeps only
                    // the data string, not the file.
                    file.delete()
                } else {
                    getFaceAuthIdCardDetail(verifyToken, accessToken, "")
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    /**
     * 实名信息上传服务器
     */
    fun uploadSuccess(name: String?, identifyNum: String?, imageData: String?) {
        // Submits the verified name, the encrypted ID number and the image reference. A null
        // identifyNum is encrypted as an empty string. Success posts a map with no "msg" key.
        viewModelScope.launch {
            val request = HttpParamFactory.api("SubmitCertification")
                .add("IdCardName", name)
                .add("IdCardNumber2", CryptoUtil.encryptToBase64(identifyNum.orEmpty()))
                .add("image_data", imageData)
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            val result = runCatching {
                request.await()
            }
            result.onSuccess { it ->
                val resultMap = HashMap<String, String>()
                resultMap["result"] = "success"
                verifyResult.postValue(resultMap)
            }.onFailure { it?.apply {
                val resultMap = HashMap<String, String>()
                resultMap["result"] = "failed"
                val msg = getErrorMessage(it)!!
                resultMap["msg"] = msg
                verifyResult.postValue(resultMap)

            }
            }
        }
    }

    /**
     * 验证身份证信息
     */
    fun checkIdCard(name: String, identifyNum: String, tmp: String) {
        // Pre-checks the name and encrypted ID number before submission. Only a successful check
        // calls uploadSuccess, passing tmp as the image data. Otherwise a failed map with the
        // server's error message is posted.
        viewModelScope.launch {
            val request = HttpParamFactory.api("BeforeCertification")
                .add("IdCardName", name)
                .add("IdCardNumber2", CryptoUtil.encryptToBase64(identifyNum.orEmpty()))
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            val result = runCatching {
                request.await()
            }

            result.onSuccess {
                uploadSuccess(name, identifyNum, tmp)
            }.onFailure { it ->
                val resultMap = HashMap<String, String>()
                resultMap["result"] = "failed"
                val msg = getErrorMessage(it)!!
                resultMap["msg"] = msg
                verifyResult.postValue(resultMap)

            }
        }
    }

    // ==================== 数据处理兑换相关 ====================

    /**
     * 钻石兑换缺省接口
     */
    fun diamondExchange(context: Context, type: String, value: String) {
        // Exchanges diamonds. Type "cash" also sends withdraw_type "1". Any other type passes null
        // for that field.
        viewModelScope.launch {
            val request = HttpParamFactory.api("DiamondExchange")
                .add("type", type)
                .add("diamond_value", value)
                .add("withdraw_type", if (type == "cash") "1" else null)
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                sendTextMessage("兑换成功")
            }.onFailure {
                // Error codes choose the follow-up: a binding prompt, a plain message, a
                // contact-service dialog, or one-button notices. Codes not listed show the
                // server's message.
                when (getErrorCode(it)) {
                    "4065" -> DialogUtil.showUnboundAccountDialog(object : ConfirmCallback {
                        override fun sure() {
                            // Only the confirm action of the unbound-account dialog opens the
                            // Alipay binding screen. Cancel does nothing.
                            AppRouter.openBindAlipay()
                        }

                        override fun cancel() {
                        }
                    })
                    "4066" -> sendTextMessage("支付宝审核中...")
                    "4103" -> {
                        // context is used only to load string resources for the dialogs.
                        val title = context.getString(R.string.text_tips)
                        val confirmText = context.getString(R.string.text_confirm)
                        val cancelText = context.getString(R.string.contact_service)
                        // The contact-service label is passed before the confirm label, and
                        // cancel() opens customer service. So pressing the contact button fires
                        // the cancel callback, and confirm simply closes.
                        DialogUtil.showTowCommonDialog(
                            title,
                            "您的累计提现已超出平台设置的安全交易的范围，现已限制您的提现行为，如有疑问，请联系客服",
                            cancelText,
                            confirmText,
                            object : ConfirmCallback {
                                override fun sure() {

                                }

                                override fun cancel() {
                                    UdeskChatHelper.openCustomerService()
                                }
                            })

                    }
                    "4104" -> {
                        val title = context.getString(R.string.text_tips)
                        val confirmText = context.getString(R.string.text_confirm)
                        // This notice and the one below offer no action. Both callbacks are empty,
                        // so the dialog just closes.
                        DialogUtil.showOneCommonDialog(
                            title,
                            "您当天提现已超出平台设置的单日安全交易的范围，现已限制您今日的提现行为，请明日再来",
                            confirmText,
                            object : ConfirmCallback {
                                override fun cancel() {

                                }
                                override fun sure() {
                                }
                            })
                    }
                    "4107" -> {
                        val title = context.getString(R.string.text_tips)
                        val confirmText = context.getString(R.string.text_confirm)
                        DialogUtil.showOneCommonDialog(
                            title,
                            "该额度今日提现次数为0，请明日再来",
                            confirmText,
                            object : ConfirmCallback {
                                override fun cancel() {

                                }
                                override fun sure() {
                                }
                            })
                    }
                    else -> {
                        sendTextMessage(getErrorMessage(it))
                    }
                }
            }
        }

    }

    /**
     * 数据处理H5缺省接口
     */
    fun getDataHelpH5(json: String, apiName: String) {
        // Builds the base parameters for apiName and merges in every top-level key of json as a
        // string. For example, {"page":1} sets "page" to "1", and caller keys overwrite base keys
        // with the same name.
        viewModelScope.launch {
            val paramsMap = RequestHelper.buildRequestParams(apiName)
            // Blank json skips merging. Invalid json throws in the JSONObject constructor before
            // any key is copied, so it is logged and the request goes out with the base parameters
            // only.
            if (ObjectUtils.isNotEmpty(json)) {
                try {
                    val jsonObj = JSONObject(json)
                    val keys = jsonObj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = jsonObj.getString(key)
                        paramsMap[key] = value
                    }
                } catch (e: JSONException) {
                    LogUtils.e("异常：" + e.message)
                }
            }
            // The signature is computed after the merge so it covers the caller's keys. Any
            // parameter added after this line would not be covered.
            paramsMap["sig"] = RequestHelper.signParams(paramsMap, apiName)

            val request = HttpParamFactory.post(apiName)
                .addAll(paramsMap)
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                // apiName is included because every call shares one LiveValue, and observers need
                // it to tell which request this data answers.
                val map = HashMap<String, String>()
                map["data"] = it
                map["apiName"] = apiName
                dataHelpResult.postValue(map)
            }.onFailure { it ->
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Declared below its first use, but as a property it is initialized when the ViewModel is
     * constructed, before any method can run.
     */
    val dataHelpResult = LiveValue<Map<String, String>>()


    /**
     * 显示充值弹窗
     */
    fun showRechargeDialog(activity: Activity, wx_pay_type: Int, ali_pay_type: Int, vipId: String?, price: String?, title: String?) {
        // Builds the bottom recharge sheet. Each enabled channel row places an order for vipId and
        // closes the sheet, and a null vipId becomes an empty string.
        val dialog: BottomDialog = DialogManager.getInstance().createBottomDialog(activity, R.layout.dialog_recharge, Gravity.BOTTOM)
        val tvPrice: TextView = dialog.findViewById(R.id.tv_price)
        val imageView: ImageView = dialog.findViewById(R.id.iv)
        val tvClose: ImageView = dialog.findViewById(R.id.tv_close)
        tvClose.setOnClickListener {
            dialog.dismiss()
        }
        // The image view in this layout is always hidden for recharge.
        imageView.visibility = View.GONE
        val wxLayout: ConstraintLayout = dialog.findViewById(R.id.constraint_layout_wechat)
        val aliLayout: ConstraintLayout = dialog.findViewById(R.id.constraint_layout_ali)
        val tvRechargeTitle: TextView = dialog.findViewById(R.id.tv_recharge_title)
        // setFontSize applies to the last appended span, so only the "￥" sign is 17sp. The price
        // keeps the TextView's own size, and a null price shows just the sign.
        SpanUtils.with(tvPrice).append("￥").setFontSize(17, true).append(price ?: "").create()
        // The title is rendered as HTML, so markup from the caller is shown formatted.
        tvRechargeTitle.text = Html.fromHtml(title)
        // A pay-type value of 0 hides that channel row. Any other value shows it, so both rows can
        // be hidden at once.
        if (wx_pay_type == 0) {
            wxLayout.visibility = View.GONE
        } else {
            wxLayout.visibility = View.VISIBLE
        }
        if (ali_pay_type == 0) {
            aliLayout.visibility = View.GONE
        } else {
            aliLayout.visibility = View.VISIBLE
        }

        wxLayout.setOnClickListener {
            doVipPayOrder(activity, vipId ?: "", "weixin")
            dialog.dismiss()
        }
        aliLayout.setOnClickListener {
            doVipPayOrder(activity, vipId ?: "", "alipay")
            dialog.dismiss()
        }
        // The sheet can also be closed with back or a touch outside, and no order is placed then.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
