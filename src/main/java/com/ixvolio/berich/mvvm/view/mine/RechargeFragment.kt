/*
 * Shows a recharge screen that loads the recharge amounts and pay methods from the server, lets
 * the user pick one amount tile, and places an order through a WeChat or Alipay route. loadData
 * fills the shared rechargeList and sets wxPayType and aliPayType. Those two fields decide which
 * pay buttons are visible and which pay-type string onClick passes to doPayOrder. loadPayConfig
 * runs only after that load succeeds. doPayOrder records pendingPayType so that onResume can check
 * the order status when the user returns from an H5 payment page.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvolio.berich.mvvm.view.mine

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentRechargeBinding
import com.ixvolio.berich.mvvm.model.LastOrderInfoData
import com.ixvolio.berich.mvvm.model.PaySysData
import com.ixvolio.berich.mvvm.model.PayTypeConfigData
import com.ixvolio.berich.mvvm.model.RechargeData
import com.ixvolio.berich.mvvm.model.ThirdPayData
import com.ixvolio.berich.mvvm.model.event.HomeEvent
import com.ixvolio.berich.mvvm.model.event.PayState
import com.ixvolio.berich.mvvm.model.event.UpdateAccountEvent
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.mvvm.view.adapter.RechargeDialogAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.PayHelper
import app.common.UdeskChatHelper
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.gift.GridSpacingItemDecoration
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.HttpParamFactory
import app.adapter.BaseListAdapter
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.config.ToggleFlags
import app.config.StateStore
import app.ui.ActivityStack

/**
 * Acts as the item-click listener for the amount grid and, through the base class, as the click
 * handler for the pay buttons and VIP icon.
 */
class RechargeFragment : BaseBindingFragment<FragmentRechargeBinding>(),
    OnItemClickListener {

    /**
     * Built in initView over rechargeList, so setList and the isSelect flags act on the same
     * RechargeData objects that onClick reads.
     */
    private var adapter: RechargeDialogAdapter? = null
    /**
     * Pay-type string of the last order request. onResume reads it once and then clears it, so
     * only the first resume after an H5 order triggers a status check.
     */
    private var pendingPayType: String? = null

    /**
     * Server pay modes: 0 hides the button, 1 is the in-app route, 2 is H5, and any other non-zero
     * value is the cashier route. They stay 1 until loadData succeeds.
     */
    private var wxPayType = 1
    private var aliPayType = 1

    /**
     * Holds at most six entries after loadData, and the grid adapter reads it directly.
     */
    private val rechargeList = mutableListOf<RechargeData>()

    override fun initView() {
        binding.recyclerview.setHasFixedSize(true)
        // A three-column grid with vertical scrolling turned off, so the six tiles lay out as two
        // fixed rows.
        binding.recyclerview.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        adapter = RechargeDialogAdapter(rechargeList)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(
            GridSpacingItemDecoration(
                3, SizeUtils.dp2px(9f), false
            )
        )
        adapter?.setOnItemClickListener(this)
        // Shows the cached balance at once; the UpdateAccountEvent handler replaces it later.
        binding.tvGoldNum.text = UserInfoStore.getGoldText()
        binding.ivVip.setOnClickListener(this)
        binding.constraintLayoutAli.setOnClickListener(this)
        binding.constraintLayoutWechat.setOnClickListener(this)
        loadData()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.constraint_layout_wechat -> {
                // Exactly one tile can have isSelect set (see onItemClick), so firstOrNull returns
                // the tile the user picked, or null before any pick.
                val data = adapter?.data?.firstOrNull { it.isSelect }
                if (data == null) {
                    sendTextMessage("请选择充值金额")
                    return
                }
                // Maps the server mode to the order's pf value. For example, wx_pay_type 2 gives
                // "weixin_h5" and 3 gives "weixin_sd".
                val payType = when (wxPayType) {
                    1 -> "weixin"
                    2 -> "weixin_h5"
                    else -> "weixin_sd"
                }
                // A null pay_id is sent as an empty string rather than stopping the order.
                doPayOrder(data.pay_id ?: "", payType)
            }

            R.id.constraint_layout_ali -> {
                val data = adapter?.data?.firstOrNull { it.isSelect }
                if (data == null) {
                    sendTextMessage("请选择充值金额")
                    return
                }
                // Same mapping as the WeChat branch, using ali_pay_type, so 1, 2 and other values
                // give "alipay", "alipay_h5" and "alipay_sd".
                val payType = when (aliPayType) {
                    1 -> "alipay"
                    2 -> "alipay_h5"
                    else -> "alipay_sd"
                }
                doPayOrder(data.pay_id ?: "", payType)
            }

            R.id.iv_vip -> AppRouter.openH5Page(StateStore.vipH5Url, 1)
        }
    }

    override fun updateFragmentConfig(config: ToggleFlags?) {
        super.updateFragmentConfig(config)
        // Sets the recording flag on the config passed in; it does nothing when the config is
        // null.
        config?.recording = true
    }

    override fun onResume() {
        super.onResume()
        val type = pendingPayType
        // An H5 payment returns to this screen, so its order status is checked here
        if (!TextUtils.isEmpty(type) && type!!.indexOf("_h5") != -1) {
            checkH5Order()
        }
        // Cleared on every resume, so a later return to the screen does not re-check the same
        // order.
        pendingPayType = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateAccountEvent) {
        // Reloads amounts and pay modes on any account update. Only type 1 events carry a balance
        // text to display.
        loadData()
        if (event.type == 1) {
            binding.tvGoldNum.text = event.value
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PayState) {
        if (event.states == 1) {
            // Waits 800 ms after a success state of 1 before opening the success page and
            // reloading. Other states are ignored.
            Handler(Looper.getMainLooper()).postDelayed({
                refreshAfterPay()
            }, 800)
        }
    }

    private fun refreshAfterPay() {
        AppRouter.openRechargeSuccess()
        loadData()
    }

    private fun showLimitDialog(isDaily: Boolean) {
        CustomDialog.build()
            .setCustomView(LimitTipView(isDaily))
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    /**
     * Dialog body for the over-limit assessment prompt. isDaily picks the daily or total wording
     * and the query sent to the H5 page.
     */
    private class LimitTipView(private val isDaily: Boolean) :
        OnBindView<CustomDialog>(R.layout.dialog_recharge_limit_tip) {

        override fun onBind(dialog: CustomDialog, v: View) {
            val tvContent = v.findViewById<TextView>(R.id.tv_content)
            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            tvContent.text = if (isDaily) {
                "您今日的充值数额已超出安全交易的范围，为保护您的资金安全，在充值前，请花几秒钟参与安全评估问答，可有效降低被欺诈风险"
            } else {
                "您总计的充值数额已超出安全交易的范围，为保护您的资金安全，在充值前，请花几秒钟参与安全评估问答，可有效降低被欺诈风险"
            }
            tvConfirm.setOnClickListener {
                // Appends "?Id=1" for the daily case and "?Id=2" for the total case to the
                // configured recharge H5 URL, then closes the dialog.
                AppRouter.openBaseWeb(
                    StateStore.rechargeH5Url + if (isDaily) "?Id=1" else "?Id=2"
                )
                dialog.dismiss()
            }
            tvCancel.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Asks the server for the last order's status after an H5 payment. Status 2 shows a failure
     * toast, status 3 opens the success page, and any other status shows nothing.
     */
    fun checkH5Order() {
        lifecycleScope.launch {
            val request = RequestBuilder.request(
                HttpParamFactory.post("CheckPayStatus"),
                BaseRxHttp.wrapResponseParser<LastOrderInfoData>(typeOf<LastOrderInfoData>().javaType)
            )
            runCatching { request.await() }
                .onSuccess { orderInfo ->
                    if (orderInfo.status == 2) {
                        sendTextMessage("充值失败，请稍后再试")
                    } else if (orderInfo.status == 3) {
                        AppRouter.openRechargeSuccess()
                    }
                }
                .onFailure { error ->
                    sendTextMessage(getErrorMessage(error))
                }
        }
    }

    /**
     * Fetches pay settings and recharge amounts. On success it rebuilds rechargeList, updates the
     * pay modes and button visibility, and then chains loadPayConfig. On failure it shows the
     * retry state and a toast only when an error message exists.
     */
    override fun loadData() {
        lifecycleScope.launch {
            val request = RequestBuilder.request(
                HttpParamFactory.post("GetSysPayData"),
                BaseRxHttp.wrapResponseParser<PaySysData>(typeOf<PaySysData>().javaType)
            )
            runCatching { request.await() }
                .onSuccess { data ->
                    showContent()
                    // Cleared before refilling, so reloads triggered by events or payments do not
                    // duplicate tiles.
                    rechargeList.clear()
                    wxPayType = data.wx_pay_type
                    aliPayType = data.ali_pay_type
                    if (wxPayType == 0) {
                        binding.constraintLayoutWechat.visibility = View.GONE
                    } else {
                        binding.constraintLayoutWechat.visibility = View.VISIBLE
                    }
                    if (aliPayType == 0) {
                        binding.constraintLayoutAli.visibility = View.GONE
                    } else {
                        binding.constraintLayoutAli.visibility = View.VISIBLE
                    }
                    data.sysRechargeData?.forEach {
                        // Entries whose foffer is 2 are skipped and never shown.
                        if (it.foffer == 2) return@forEach
                        // The check runs before the add, so a list that already has six items
                        // rejects the rest. For example, with ten eligible entries only the first
                        // six are kept.
                        if (rechargeList.size > 5) return@forEach
                        rechargeList.add(it)
                    }
                    adapter?.setList(rechargeList)
                    // Runs only here, after wxPayType and aliPayType hold the server values,
                    // because its visibility checks depend on them.
                    loadPayConfig()
                }
                .onFailure { error ->
                    showRetry()
                    val message = getErrorMessage(error)
                    if (message != null) {
                        sendTextMessage(message)
                    }
                }
        }
    }

    /**
     * Places an order for the chosen amount and hands the server's string result to the handler
     * that matches payType. Failures are sorted by server error code into dialogs or a toast.
     */
    fun doPayOrder(
        payId: String,
        payType: String
    ) {
        // Stored before the request is sent, so onResume can see an H5 order even while the
        // request is still running.
        pendingPayType = payType
        lifecycleScope.launch {
            val request = RequestBuilder.request(
                HttpParamFactory.post("DoPayOrder")
                    .add("pf", payType)
                    .add("pay_id", payId),
                BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)
            )
            runCatching { request.await() }
                .onSuccess { result ->
                    if (payType == "weixin") {
                        val wxPayData =
                            GsonUtils.fromJson(result, ThirdPayData::class.java)
                        PayHelper.payWechat(
                            activity, wxPayData
                        )
                    } else if (payType == "alipay") {
                        PayHelper.payAlipayInBackground(activity, result)
                    } else if (payType.endsWith("_sd")) {
                        // The cashier route ("weixin_sd" or "alipay_sd") pays through PayUtil.
                        // When it succeeds, the returned OrderInfo is used to open a WeChat mini
                        // program, and errors are shown as a toast.
                        PayUtil.CashierPaySingle(
                            activity, result,
                            object : OnPayResultListener {
                                override fun onSuccess(orderInfo: OrderInfo) {
                                    launchWxMiniProgram(activity, orderInfo)
                                }

                                override fun onError(retMsg: String) {
                                    sendTextMessage(retMsg)
                                }
                            }
                        )
                    } else {
                        // All remaining types here are the "_h5" ones. The result is opened as a
                        // web page, and onResume checks the status afterwards.
                        AppRouter.openBaseWeb(result)
                    }
                }
                .onFailure {
                    // 4105 and 4106 show the total-limit and daily-limit notices, 4133 and 4134
                    // show the assessment prompt, and 4137 and 4138 show the account-risk notice.
                    // Any other code is shown as code and message.
                    when (getErrorCode(it)) {
                        "4105" -> {
                            val title = getString(R.string.text_tips)
                            val confirm = getString(R.string.text_confirm)
                            val cancel = getString(R.string.contact_service)
                            DialogUtil.showTowCommonDialog(
                                title,
                                "您的累计充值已超出平台设置的安全交易的范围，现已限制您的充值行为，如有疑问，请联系客服",
                                cancel,
                                confirm,
                                object : ConfirmCallback {
                                    override fun sure() {}
                                    override fun cancel() {
                                        // Only the contact-service button does anything;
                                        // confirming just closes the dialog.
                                        UdeskChatHelper.openCustomerService()
                                    }
                                })
                        }
                        "4106" -> {
                            val title = getString(R.string.text_tips)
                            val confirm = getString(R.string.text_confirm)
                            DialogUtil.showOneCommonDialog(
                                title,
                                "您当天充值已超出平台设置的单日安全交易的范围，现已限制您今日的充值行为，请明日再来",
                                confirm,
                                object : ConfirmCallback {
                                    // A notice with one button; both callbacks do nothing apart
                                    // from the dialog closing.
                                    override fun sure() {}
                                    override fun cancel() {}
                                }
                            )
                        }

                        "4133" -> showLimitDialog(true)
                        "4134" -> showLimitDialog(false)
                        "4137", "4138" -> {
                            val confirm = getString(R.string.text_tips)
                            DialogUtil.showTowCommonDialog(
                                confirm,
                                "系统检测到您的账户存在风险，暂时无法充值",
                                "联系客服",
                                "回到主页",
                                object : ConfirmCallback {
                                    override fun sure() {
                                        // Posts a HomeEvent with 1 and then pops back to
                                        // MainActivity.
                                        EventBus.getDefault().post(HomeEvent(1))
                                        ActivityStack.getInstance()
                                            .backToActivity(MainActivity::class.java)
                                    }

                                    override fun cancel() {
                                        UdeskChatHelper.openCustomerService()
                                    }
                                }
                            )
                        }

                        else -> sendTextMessage(getErrorCode(it) + " " + getErrorMessage(it))
                    }
                }
        }
    }


    /**
     * Shows the discount tip label next to each visible pay button that the server lists. It runs
     * only when sys_pay_dis_switch is "1", and failures are ignored without a message.
     */
    private fun loadPayConfig() {
        lifecycleScope.launch {
            val request = RequestBuilder.request(
                HttpParamFactory.post("GetSysPayTypeConfig"),
                BaseRxHttp.wrapResponseParser<PayTypeConfigData>(typeOf<PayTypeConfigData>().javaType)
            )
            runCatching { request.await() }
                .onSuccess { config ->
                    if (config.sys_pay_dis_switch.equals("1")) {
                        // A hidden button (mode 0) never gets a tip, even if the server lists its
                        // route.
                        if (wxPayType != 0 && config.sys_pay_dis_pfs.contains("weixin")) {
                            binding.tvWechatPayActive.visibility = View.VISIBLE
                            binding.tvWechatPayActive.text = config.sys_pay_dis_tips
                        }
                        if (aliPayType != 0 && config.sys_pay_dis_pfs.contains("alipay")) {
                            binding.tvAlipayActive.visibility = View.VISIBLE
                            binding.tvAlipayActive.text = config.sys_pay_dis_tips
                        }
                    }
                }
        }
    }


    /**
     * Keeps at most one tile selected by clearing every flag before setting the tapped one. The
     * sixth tile (position 5) clears all selections and opens the separate coin-recharge screen.
     */
    override fun onItemClick(
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position == 5) {
            adapter.data.forEach {
                if (it is RechargeData) it.isSelect = false
            }
            // A full refresh is needed because the earlier selection could be on any tile.
            adapter.notifyDataSetChanged()
            AppRouter.openRechargeCoins()
        } else {
            adapter.data.forEach {
                if (it is RechargeData) it.isSelect = false
            }
            // The type check guards the cast, since the base adapter's data is not typed as
            // RechargeData.
            if (adapter.data[position] is RechargeData) {
                val recharge = adapter.data[position] as RechargeData
                recharge.isSelect = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId() = R.layout.fragment_recharge

    /**
     * Registers a WeChat API instance with the app id from the order, then asks WeChat to open the
     * mini program identified by the order's original id.
     */
    fun launchWxMiniProgram(
        context: Context?,
        orderInfo: OrderInfo
    ) {
        val wxAppId = orderInfo.getWxAppId()
        val wxApi: IWXAPI =
            WXAPIFactory.createWXAPI(context, wxAppId)
        wxApi.registerApp(wxAppId)

        val req = WXLaunchMiniProgram.Req()
        req.userName = orderInfo.getGhOriId() // 填小程序原始id
        // The token is appended straight after the path URL with no separator added, so the path
        // from OrderInfo has to end where a query parameter can follow.
        req.path =
            orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId() //拉起小程序页面的可带参路径
        val miniProgramType = orderInfo.getMiniProgramType()
        req.miniprogramType =
            miniProgramType.toInt() // 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req)
    }
}
