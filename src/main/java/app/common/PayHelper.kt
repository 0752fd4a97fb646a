/*
 * Starts Alipay and WeChat payments from an activity. Alipay's payV2 result map is wrapped in a
 * Message with what 1 and sent to the main-looper handler, which logs it, passes a success or
 * failure text to sendTextMessage and posts PayState(1) on EventBus only on success. WeChat copies
 * ThirdPayData into a PayReq and sends it through IWXAPI; its outcome is not handled here.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.ixvolio.berich.mvvm.model.PayResult
import com.ixvolio.berich.mvvm.model.ThirdPayData
import com.ixvolio.berich.mvvm.model.event.PayState
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

object PayHelper {
    // Handles the Alipay result on the main thread
    @SuppressLint("HandlerLeak")
    @JvmField
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val payResult = PayResult(msg.obj as Map<String, String>)

                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                LogUtils.d("print", "handleMessage: $resultInfo")
                LogUtils.e("resultStatus = $resultStatus")

                // Only a resultStatus exactly equal to "9000" counts as success; any other value,
                // null included, takes the failure branch, which appends payResult.memo and posts
                // no event.
                if (TextUtils.equals(resultStatus, "9000")) {
                    sendTextMessage("支付成功")
                    EventBus.getDefault().post(PayState(1))
                } else {
                    sendTextMessage("支付失败," + payResult.memo)
                }
            }
        }
    }

    /**
     * Waits for payV2 to return, then posts the result to handler, so handling always runs on the
     * main thread whichever thread calls this.
     */
    @JvmStatic
    fun payAlipay(activity: Activity?, orderInfo: String?) {
        val alipay = PayTask(activity)
        val result = alipay.payV2(orderInfo, true)
        val msg = Message()
        msg.what = 1
        LogUtils.e("result = $result")
        msg.obj = result
        handler.sendMessage(msg)
    }

    /**
     * Runs payAlipay on a new thread so the waiting payV2 call stays off the caller's thread.
     */
    fun payAlipayInBackground(activity: Activity?, orderInfo: String?) {
        Thread { payAlipay(activity, orderInfo) }.start()
    }

    fun payWechat(activity: Activity?, data: ThirdPayData) {
        // IWXAPI 是第三方app和微信通信的openApi接口
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, null)
        api.registerApp("YOUR_WECHAT_APP_ID")
        // Each request field is copied one to one from the server data; packagex feeds
        // packageValue.
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.packageValue = data.packagex
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.sign = data.sign
        api.sendReq(req)
    }
}
