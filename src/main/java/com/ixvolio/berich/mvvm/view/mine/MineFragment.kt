/*
 * Shows the signed-in user's profile page: avatar, nickname, ID, follow, fan and visitor counts,
 * VIP status, and buttons that route to other screens. On resume, the fragment either renders user
 * data cached in UserInfoStore straight away or asks MineViewModel to reload it. The view model's
 * LiveData observers then feed updateUserInfo, which may in turn call loadVipData, whose result
 * arrives through the vipData observer. EventBus events on the main thread re-render or reload the
 * same data. Changing the avatar runs a chain of callbacks: avatar click, camera and storage
 * permission, tip dialog, gallery pick, then an upload-sign request per picked file.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.BaseBindingFragment
import app.common.AppRouter
import app.common.AppState
import app.common.ActionHandler
import app.common.PictureSelectHelper
import app.common.PrefKeys
import app.common.UdeskChatHelper
import app.common.UserInfoStore
import app.common.sendTextMessage
import app.config.ToggleFlags
import app.config.StateStore
import app.ui.ImageLoader
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ObjectUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentMineBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.InfoUpdateEvent
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.mvvm.viewmodel.MineViewModel
import com.ixvolio.berich.utils.DialogUtil
import io.rong.imkit.Constants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester
import java.io.File

class MineFragment : BaseBindingFragment<FragmentMineBinding>() {

    private val viewModelLazy by viewModel<MineViewModel>()
    /**
     * True only until the first onResume, which forces that first render to use the cached user
     * data.
     */
    private var needsReload = true
    /**
     * Wall-clock time of the last resume that was not throttled. It starts at 0, so the first
     * check always passes.
     */
    private var lastRefreshTime = 0L
    
    /**
     * Returns true when the last unthrottled call was under 60 000 ms ago. Otherwise it records
     * the current time and returns false, so the stamp only moves forward on calls that are not
     * throttled. Example: a call at t stamps t; a call at t+30 s returns true; a call at t+90 s
     * returns false and stamps t+90 s.
     */
    private fun isRefreshThrottled(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastRefreshTime < 60000) {
            return true
        }
        lastRefreshTime = now
        return false
    }

    override fun getLayoutId() = R.layout.fragment_mine
    override fun initView() {
        // AppState.enabled picks between two resource themes. Every color and image below branches
        // on it, and getThemeTextColor uses the same flag.
        val isWoman = AppState.enabled
        binding.ivBind.visibility = if (isWoman) View.VISIBLE else View.GONE
        binding.ivTop.setBackgroundResource(if (isWoman) R.mipmap.ic_mine_top_bg_female else R.mipmap.ic_mine_top_bg_male)
        binding.ivEdit.setImageResource(if(isWoman) R.mipmap.ic_mine_edit_female else R.mipmap.ic_mine_edit_male)
        binding.tvUserid.setTextColor(getThemeTextColor())
        binding.ivCopy.setImageResource(if(isWoman) R.mipmap.ic_copy_white else R.mipmap.ic_copy)
        binding.ivVipBg.setBackgroundResource( if(isWoman) R.mipmap.bg_mine_vip else R.mipmap.bg_mine_vip_male)
        binding.tvNick.setTextColor(ColorUtils.getColor(if(isWoman) R.color.white else R.color.color_333333))
        binding.tvMeLike.setTextColor(getThemeTextColor())
        binding.tvMeLikeNum.setTextColor(getThemeTextColor())
        binding.tvLikeMe.setTextColor(getThemeTextColor())
        binding.tvLikeMeNum.setTextColor(getThemeTextColor())
        binding.tvLookMe.setTextColor(getThemeTextColor())
        binding.tvLookMeNum.setTextColor(getThemeTextColor())


        // The view refreshes only when userLoaded emits true. A false or null emission leaves the
        // screen as it is.
        viewModelLazy.userLoaded.observe(this) {
            if (it == true) {
                updateUserInfo()
            }
        }

        // The super-VIP expiry takes priority over the normal VIP expiry. A value of 0 means not
        // set. The expiry times are multiplied by 1000 before formatting, so they are treated as
        // seconds. Example: 1700000000 becomes 1700000000000 ms and is formatted as yyyy/MM/dd.
        viewModelLazy.vipData.observe(this) { data ->
            if (data.super_vip_expire_time != 0L) {
                binding.tvVip.text = getString(R.string.renewal_member)
                binding.tvIsVip.text = getString(R.string.is_super_vip)
                binding.tvVipExpireTime.text =
                    getString(
                        R.string.valid_until,
                        TimeUtils.millis2String(data.super_vip_expire_time * 1000, "yyyy/MM/dd")
                    )
            } else if (data.vip_expire_time != 0L) {
                binding.tvVip.text = getString(R.string.renewal_member)
                binding.tvIsVip.text = getString(R.string.is_vip)
                binding.tvVipExpireTime.text =
                    getString(
                        R.string.valid_until,
                        TimeUtils.millis2String(data.vip_expire_time * 1000, "yyyy/MM/dd")
                    )
            } else {
                // Neither expiry is set, so the labels fall back to the same activation prompt
                // that updateUserInfo shows for non-VIP users.
                binding.tvVip.text = getText(R.string.go_activate)
                binding.tvIsVip.text = "会员尊享"
                binding.tvVipExpireTime.text = "开通会员尊享专属权益"
                //会员尊享
            }
        }
        // After an avatar upload, the new head URL is reloaded and the review label is shown
        // straight away, without waiting for headUrl_verst from a later user-data load.
        viewModelLazy.headUrlUpdated.observe(this) {
            if (it == true) {
                // Both placeholder arguments resolve to the same resource in each case: male when
                // AppState.isLoggedIn, female otherwise.
                ImageLoader.load(context, viewModelLazy.userData?.headUrl ?: "", binding.ivHead,
                    if (AppState.isLoggedIn) R.mipmap.ic_default_male else R.mipmap.ic_default_female,
                    if (!AppState.isLoggedIn) R.mipmap.ic_default_female else R.mipmap.ic_default_male)
                binding.ivHeadAudit.visibility = View.VISIBLE
                binding.ivHeadAudit.text = getString(R.string.in_review)
            }
        }

        // Every listener points at this fragment, so all clicks are dispatched by view id in
        // onClick.
        binding.ivReport.setOnClickListener(this)
        binding.ivCz.setOnClickListener(this)
        binding.ivSy.setOnClickListener(this)
        binding.ivTask.setOnClickListener(this)
        binding.ivYqyj.setOnClickListener(this)
        binding.ivWyrz.setOnClickListener(this)
        binding.ivXdzh.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
        binding.btnVip.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
        binding.ivHead.setOnClickListener(this)
        binding.tvUserid.setOnClickListener(this)
        binding.ivCopy.setOnClickListener(this)
        binding.ivBind.setOnClickListener(this)
        binding.tv10.setOnClickListener(this)
        binding.tv11.setOnClickListener(this)
        binding.tv12.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.ivKq.setOnClickListener(this)
        binding.ivWdbb.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // The base class's click handling runs before the id dispatch below.
        super.onClick(v)
        when (v.id) {
            R.id.iv_task -> {
                AppRouter.openMyTaskCenter()
            }
            R.id.iv_report -> {
                AppRouter.openReportCenter()
            }
            R.id.iv_cz -> {
                AppRouter.openRechargeCoins()
            }
            R.id.iv_sy -> {
                // The app version name is appended as a query parameter to the configured URL.
                AppRouter.openH5Page(StateStore.getSyUrl() + "?version=" + AppUtils.getAppVersionName() , 1)
            }
            R.id.iv_bind -> {
                AppRouter.openBindPhone()
            }
            R.id.tv10 -> {
                AppRouter.openMineLike()
            }
            R.id.tv11 -> {
                AppRouter.openLikeMine()
            }
            R.id.tv12 -> {
                AppRouter.openSeeMine()
            }
            R.id.iv_head -> {
                // Only avatar URLs containing head_ta open the upload flow. Any other avatar click
                // calls ActionHandler.reportEvent with the user id instead.
                if (viewModelLazy.userData?.headUrl?.contains("head_ta") == true) {
                    // While the stored verifying flag equals 1, the upload flow is blocked and the
                    // user only sees a message.
                    if (SPStaticUtils.getInt(UserInfoStore.HEAD_URL_VERIFYING_KEY) == 1) {
                        sendTextMessage(getString(R.string.cannot_edit_in_approval))
                        return
                    }
                    requestStoragePermission()
                } else {
                    ActionHandler.reportEvent(
                        context,
                        UserSession.userId
                    )
                }
            }
            R.id.iv_setting -> {
                AppRouter.openSettings()
            }
            R.id.iv_help -> {
                AppRouter.openH5Page(StateStore.getHelpUrl())
            }
            R.id.iv_edit -> {
                AppRouter.openEditUserInfo()
            }
            R.id.btn_vip -> {
                AppRouter.openH5Page(StateStore.getVipUrl(), 1)
            }
            R.id.iv_copy, R.id.tv_userid -> {
                // Copies the plain user ID with a null clip label, not the "ID:" formatted text
                // shown in tvUserid.
                val clip =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(
                    null,
                    UserSession.userId
                )
                clip.setPrimaryClip(clipData)
                sendTextMessage(getString(R.string.id_copied))
            }

            R.id.iv_wdbb -> {
                // The unread marker is cleared both on MainActivity and on this fragment's own
                // dot.
                AppRouter.openRucksack()
                (this.activity as MainActivity?)!!.hideMineUnreadBg()
                binding.viewWdbbUnread.visibility = View.GONE
            }

            R.id.iv_kq -> {
                AppRouter.openWealthCharmLevel(0)
            }
            R.id.iv_wyrz -> {
                AppRouter.openCertificationCenter()
            }
            R.id.iv_yqyj -> {
                // The stored sex value is passed as a query parameter, and defaults to "0" when it
                // has never been saved.
                AppRouter.openH5Page(StateStore.getYqyjUrl() + "?sex=" + SPStaticUtils.getString(UserInfoStore.SEX_KEY, "0"))
            }
            R.id.iv_xdzh -> {
                // Identity verification is checked first. Only verified users reach the
                // real-person status check below.
                if (!UserSession.isVerified) {
                    DialogUtil.showIdStatusDialog()
                    return
                }

                // Status 1 opens the screen and 2 means under review. Every other value, including
                // the default 0, shows the certification prompt.
                val status = SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)
                if (status == 1) {
                    AppRouter.openHeartBeat()
                }else if(status == 2) {
                    sendTextMessage("真人认证审核中，通过后可进行编辑")
                }else {
                    DialogUtil.showUnCertificationDialog()
                }
            }

        }
    }

    private fun getThemeTextColor(): Int {
        return if (AppState.enabled) ColorUtils.getColor(R.color.white) else ColorUtils.getColor(R.color.color_666666)
    }

    private fun updateUserInfo() {
        // Returns early if there is no user data yet or the fragment is detached from its context,
        // because the string and image calls below need both.
        if (viewModelLazy.userData == null) return
        if (context == null) return

        ImageLoader.load(context, viewModelLazy.userData?.headUrl ?: "", binding.ivHead,
            if (AppState.isLoggedIn) R.mipmap.ic_default_male else R.mipmap.ic_default_female,
            if (!AppState.isLoggedIn) R.mipmap.ic_default_female else R.mipmap.ic_default_male)

        binding.tvNick.text = viewModelLazy.userData?.name
        binding.tvUserid.text = getString(R.string.text_id, UserSession.userId)
        binding.tvMeLikeNum.text = viewModelLazy.userData?.followedCnt.toString()
        binding.tvLikeMeNum.text = viewModelLazy.userData?.fansCnt.toString()
        binding.tvLookMeNum.text = viewModelLazy.userData?.beVisitedCnt.toString()
        // A value of exactly 0 hides the new-visitor badge. Any other value is shown as text.
        if(viewModelLazy.userData?.beVisitedAddCnt == 0){
            binding.tvSeenMineInc.visibility = View.GONE
        }else{
            binding.tvSeenMineInc.visibility = View.VISIBLE
            binding.tvSeenMineInc.text = viewModelLazy.userData?.beVisitedAddCnt.toString()
        }

        //headUrl_verst 1、头像审核中
        if (viewModelLazy.userData?.headUrl_verst == 1) {
            binding.ivHeadAudit.visibility = View.VISIBLE
            binding.ivHeadAudit.text = getString(R.string.in_review)
        } else {
            val headUrl = viewModelLazy.userData?.headUrl ?: ""
            if (headUrl.contains("head_ta")) {
                binding.ivHeadAudit.visibility = View.VISIBLE
                binding.ivHeadAudit.text = "上传头像"
            } else {
                binding.ivHeadAudit.visibility = View.GONE
            }
        }

        val userData1 = viewModelLazy.userData
        // The profile-completion task is reported only when all five profile fields are non-empty
        // and the report preference has not been set yet.
        if (ObjectUtils.isNotEmpty(userData1?.headUrl)
            && ObjectUtils.isNotEmpty(userData1?.name)
            && ObjectUtils.isNotEmpty(userData1?.desc)
            && ObjectUtils.isNotEmpty(userData1?.cover)
            && ObjectUtils.isNotEmpty(userData1?.audioDesc)
            && !SPStaticUtils.getBoolean(PrefKeys.reportKey, false)
        ) {
            viewModelLazy.reportAppTask(1)
        }

        // Stores a shared flag in the chat library's Constants. It is true when any of the three
        // session or app flags is set.
        Constants.isVip = AppState.enabled || UserSession.isBlocked || UserSession.isMuted

        // Either VIP state triggers loadVipData. The labels are then filled in later by the
        // vipData observer rather than here.
        if (viewModelLazy.userData?.superVipState == 1 || viewModelLazy.userData?.vipState == 1) {
            viewModelLazy.loadVipData()
        } else {

            binding.tvVip.text = getText(R.string.go_activate)
            binding.tvIsVip.text = "会员尊享"
            binding.tvVipExpireTime.text = "开通会员尊享专属权益"
        }

        // A young_model value of 1 shows the type 1 dialog on every refresh. Otherwise the type 2
        // dialog is shown once: its store flag is cleared before the dialog appears.
        if(viewModelLazy.userData?.young_model == 1){
            showAgentDialog(1)
        }else if(UserInfoStore.isShowYoungModel()){
            UserInfoStore.setShowYoungModel(false)
            showAgentDialog(2)
        }

        binding.viewWdbbUnread.visibility = if (viewModelLazy.userData?.bagDot == 1) View.VISIBLE else View.GONE
        // The unset-label marker stays visible unless both langs and labels are non-empty.
        binding.viewUnsetLabel.visibility = if (ObjectUtils.isNotEmpty(viewModelLazy.userData?.langs) && ObjectUtils.isNotEmpty(viewModelLazy.userData?.labels)) View.GONE else View.VISIBLE
    }

    /**
     * Binds the dialog_agent layout. Type 1 offers customer service plus a path that calls
     * openSetAgentPwd(true); every other type offers openSetAgentPwd(false) plus a plain
     * acknowledge button.
     */
    class AgentDialog(private val type: Int, private val fragment: MineFragment) : com.kongzue.dialogx.interfaces.OnBindView<com.kongzue.dialogx.dialogs.CustomDialog>(R.layout.dialog_agent) {
        override fun onBind(
            dialog: com.kongzue.dialogx.dialogs.CustomDialog,
            v: View
        ) {
            val tvSetAgent = v.findViewById<TextView>(R.id.tv_set_agent)
            val tvKnow = v.findViewById<TextView>(R.id.tv_know)
            // Replaces all paint flags with underline only, so the text looks like a link.
            tvSetAgent.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            if (type == 1) {
                tvSetAgent.text = "忘记密码,联系客服"
                tvKnow.text = "关闭青少年模式"
            } else {
                tvSetAgent.text = "进入青少年模式 >"
                tvKnow.text = fragment.getString(R.string.dialog_i_know)
            }
            tvSetAgent.setOnClickListener { onSetAgentClick(type, dialog, it) }
            tvKnow.setOnClickListener { onKnowClick(type, dialog, it) }
        }

        companion object {
            /**
             * Runs the type-specific action and then always dismisses the dialog. The view
             * argument is not used.
             */
            fun onSetAgentClick(
                type: Int,
                dialog: com.kongzue.dialogx.dialogs.CustomDialog,
                v: View?
            ) {
                if (type == 1) {
                    UdeskChatHelper.openCustomerService()
                } else {
                    AppRouter.openSetAgentPwd(false)
                }
                dialog.dismiss()
            }

            /**
             * Only type 1 routes anywhere, to openSetAgentPwd(true). For any other type this just
             * dismisses the dialog.
             */
            fun onKnowClick(
                type: Int,
                dialog: com.kongzue.dialogx.dialogs.CustomDialog,
                v: View?
            ) {
                if (type == 1) {
                    AppRouter.openSetAgentPwd(true)
                }
                dialog.dismiss()
            }
        }
    }

    fun showAgentDialog(type: Int) {
        // Marked not cancelable, so the dialog closes only through one of its two buttons. It is
        // shown on whichever activity is on top.
        com.kongzue.dialogx.dialogs.CustomDialog.build()
            .setCustomView(AgentDialog(type, this))
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#73000000"))
            .show(ActivityUtils.getTopActivity())
    }

    private fun requestStoragePermission() {
        // Only the granted callback is handled, so a denial ends the avatar flow without feedback
        // from here.
        PermissionRequester.requestCameraAndStorage(ActivityUtils.getTopActivity(), object : PermissionRequester.PermissionListener {
            override fun onPermissionGranted() {
                showHeadTipDialog()
            }
        })
    }

    private fun showHeadTipDialog() {

        // A bottom-anchored tip dialog that can be dismissed by tapping outside it. Its confirm
        // button leads on to the gallery.
        val dialog = DialogManager.getInstance().showDialog(ActivityUtils.getTopActivity(), R.layout.dialog_head_tip, Gravity.BOTTOM)
        val iv = dialog.findViewById<ImageView>(R.id.iv)
        iv.setImageResource(if(AppState.isLoggedIn) R.mipmap.ic_head_tip_male else R.mipmap.ic_head_tip)
        val btnSure = dialog.findViewById<Button>(R.id.btn_sure)
        btnSure.setOnClickListener {
            pickAvatarFromGallery()
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }

    private fun pickAvatarFromGallery() {
        // Each picked item is handled separately. Its cropped path is used, or an empty path if
        // the item is null, and each file becomes its own getWsUploadSign request. Cancelling does
        // nothing.
        PictureSelectHelper.openImageGallery(ActivityUtils.getTopActivity(), object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                if (result != null) {
                    for (media in result) {
                        val path = media?.cutPath ?: ""
                        val file = File(path)
                        viewModelLazy.getWsUploadSign(ActivityUtils.getTopActivity(), file)
                    }
                }
            }
            override fun onCancel() {
            }
        })
    }

    override fun updateFragmentConfig(config: ToggleFlags?) {
        super.updateFragmentConfig(config)
        // Sets recording on the config after the base class has applied its own settings, and only
        // when a config was passed in.
        config?.recording = true
    }

    override fun onResume() {
        super.onResume()
        //首次显示或一分钟内再次显示时直接刷新用户信息，否则重新加载数据
        if (isRefreshThrottled() || needsReload) {
            needsReload = false
            viewModelLazy.userData = UserInfoStore.loadUserData()
            updateUserInfo()
        }else{
            // This branch does not redraw directly; the redraw happens when userLoaded emits true.
            viewModelLazy.loadUserData()
        }
        // The report red dot reflects the stored preference on every resume, whether or not the
        // user data was reloaded.
        binding.imgReportRedDot.visibility =
            if (SPStaticUtils.getBoolean(PrefKeys.sysReportMsg, false)) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: com.ixvolio.berich.mvvm.model.event.ReportEvent) {
        binding.imgReportRedDot.visibility =
            if (SPStaticUtils.getBoolean(PrefKeys.sysReportMsg, false)) View.VISIBLE else View.GONE
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InfoUpdateEvent) {
        viewModelLazy.userData = UserInfoStore.loadUserData()
        updateUserInfo()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: com.ixvolio.berich.mvvm.model.FansUpdateEvent) {
        viewModelLazy.loadUserData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
