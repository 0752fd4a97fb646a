/*
 * Shows a login screen offering one-tap login through JVerificationInterface, phone-code login and
 * WeChat login, each gated on the ivProtocol checkbox being selected. When the box is unchecked,
 * showPrivacyDialog opens a modal consent dialog with a type code; choosing agree selects the box,
 * and the dialog's dismiss listener then continues the login path that code names. One-tap login
 * falls back to phone login and finishes the activity when verification is not supported or not
 * initialised. WeChat login sends an auth request and continues when a WechatCodeEvent arrives on
 * the main thread, whose code goes to LoginViewModel.login. The view model's emptyVisible drives
 * the progress dialog, and the pre-login cache is cleared on destroy.
 */
package com.ixvolio.berich.mvvm.view.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.base.ui.BaseBindingActivity
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.ProApp
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityLoginQuickBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.event.WechatCodeEvent
import com.ixvolio.berich.mvvm.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.config.PreviewFlags
import app.config.StateStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.common.UserInfoStore
import app.common.AppRouter
import app.common.sendTextMessage

/**
 * 一键登录
 */
@Route(path = "/login/LoginQuickActivity")
class LoginQuickActivity : BaseBindingActivity<ActivityLoginQuickBinding>() {

    /**
     * Injected by ARouter from the "invite_code" extra and passed unchanged to every login path,
     * so it may stay null.
     */
    @JvmField
    @Autowired(name = "invite_code")
    var inviteCode: String? = null

    /**
     * Provided by Koin and scoped to this activity.
     */
    private val viewModel: LoginViewModel by viewModel()

    override fun getLayout(): Int =
        R.layout.activity_login_quick

    /**
     * 隐私协议 文字添加颜色
     */
    private fun setupProtocolText() {
        // In SpanUtils each setForegroundColor or setClickSpan applies to the text appended just
        // before it. The empty updateDrawState overrides stop ClickableSpan from applying its
        // default link colour and underline, so the colours set here stay.
        SpanUtils.with(binding.tvProtocol)
            .append("登录即代表您同意").setForegroundColor(ColorUtils.getColor(R.color.color_666666))
            .append("《用户协议》").setForegroundColor(ColorUtils.getColor(R.color.color_FB5979))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is read from StateStore at click time, not when the span is built.
                    AppRouter.openWeb(StateStore.userAgreementUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .append("和")
            .setForegroundColor(ColorUtils.getColor(R.color.color_666666))
            .append("《隐私协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.color_FB5979))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppRouter.openWeb(StateStore.privacyPolicyUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .create()
    }

    /**
     *  隐私协议弹框
     *  1 手机号登录
     *  2 微信登录
     *  3 一键登录
     */
    private fun showPrivacyDialog(type: Int) {
        // Any exception while building the dialog, such as a missing view below, is logged and the
        // dialog is not shown, so the user stays on this screen.
        try {
            val dialog = DialogManager.getInstance()
                .createDialog(this, R.layout.dialog_rule_private, Gravity.CENTER)

            // These four ids must exist in dialog_rule_private; a missing one throws into the
            // catch below.
            val tv_cancel: TextView = dialog.findViewById(R.id.tv_cancel)
            val tv_sure: TextView = dialog.findViewById(R.id.tv_confirm)
            val viewById: TextView = dialog.findViewById(R.id.tv_content)
            val tv_title: TextView = dialog.findViewById(R.id.tv_title)

            //标题
            tv_title.text = "密意用户协议和隐私政策提示"

            tv_sure.text = "同意并继续"
            tv_cancel.text = "不同意"

            //文字颜色变化
            tv_cancel.setTextColor(ColorUtils.getColor(R.color.color_6F6F6F))

            //不同意
            tv_cancel.setOnClickListener {
                // Refusing turns collection authorisation off and dismisses without selecting the
                // checkbox, so the dismiss listener continues no login.
                JCollectionAuth.setAuth(this, false)
                dialog.dismiss()
            }

            //同意
            tv_sure.setOnClickListener {
                // The checkbox must be selected before dismiss, because the dismiss listener reads
                // ivProtocol.isSelected to decide whether to continue.
                JCollectionAuth.setAuth(this, true)
                UserInfoStore.setAgreePlatformRule(true)
                binding.ivProtocol.isSelected = true
                dialog.dismiss()
            }

            // Runs on every dismissal. Example: with the box unchecked, tapping WeChat calls
            // showPrivacyDialog(2); pressing agree selects the box and dismisses, and this
            // listener sends the WeChat auth request. A type other than 1, 2 or 3 does nothing.
            dialog.setOnDismissListener {
                if (binding.ivProtocol.isSelected) {
                    when (type) {
                        1 -> {
                            AppRouter.openLoginByPhone(inviteCode)
                            finish()
                        }

                        2 -> {
                            // SendAuth.Req 为授权请求的请求参数结构
                            val req = SendAuth.Req()
                            // Same scope and state as the request built in onClick. If
                            // ProApp.wxApi is null, no request is sent and nothing is reported.
                            req.scope = "snsapi_userinfo"
                            req.state = "diandi_wx_login"
                            ProApp.wxApi?.sendReq(req)
                        }

                        3 -> {
                            //如果当前网络环境不支持认证,走验证码登录
                            if (!JVerificationInterface.checkVerifyEnable(this)) {
                                sendTextMessage("当前网络环境不支持认证,请打开数据网络")
                                AppRouter.openLoginByPhone(inviteCode)
                                finish()
                                return@setOnDismissListener
                            }

                            //判断是否初始化验证成功
                            if (JVerificationInterface.isInitSuccess()) {
                                // The auth page is configured before login auth starts, in the
                                // same order as in onClick.
                                viewModel.configureAuthPage(this)
                                viewModel.startLoginAuth(this, inviteCode)
                            } else {
                                //如果未初始化成功,走验证码登录
                                AppRouter.openLoginByPhone(inviteCode)
                                finish()
                                return@setOnDismissListener
                            }
                        }
                    }
                }
            }
            //字符串
            SpanUtils.with(viewById)
                .append("密意重视并致力于保障您的个人隐私，我们根据监管要求更新了")
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append("《用户协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppRouter.openWeb(StateStore.userAgreementUrl, 0)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorUtils.getColor(R.color.color_F24D6F)
                    }
                })
                .append("和")
                .append("《隐私协议》").setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppRouter.openWeb(StateStore.privacyPolicyUrl, 0)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorUtils.getColor(R.color.color_F24D6F)
                    }
                })
                .append(",特说明如下：")
                .appendLine()
                .appendLine()
                .append("1、为更好的帮您能找到心仪的对象，会根据您设置的择偶条件来向您推荐；")
                .appendLine()
                .append("2、为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启和关闭此项授权；").appendLine()
                .append("3、您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；").appendLine()
                .append("4、未经您同意，我们不会从第三方获取、共享或向其提供您的信息").appendLine()
                .append("5、点击同意即表示您已阅读并同意全部条款。").appendLine().appendLine()
                .append("我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击")
                .append("《用户协议》").setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppRouter.openWeb(StateStore.userAgreementUrl, 0)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorUtils.getColor(R.color.color_F24D6F)
                    }
                })
                .append("和")
                .append("《隐私协议》").setForegroundColor(ColorUtils.getColor(R.color.color_F24D6F))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        AppRouter.openWeb(StateStore.privacyPolicyUrl, 0)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ColorUtils.getColor(R.color.color_F24D6F)
                    }
                })
                .append("进行了解。").create()

            // Back and outside touches are blocked, so only the two buttons can close the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            LogUtils.e("异常：" + e.message)
        }
    }

    /**
     * Called only from initView. A true emptyVisible shows the progress dialog and a false one
     * hides it; the observer follows this activity's lifecycle.
     */
    fun initData() {
        //加载框
        viewModel.emptyVisible.observe(this){
            if (it){
                showProgressDialog()
            }else{
                hideProgressDialog()
            }
        }
    }

    override fun initView() {
        //隐私协议
        setupProtocolText()

        // Runs on every initView whatever the checkbox state, before any click listener is
        // attached.
        viewModel.startOneKeyLogin(this, inviteCode)

        //事件
        binding.tvQuicklyLogin.setOnClickListener(this)
        binding.ivPhoneLogin.setOnClickListener(this)
        binding.ivWechatLogin.setOnClickListener(this)
        binding.ivProtocol.setOnClickListener(this)

        initData()
    }

    /**
     * Sets a transparent status bar once the window is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
    }

    /**
     * super.onClick runs first, and then the branch for the clicked id.
     */
    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            //协议
            R.id.iv_protocol -> {
                // Besides the agree button in the dialog, this toggle is the only code that
                // changes the checkbox state.
                binding.ivProtocol.isSelected = !binding.ivProtocol.isSelected
            }
            //手机号码
            R.id.iv_phone_login -> {
                // With the box unchecked, the dialog is opened with type 1; agreeing there leads
                // to the same phone-login navigation as the else branch.
                if (!binding.ivProtocol.isSelected) {
                    showPrivacyDialog(1)
                }else{
                    AppRouter.openLoginByPhone(inviteCode)
                    finish()
                }


            }

            //微信登录
            R.id.iv_wechat_login -> {
                // Type 2 in the dialog ends in the same request as the else branch.
                if (!binding.ivProtocol.isSelected) {
                    showPrivacyDialog(2)
                } else {
                    // SendAuth.Req 为授权请求的请求参数结构
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "diandi_wx_login"

                    //发送请求
                    ProApp.wxApi?.sendReq(req)
                }
            }

            //快速登录
            R.id.tv_quickly_login -> {
                // One-tap login follows the same gate; type 3 in the dialog runs the same checks.
                if (!binding.ivProtocol.isSelected) {
                    showPrivacyDialog(3)
                } else {
                    //如果当前网络环境不支持认证,走验证码登录
                    if (!JVerificationInterface.checkVerifyEnable(this)) {
                        // An unsupported network shows a message, opens phone login and finishes
                        // the activity, so the init check below is skipped.
                        sendTextMessage("当前网络环境不支持认证,请打开数据网络")
                        AppRouter.openLoginByPhone(inviteCode)
                        finish()
                        return
                    }

                    //判断是否初始化验证成功
                    if (JVerificationInterface.isInitSuccess()) {
                        viewModel.configureAuthPage(this)
                        viewModel.startLoginAuth(this, inviteCode)
                    } else {
                        //如果未初始化成功,走验证码登录
                        AppRouter.openLoginByPhone(inviteCode)
                        finish()
                        return
                    }
                }
            }
        }
    }

    /**
     * The pre-login cache is cleared after super.onDestroy, so it is dropped whichever login path
     * the user took.
     */
    override fun onDestroy() {
        super.onDestroy()
        JVerificationInterface.clearPreLoginCache()
    }

    /**
     * 微信登录回调
     * @param wechatCodeEvent WechatCodeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(wechatCodeEvent: WechatCodeEvent) {
        // A null or empty code is ignored; isNotEmpty rules out null, so the !! below holds. The
        // login call passes 2 as its type argument.
        if (ObjectUtils.isNotEmpty(wechatCodeEvent.code)) {
            viewModel.login(this, wechatCodeEvent.code!!, 2, inviteCode)
        }
    }

    /**
     * Called with the activity's PreviewFlags; after the base settings, it turns off the default
     * status bar and sets lightStatusBar and mirrored to true.
     */
    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.defaultStatusBar = false
        activityConfig.lightStatusBar = true
        activityConfig.mirrored = true
    }
}
