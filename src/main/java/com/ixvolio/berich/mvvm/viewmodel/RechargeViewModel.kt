/*
 * Loads recharge options and pay-type settings from the server, then places pay orders and sends
 * each order to the channel named by its `pf` value. `loadSysData` fills the shared `rechargeList`
 * and pay-type flags, and `loadPayConfig` publishes the channel config through a `LiveValue`.
 * `doPayOrder` interprets the server's string reply as Wechat JSON, an Alipay order string,
 * cashier data or a web URL, and maps known error codes to dialogs. Every request runs in
 * `viewModelScope`, so it is cancelled with the ViewModel.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.LastOrderInfoData
import com.ixvolio.berich.mvvm.model.PaySysData
import com.ixvolio.berich.mvvm.model.PayTypeConfigData
import com.ixvolio.berich.mvvm.model.ThirdPayData
import com.ixvolio.berich.mvvm.model.event.HomeEvent
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.PayHelper
import app.common.UdeskChatHelper
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.adapter.ListItem
import org.greenrobot.eventbus.EventBus
import app.common.HttpParamFactory
import com.google.gson.Gson
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import app.config.StateStore
import app.ui.ActivityStack
import app.ui.LiveValue

class RechargeViewModel : BaseViewModel() {
    /**
     * Optional list view adapter; while it is null, loaded items only go into `rechargeList` and
     * nothing is redrawn.
     */
    var adapter : ItemListAdapter? = null
    /**
     * Backing list shared with the adapter; `loadSysData` clears and refills this same instance.
     */
    val rechargeList = arrayListOf<ListItem>()
    val payTypeConfig = LiveValue<PayTypeConfigData>()
    /**
     * Channel of the last `doPayOrder` call, set before its request starts, so it holds even when
     * the order fails.
     */
    var pf : String? = null
    /**
     * Keeps 1 until `loadSysData` succeeds, then takes the server's value.
     */
    var wxPayType = 1
    var aliPayType = 1

    /**
     * A failed load leaves the previous list and pay types unchanged.
     */
    fun loadSysData() {
        viewModelScope.launch {
            val request = HttpParamFactory.request("GetSysPayData")
                .toAwait<PaySysData>(BaseRxHttp.wrapResponseParser(typeOf<PaySysData>().javaType))
            // `runCatching` turns any network or parse exception from `await` into the failure
            // branch instead of ending the coroutine.
            runCatching {
                request.await()
            }.onSuccess {
                retryVisible.setCurrent(true)
                // Clearing first stops a reload from duplicating entries; a null `sysRechargeData`
                // leaves the list empty.
                rechargeList.clear()
                if (it.sysRechargeData != null) {
                    rechargeList.addAll(it.sysRechargeData!!)
                }
                wxPayType = it.wx_pay_type
                aliPayType = it.ali_pay_type
                adapter?.setList(rechargeList)
            }.onFailure {
                contentVisible.setCurrent(true)
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * On failure the `LiveValue` keeps its old value, and only an error message is shown.
     */
    fun loadPayConfig() {
        viewModelScope.launch {
            val request = HttpParamFactory.request("GetSysPayTypeConfig")
                .toAwait<PayTypeConfigData>(BaseRxHttp.wrapResponseParser(typeOf<PayTypeConfigData>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                payTypeConfig.setCurrent(it)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Checks the status of the last order after returning from a payment opened as a web page.
     * Status 2 shows a failure text and 3 opens the success page. Any other status does nothing,
     * so a pending order stays silent.
     */
    fun checkH5Order() {
        viewModelScope.launch {
            val request = HttpParamFactory.request("CheckPayStatus")
                .toAwait<LastOrderInfoData>(BaseRxHttp.wrapResponseParser(typeOf<LastOrderInfoData>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                if (it.status == 2)
                    sendTextMessage("充值失败，请稍后再试")
                else if (it.status == 3) {
                    AppRouter.openRechargeSuccess()
                }
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * `pay_id` picks the recharge item and `pf` picks the channel. The branches are tested in
     * order: exact "weixin", exact "alipay", then any `pf` containing "_sd". For example,
     * "weixin_sd" is not equal to "weixin", so it goes to the cashier. Anything else treats the
     * reply as a URL.
     */
    fun doPayOrder(activity : Activity, pay_id: String, pf: String) {
        this.pf = pf
        viewModelScope.launch {
            val request = HttpParamFactory.request("DoPayOrder")
                .add("pf", pf)
                .add("pay_id", pay_id)
                .toAwait<String>(BaseRxHttp.wrapResponseParser(typeOf<String>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                if (pf == "weixin") {
                    // For Wechat, the reply string is JSON parsed into `ThirdPayData` before being
                    // passed to `PayHelper`.
                    val thirdPayData = Gson().fromJson(it, ThirdPayData::class.java)
                    PayHelper.payWechat(activity, thirdPayData)
                } else if (pf == "alipay") {
                    PayHelper.payAlipayInBackground(activity, it)
                } else if (pf.contains("_sd")) {
                    // The cashier returns an `OrderInfo` on success, which is used to open a
                    // Wechat mini program; its errors are shown as plain text.
                    PayUtil.CashierPaySingle(activity, it, object : OnPayResultListener {
                        override fun onSuccess(orderInfo: OrderInfo) {
                            launchMiniProgram(activity, orderInfo)
                        }

                        override fun onError(retMsg: String) {
                            sendTextMessage(retMsg)
                        }
                    })
                } else {
                    AppRouter.openBaseWeb(it)
                }
            }.onFailure {
                // Server error codes decide the dialog. 4105 is the total limit, 4106 the daily
                // limit, 4133 and 4134 lead to the questionnaire, 4137 and 4138 flag a risky
                // account, and other codes show the message as text.
                when (getErrorCode(it)) {
                    "4105" -> {
                        val title = activity.getString(R.string.text_tips)
                        val ok = activity.getString(R.string.text_confirm)
                        val cancel = activity.getString(R.string.contact_service)
                        // The contact-service label goes in the cancel slot, so its `cancel()`
                        // callback opens customer service, while confirm does nothing.
                        DialogUtil.showTowCommonDialog(
                            title,
                            "您的累计充值已超出平台设置的安全交易的范围，现已限制您的充值行为，如有疑问，请联系客服",
                            cancel,
                            ok,
                            object:ConfirmCallback{
                                override fun sure() {}
                                override fun cancel() {
                                    UdeskChatHelper.openCustomerService()
                                }
                            })
                    }
                    "4106" -> {
                        val title = activity.getString(R.string.text_tips)
                        val ok = activity.getString(R.string.text_confirm)
                        // One-button notice; both callbacks are empty, so the user can only
                        // acknowledge it.
                        DialogUtil.showOneCommonDialog(
                            title,
                            "您当天充值已超出平台设置的单日安全交易的范围，现已限制您今日的充值行为，请明日再来",
                            ok,
                            object:ConfirmCallback{
                                override fun sure() {}
                                override fun cancel() {}
                            }
                        )
                    }
                    "4133" -> {
                        // `true` selects the daily-limit text and questionnaire id 1.
                        showRechargeLimitDialog(true)
                    }
                    "4134" -> {
                        // `false` selects the total-limit text and questionnaire id 2.
                        showRechargeLimitDialog(false)
                    }
                    "4137", "4138" -> {
                        val title = activity.getString(R.string.text_tips)
                        DialogUtil.showTowCommonDialog(
                            title,
                            "系统检测到您的账户存在风险，暂时无法充值",
                            "联系客服",
                            "回到主页",
                            object:ConfirmCallback{
                                override fun sure() {
                                    // The event is posted before the stack is unwound to
                                    // `MainActivity`, so the home screen receives tab 1 as it
                                    // returns.
                                    EventBus.getDefault().post(HomeEvent(1))
                                    ActivityStack.getInstance().backToActivity(MainActivity::class.java)
                                }
                                override fun cancel() {
                                    UdeskChatHelper.openCustomerService()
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
     * Registers the Wechat API with the order's own app id on every call, then sends a request to
     * open the mini program.
     */
    fun launchMiniProgram(context: Context?, orderInfo: OrderInfo) {
        val appId = orderInfo.wxAppId
        val api = WXAPIFactory.createWXAPI(context, appId)
        api.registerApp(appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = orderInfo.ghOriId //拉起的小程序的username
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = orderInfo.pathUrl + "token_id=" + orderInfo.tokenId
        // `miniProgramType` arrives as a string; a non-numeric value makes `toInt()` throw.
        req.miniprogramType = orderInfo.miniProgramType.toInt() //拉起小程序的类型
        api.sendReq(req)
    }

    // Limit tip that leads to the safety questionnaire; isToday picks the daily or the total limit text
    fun showRechargeLimitDialog(isToday: Boolean) {
        // The dialog is shown on the current top activity, not on the activity passed to
        // `doPayOrder`.
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_recharge_limit_tip) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
                    tvContent.text = if (isToday) {
                        "您今日的充值数额已超出安全交易的范围，为保护您的资金安全，在充值前，请花几秒钟参与安全评估问答，可有效降低被欺诈风险"
                    } else {
                        "您总计的充值数额已超出安全交易的范围，为保护您的资金安全，在充值前，请花几秒钟参与安全评估问答，可有效降低被欺诈风险"
                    }
                    tvConfirm.setOnClickListener {
                        // The query is appended directly, so `serviceUrl` is expected to carry no
                        // query of its own. For example, daily gives `serviceUrl + "?Id=1"`.
                        AppRouter.openBaseWeb(StateStore.serviceUrl + if (isToday) "?Id=1" else "?Id=2")
                        dialog.dismiss()
                    }
                    tvCancel.setOnClickListener { dialog.dismiss() }
                }
            })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }
}
