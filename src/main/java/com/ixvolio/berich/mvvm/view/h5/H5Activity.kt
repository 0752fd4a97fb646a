/*
 * Hosts a routed web page inside a CustomWebView and connects it to native screens, dialogs and
 * view-model requests. initView uses hasTitle to choose the title bar and status-bar colour. It
 * then builds the web view, installs page and chrome clients, loads url, and registers a script
 * object named "android" whose methods the page calls. Replies go back to the page through callJs
 * as calls to the page function callH5; the bridge methods, the view-model LiveData observers and
 * EventBus account updates all use this path. initView reads url and hasTitle, so they must
 * already hold their routed values, and onDestroy tears the web view down and nulls it.
 */
package com.ixvolio.berich.mvvm.view.h5

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.H5ActivityBinding
import com.ixvolio.berich.mvvm.model.PostData
import com.ixvolio.berich.mvvm.model.event.HomeEvent
import com.ixvolio.berich.mvvm.model.event.UpdateAccountEvent
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.mvvm.viewmodel.H5ViewModel
import com.ixvolio.berich.utils.DialogUtil
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.valvoria.horizontalviewlib.DSVOrientation
import com.valvoria.horizontalviewlib.HorizontalView
import app.ui.ActivityStack
import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags
import app.adapter.InvitePosterAdapter
import permission.PermissionRequester
import app.config.StateStore
import app.common.ConfirmCallback
import app.common.MediaSaver
import app.common.AppRouter
import app.common.AppState
import app.common.RequestHelper
import app.common.UdeskChatHelper
import app.common.UserInfoStore
import app.user.UserSession
import app.common.sendTextMessage
import org.greenrobot.eventbus.EventBus
import com.valvoria.horizontalviewlib.transform.ScaleTransformer
import androidx.core.content.ContextCompat
import app.ui.CustomWebView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/web/H5Activity")
class H5Activity : BaseBindingActivity<H5ActivityBinding>() {
    /**
     * Created in initView and set to null in onDestroy; every use goes through ?. so calls made
     * before creation or after teardown do nothing.
     */
    private var webView: CustomWebView? = null

    /**
     * Filled from the "load_web_url" extra by the injector. It is also the host that may be
     * granted page permissions, and the page on which back closes the activity.
     */
    @JvmField
    @Autowired(name = "load_web_url")
    var url: String = ""
    /**
     * 0 shows the title bar pushed below the status bar; any other value hides it and makes the
     * status bar transparent.
     */
    @JvmField
    @Autowired(name = "has_title")
    var hasTitle: Int = 0//默认有标题

    private val viewModel: H5ViewModel by viewModel()
    /**
     * Index last reported by the poster carousel's select listener; the save button uses it to
     * pick which child view to capture.
     */
    var currentPos: Int = 0


    override fun getLayout(): Int = R.layout.h5_activity

    override fun initView() {
        if (hasTitle == 0) {
            binding.rlTitle.visibility = View.VISIBLE
            BarUtils.addMarginTopEqualStatusBarHeight(binding.rlTitle)
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_1B1B1B))
        } else {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent))
            binding.rlTitle.visibility = View.GONE
        }
        // Created in code and added to the binding's webView container at full width and height;
        // onDestroy later detaches it from that parent.
        webView = CustomWebView(this)
        webView?.setBackgroundColor(ContextCompat.getColor(this, R.color.app_white))
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding.webView.addView(webView, params)
        webView?.view?.overScrollMode = View.OVER_SCROLL_ALWAYS
        webView?.view?.isVerticalScrollBarEnabled = false
        webView?.view?.isHorizontalScrollBarEnabled = false
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView?.settings?.displayZoomControls = false
        webView?.settings?.loadWithOverviewMode = true

        webView?.webViewClient = object : WebViewClient() {
            override fun onLoadResource(webView: WebView, s: String) {
                super.onLoadResource(webView, s)
            }


            override fun onPageStarted(view: WebView, s: String, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                // The progress dialog is skipped for URLs containing the eleventh whitelist entry
                // and for the hard-coded face prefix; every other page start shows it until
                // onPageFinished hides it.
                if (!s.contains(StateStore.whitelistUrl11()) && !s.startsWith("https://brain.baidu.com/face")) {
                    showProgressDialog()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideProgressDialog()
            }

            override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
                // Any SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every navigation is loaded into this same view and reported as handled, so links
                // stay inside this activity and enter its back history.
                view.loadUrl(url)
                return true
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {

            override fun onPermissionRequest(permissionRequest: PermissionRequest) {
                super.onPermissionRequest(permissionRequest)
                val origin = permissionRequest.origin
                // Grants all requested resources only when the origin's host equals the host of
                // the initial url, or the origin starts with the hard-coded prefix. Otherwise it
                // denies. A null origin is always denied. A url without a host can match only
                // through the prefix.
                val pageHost = Uri.parse(url).host
                if (origin != null && ((pageHost != null && origin.host == pageHost) || origin.toString().startsWith("https://brain.baidu.com"))) {
                    permissionRequest.grant(permissionRequest.resources)
                } else {
                    permissionRequest.deny()
                }
            }

            override fun onReceivedTitle(webView: WebView, s: String) {
                // Empty titles are ignored, so the previous title text stays.
                if (ObjectUtils.isNotEmpty(s)) {
                    binding.tvTitle.text = s
                }
            }
        }
        webView?.loadUrl(url)

        binding.ivBack.setOnClickListener { onBackPressedSupport() }
        // The page calls these methods through the name "android"; each forwards to native code or
        // replies through callJs.
        webView?.addJavascriptInterface(object {

            @JavascriptInterface
            fun toBind(s: String?) {
                if (!AppState.isLoggedIn) {
                    AppRouter.openSupplyBind()
                } else {
                    sendTextMessage(getString(R.string.gender_mismatch))
                }
            }

            @JavascriptInterface
            fun toBind() {
                if (!AppState.isLoggedIn) {
                    AppRouter.openSupplyBind()
                } else {
                    sendTextMessage(getString(R.string.gender_mismatch))
                }
            }


            @JavascriptInterface
            fun goHomePage() {
                // The event is posted before the stack is unwound back to MainActivity.
                EventBus.getDefault().post(HomeEvent(1))
                ActivityStack.getInstance().backToActivity(MainActivity::class.java)
            }

            @JavascriptInterface
            fun goBack() {
                finish()
            }

            @JavascriptInterface
            fun seePoster(invite_url: String, invite_code: String) {
                showPosterDialogFor(invite_url, invite_code)
            }

            @JavascriptInterface
            fun toAlipay() {
                if (UserSession.isVerified) {
                    AppRouter.openBindAlipay()
                } else {
                    DialogUtil.showIdStatusDialog()
                }
            }


            @JavascriptInterface
            fun contactServiceStaff() {
                UdeskChatHelper.openCustomerService()
            }


            //清除充值页面
            @JavascriptInterface
            fun ClosePayPage() {
                finish()
            }

            @JavascriptInterface
            fun getDiamondNum() {  //钻石数量回调
                // Reply shape used throughout: a JSON object with apiName and data, passed as the
                // single JSON argument to callH5.
                val map = HashMap<String, Any>()
                map["apiName"] = "DiamondNum"
                map["data"] = UserInfoStore.getDiamondText()
                callJs("callH5", GsonUtils.toJson(map))
            }

            @JavascriptInterface
            fun H5GetVersion() {//app版本信息回调
                // data holds a JSON string rather than an object, so the page receives it
                // double-encoded, e.g. "data":"{\"versionName\":\"1.0.0\",...}".
                val map = HashMap<String, Any>()
                map["versionCode"] = "20231208"
                map["versionName"] = "1.0.0"
                map["channel"] = "1020"
                map["pkgNameA"] = "com.ixvolio.berich"
                val map2 = HashMap<String, Any>()
                map2["apiName"] = "H5GetVersion"
                map2["data"] = GsonUtils.toJson(map)
                callJs("callH5", GsonUtils.toJson(map2))
            }

            @JavascriptInterface
            fun getDataByUrl(s: String, s1: String) {
                // The log labels s as the parameter JSON and s1 as the apiName. The view model's
                // answer arrives later through dataHelpResult and is sent to callH5.
                LogUtils.e("paramJson = $s", "apiName = $s1")
                viewModel.getDataHelpH5(s, s1)
            }


            @JavascriptInterface
            fun buy(type: String?, address: String?, pro_id: String?) {
                // The page's strings are passed through unchanged, and any of them may be null.
                viewModel.getSysPayData(this@H5Activity, type, address, pro_id)
            }

            @JavascriptInterface
            fun exchangeCash(num: String, numYuan: String) {
                startCashExchangeFor(num, numYuan)
            }

            @JavascriptInterface
            fun exchangeGold(num: String, numCoin: String) {
                startGoldExchangeFor(num, numCoin)
            }

            @JavascriptInterface
            fun excRecord() {
                AppRouter.openIncomeExpendDetails(0)
            }

            @JavascriptInterface
            fun getVip() {

            }

            @JavascriptInterface
            fun endRealNameAuthentication(verify_token: String, access_token: String, verify_result: String) {
                // The outcome comes back through verifyResult and reaches the page as an
                // H5FaceAuthResult message.
                viewModel.handleVerifyResult(verify_token, access_token, verify_result)
            }
        }, "android")


        // Both observers follow this activity's lifecycle. dataHelpResult values are serialized as
        // they are and sent to callH5 without extra wrapping.
        viewModel.dataHelpResult.observe(this) {
            callJs("callH5", GsonUtils.toJson(it))
        }
        viewModel.verifyResult.observe(this) {
            val map = HashMap<String, Any>()
            map["apiName"] = "H5FaceAuthResult"
            // data is double-encoded JSON, as in H5GetVersion.
            map["data"] = GsonUtils.toJson(it)
            callJs("callH5", GsonUtils.toJson(map))
        }
    }

    override fun onBackPressedSupport() {
        // Before initView creates the web view, back does nothing.
        if (webView == null) {
            return
        }
        if (webView?.canGoBack() == true) {
            // Goes back only when the current page is neither the starting url nor an exact
            // whitelist entry. On either of those, or with no history, the activity finishes.
            // Example: start at A, follow a link to B; back on B returns to A, and back on A
            // finishes.
            if (webView?.url != url && !isInternalUrl(webView?.url)) {
                webView?.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }

    }

    /**
     * Checks by exact string equality against all seventeen StateStore entries, so the same
     * address with an extra query or trailing slash does not match.
     */
    private fun isInternalUrl(url: String?): Boolean {
        val list = ArrayList<String>()
        list.add(StateStore.whitelistUrl1())
        list.add(StateStore.whitelistUrl2())
        list.add(StateStore.whitelistUrl3())
        list.add(StateStore.whitelistUrl4())
        list.add(StateStore.whitelistUrl5())
        list.add(StateStore.whitelistUrl6())
        list.add(StateStore.whitelistUrl7())
        list.add(StateStore.whitelistUrl8())
        list.add(StateStore.whitelistUrl9())
        list.add(StateStore.whitelistUrl10())
        list.add(StateStore.whitelistUrl11())
        list.add(StateStore.whitelistUrl12())
        list.add(StateStore.whitelistUrl13())
        list.add(StateStore.whitelistUrl14())
        list.add(StateStore.whitelistUrl15())
        list.add(StateStore.whitelistUrl16())
        list.add(StateStore.whitelistUrl17())
        return list.contains(url)
    }

    /**
     * Builds "javascript:method(args)" and queues the evaluation with post on the web view.
     * Example: callJs("callH5", "{\"a\":1}") evaluates javascript:callH5({"a":1}); with no params
     * it evaluates javascript:callH5().
     */
    fun callJs(method: String, vararg params: String) {
        val sb = StringBuilder()
        sb.append("javascript:$method")
        if (params.isEmpty()) {
            sb.append("()")
        } else {
            sb.append("(")
            sb.append(buildParams(*params))
            sb.append(")")
        }
        webView?.post {
            webView?.evaluateJavascript(sb.toString()) { }
        }
    }

    private fun buildParams(vararg params: String): String {
        val mStringBuilder = StringBuilder()
        for (i in params.indices) {
            val param = params[i]
            // 非JSON参数按字符串加引号传入
            if (!isJson(param)) {
                // The text is inserted between quotes exactly as given; JSON text is inserted as a
                // bare literal.
                mStringBuilder.append("\"")
                mStringBuilder.append(param)
                mStringBuilder.append("\"")
            } else {
                mStringBuilder.append(param)
            }
            // Separators go only between items, so params ("x", "{}") produce "x" , {}.
            if (i != params.size - 1) {
                mStringBuilder.append(" , ")
            }
        }
        return mStringBuilder.toString()
    }

    private fun isJson(s: String): Boolean {
        // Empty text counts as plain text. Text starting with [ is parsed as an array and anything
        // else as an object; a parse failure means plain text. Example: "123" fails in JSONObject
        // and is quoted.
        if (TextUtils.isEmpty(s)) {
            return false
        }
        return try {
            if (s.startsWith("[")) {
                JSONArray(s)
            } else {
                JSONObject(s)
            }
            true
        } catch (e: JSONException) {
            false
        }
    }

    private fun startCashExchangeFor(num: String, numYuan: String) {
        // Both states are read from SPStaticUtils and default to 0 when unset.
        val bindState = SPStaticUtils.getInt(UserInfoStore.BIND_PHONE_KEY, 0)
        val realPersonState = SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)
        // Checks run in order and stop at the first failure. An unbound phone opens the bind-phone
        // prompt. Next an unverified identity opens the ID dialog. Last, real-person status 2
        // shows a message and any other value except 1 shows the certification dialog. Only status
        // 1 reaches the cash dialog as type 2.
        if (bindState == 0) {
            DialogUtil.showUnboundPhoneDialog(object : ConfirmCallback {
                override fun sure() {
                    AppRouter.openBindPhone()
                }

                override fun cancel() {}
            })
            return
        }
        if (!UserSession.isVerified) {
            DialogUtil.showIdStatusDialog()
            return
        }
        if (realPersonState != 1) {
            if (realPersonState == 2) {
                sendTextMessage(getString(R.string.real_person_can_withdraw))
            } else {
                DialogUtil.showUnCertificationDialog()
            }
            return
        }
        showExchangeDialog(2, num, numYuan)
    }

    private fun startGoldExchangeFor(num: String, numCoin: String) {
        // Gold exchange skips all the cash checks and goes straight to the dialog as type 1.
        showExchangeDialog(1, num, numCoin)
    }

    // type 1 兑换金币，其他兑换现金
    private fun showExchangeDialog(type: Int, diamond: String, value: String) {
        // Page amounts are divided by 100 for display, except the cash value, which is shown
        // unchanged. Example: type 1 with "500" and "300" reads 5 diamonds for 3 gold; type 2 with
        // "500" and "5" reads 5 diamonds for 5 yuan. Non-numeric input shows 0, and integer
        // division drops remainders, so "150" shows 1.
        val content = "确定要使用${(diamond.toIntOrNull() ?: 0) / 100}钻石兑换" +
                "${if (type == 1) (value.toIntOrNull() ?: 0) / 100 else value}" +
                "${if (type == 1) "金币" else "元现金"}吗?"
        val title = getString(R.string.exchange_tip)
        val confirmText = getString(R.string.text_exchange)
        val cancelText = getString(R.string.text_cancel)
        DialogUtil.showTowCommonDialog(title, content, cancelText, confirmText, object : ConfirmCallback {
            override fun sure() {
                // The raw diamond string, not the divided display value, goes to the view model.
                if (type == 1) {
                    viewModel.diamondExchange(this@H5Activity, "gold", diamond)
                } else {
                    viewModel.diamondExchange(this@H5Activity, "cash", diamond)
                }
            }

            override fun cancel() {}
        }, true)
    }

    private fun showPosterDialogFor(url: String, inviteCode: String) {
        // The carousel holds one poster built from the page's invite URL and code. The dialog is
        // shown on the current top activity, aligned to the bottom.
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.layout_poster_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val mRecyclerView: HorizontalView = v.findViewById(R.id.view_pager)
                val btnSave = v.findViewById<LinearLayout>(R.id.btn_save)
                val list = ArrayList<PostData>()
                list.add(PostData(R.mipmap.poster_bg2, url, inviteCode))
                val adapter = InvitePosterAdapter(this@H5Activity, list)
                mRecyclerView.setOrientation(DSVOrientation.HORIZONTAL)
                mRecyclerView.adapter = adapter
                mRecyclerView.setItemTransitionTimeMillis(150)
                mRecyclerView.setItemTransformer(ScaleTransformer.Builder().setMinScale(0.8f).build())
                mRecyclerView.addSelectListener { _, i -> currentPos = i }
                btnSave.setOnClickListener {
                    requestSaveImage(mRecyclerView.getChildAt(currentPos), dialog)
                }
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM)
            .setCancelable(true)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    private fun requestSaveImage(view: View, dialog: CustomDialog) {
        // The dialog is dismissed and the view captured only on grant; this listener does nothing
        // on denial.
        PermissionRequester.requestStorage(this, object : PermissionRequester.PermissionListener {
            override fun onPermissionGranted() {
                dialog.dismiss()
                saveBitmap(view)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loads a blank page, clears history and cache, detaches the view from its container,
        // destroys it and nulls the field, so later callJs calls and back presses do nothing.
        webView?.let { cView ->
            cView.loadUrl(null)
            cView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            cView.clearHistory()
            cView.clearCache(true)
            (cView.parent as ViewGroup).removeView(cView)
            cView.destroy()
            webView = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateAccountEvent) {
        // Only type 2 is handled. It forwards the new diamond value in the same DiamondNum shape
        // as getDiamondNum, and a null value becomes an empty string.
        when (event.type) {
            2 -> {
                val map = HashMap<String, Any>()
                map["apiName"] = "DiamondNum"
                map["data"] = event.value ?: ""
                callJs("callH5", GsonUtils.toJson(map))
            }
        }
    }

    fun saveBitmap(view: View) {
        try {
            // A null capture does nothing. Otherwise the file is named <current millis>.jpg. Any
            // exception during capture or saving shows the failure message instead.
            val bitmap = RequestHelper.captureViewAndRelease(view)
            bitmap?.let { result ->
                MediaSaver.saveBitmap(result, "${System.currentTimeMillis()}.jpg")
                sendTextMessage(getString(R.string.save_success))
            }
        } catch (e: Exception) {
            sendTextMessage(getString(R.string.save_failed))
            LogUtils.e("异常：${e.message}")
        }
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        // The base configuration is applied first, then flash is turned off and mirroring on for
        // this screen.
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = false
        activityConfig.mirrored = true
    }

}
