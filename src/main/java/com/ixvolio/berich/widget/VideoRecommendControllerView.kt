/*
 * Binds one recommended-video item to an overlay of profile, VIP, verification, description and
 * price views, and turns taps on it into server requests. setData stores the item and then calls
 * getHomePage, whose HomePageData reply sets the online badge and follow icon and supplies the
 * is_fans and is_black flags that followerUser and the more menu read and flip locally. Each
 * request runs in a fresh CoroutineScope on Dispatchers.IO and reports errors through
 * sendTextMessage; the view updates after getHomePage, followerUser and canCall are posted back
 * with ThreadUtils.runOnUiThread. Video invites pass a daily prop-limit check before
 * CallVideoToUserNotice and then canCall, and greetings pass verification checks and a rapid-click
 * guard before SayChatToUser.
 */
package com.ixvolio.berich.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.FansUpdateEvent
import com.ixvolio.berich.mvvm.model.HomePageData
import com.ixvolio.berich.mvvm.model.VideoListBean
import com.ixvolio.berich.mvvm.model.event.ConcernEvent
import com.ixvolio.berich.mvvm.view.home.VideoRecommendDetailActivity
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import com.opensource.svgaplayer.SVGAImageView
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.RechargeDialogFragment
import app.common.HttpParamFactory
import app.ui.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import app.user.UserSession

/**
 * 视频控制层
 */
class VideoRecommendControllerView @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    /**
     * These references are bound once by initViews during construction, so setData and the request
     * callbacks can write to them without null checks.
     */
    lateinit var ivHead: RoundedImageView
    lateinit var tvNickname: TextView
    lateinit var llSex: LinearLayout
    lateinit var tvAge: TextView
    lateinit var imgVip: ImageView
    lateinit var imgRealMan: ImageView
    lateinit var tvContent: TextView
    lateinit var ivSayHi: ImageView
    lateinit var ivMore: ImageView
    lateinit var ivFocus: ImageView
    lateinit var tvVideoPrice: TextView
    lateinit var userOnline: SVGAImageView

    /**
     * This is the item currently shown, null until setData runs; click handlers read it at tap
     * time, and the head and focus handlers ignore taps while it is null.
     */
    private var videoBean: VideoListBean? = null
    /**
     * This is the profile of the bound user as returned by GetHomePage; its is_fans and is_black
     * values choose which follow and blacklist endpoints run, and they are toggled locally after a
     * successful request rather than refetched.
     */
    private var homePageData: HomePageData? = null

    /**
     * Running initViews from the constructor guarantees the lateinit views exist before any caller
     * can reach setData.
     */
    init {
        initViews()
    }

    fun initViews() {
        // Inflating with this view as root attaches the layout, so findViewById on the returned
        // view searches the new children. Listeners are set once and read videoBean when tapped,
        // so they follow later setData calls without being rebound.
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_video_recommend_controller, this)
        ivHead = view.findViewById(R.id.iv_head)
        tvNickname = view.findViewById(R.id.tv_nick)
        llSex = view.findViewById(R.id.ll_sex)
        tvAge = view.findViewById(R.id.tv_age)
        imgVip = view.findViewById(R.id.iv_vip)
        imgRealMan = view.findViewById(R.id.iv_real)
        tvContent = view.findViewById(R.id.tv_content)
        ivSayHi = view.findViewById(R.id.iv_say_hi)
        ivMore = view.findViewById(R.id.iv_more)
        ivFocus = view.findViewById(R.id.iv_focus)
        tvVideoPrice = view.findViewById(R.id.tv_video_price)
        userOnline = view.findViewById(R.id.svga_user_online)
        ivHead.setOnClickListener {
            videoBean?.let {
                AppRouter.openPersonCenter(it.uid)
            }
        }
        ivSayHi.setOnClickListener {
            sayHi()
        }
        ivFocus.setOnClickListener {
            videoBean?.let { followerUser(it.uid) }
        }
        ivMore.setOnClickListener {
            showMoreMenu(ivMore)
        }
        // The video-now container has no field; its only role is to start the invite flow.
        view.findViewById<View>(R.id.ll_video_now).setOnClickListener {
            callVideoToUserNotice()
        }
    }

    /**
     * Binds a new item; the gender background is always the female resource whatever the data
     * holds.
     */
    fun setData(data: VideoListBean) {
        videoBean = data
        ImageLoader.load(context, videoBean?.headUrl, ivHead)
        tvNickname.text = data.name
        llSex.setBackgroundResource(R.mipmap.ic_sex_female_bg)
        tvAge.text = data.age.toString()
        // With superVipState 1 the badge is shown selected and the name is pink; with vipState 1
        // and superVipState 0 it is shown unselected and still pink; with neither it is hidden and
        // the name goes back to white.
        if (videoBean?.superVipState == 1 || videoBean?.vipState == 1) {
            imgVip.visibility =
                View.VISIBLE
            imgVip.isSelected =
                (videoBean?.superVipState == 1)
            tvNickname.setTextColor(
                ColorUtils.getColor(
                    R.color.color_FC5173
                )
            )
        } else {
            imgVip.visibility = View.GONE
            tvNickname.setTextColor(
                ColorUtils.getColor(
                    R.color.white
                )
            )
        }
        // Only a humanStatus of exactly 1 shows the real-person badge.
        imgRealMan.visibility =
            if (videoBean?.humanStatus == 1) View.VISIBLE else View.GONE
        // A null or empty description falls back to the no-introduction string.
        tvContent.text =
            if (videoBean?.desc.isNullOrEmpty()) context.getString(
                R.string.no_introduce
            ) else videoBean?.desc
        // videoPrice is formatted by UserInfoStore.formatFenAsYuanTrimmed and suffixed with the
        // coins-per-minute string.
        tvVideoPrice.text =
            videoBean?.let { UserInfoStore.formatFenAsYuanTrimmed(it.videoPrice) + context.getString(R.string.coins_with_minute) }
        // The profile is fetched after binding, so the follow icon and the online badge keep the
        // previous item's state until this reply arrives.
        getHomePage()
    }

    fun callVideoToUserNotice() {
        // When the prop limit date is today, the stored date is overwritten before the tips dialog
        // appears, and confirming calls this method again.
        if (UserInfoStore.isPropLimitDateToday()) {
            UserInfoStore.setPropLimitDate("")
            val mContext = context
            val title = mContext.getString(R.string.text_tips)
            val prompt =
                mContext.getString(R.string.prop_used_times_maximum_limit)
            val confirmCallback = object : ConfirmCallback {
                override fun sure() {
                    callVideoToUserNotice()
                }

                override fun cancel() {
                }
            }
            DialogUtil.showOneCommonDialog(
                title, prompt,
                listener = confirmCallback
            )
        } else {
            // Otherwise the invite notice is posted for the current uid, and only a successful
            // reply goes on to canCall.
            CoroutineScope(Dispatchers.IO).launch {
                HttpParamFactory.post("CallVideoToUserNotice")
                    .add("to_uid", videoBean?.uid)
                    .toAwait<Any>()
                    .runCatching { await() }
                    .onSuccess {
                        canCall()
                    }
                    .onFailure {
                        // Error code 4116 shows a dialog whose confirm opens a chat with the same
                        // user; any other failure goes to sendTextMessage.
                        if (getErrorCode(it) == "4116") {
                            val message =
                                "今日视频邀约次数已使用完毕，请明日再来"
                            DialogUtil.showOneCommonDialog(
                                content = message,
                                confirmText = context.getString(R.string.go_chat),
                                listener = object : ConfirmCallback {
                                    override fun sure() {
                                        RongIMUtils.openChatWithTitle(
                                            ActivityUtils.getTopActivity(),
                                            videoBean?.uid!!,
                                            ""
                                        )
                                    }

                                    override fun cancel() {
                                    }
                                }
                            )
                        } else {
                            sendTextMessage(getErrorMessage(it))
                        }
                    }
            }
        }
    }

    /**
     * 发起视频通话
     */
    fun canCall() {
        // The call is made only when the top activity is VideoRecommendDetailActivity; from any
        // other screen nothing happens. That activity is captured before the request, so the
        // conversation and the recharge dialog attach to it even if another screen comes on top.
        if (ActivityUtils.getTopActivity() is VideoRecommendDetailActivity) {
            val activity = ActivityUtils.getTopActivity() as VideoRecommendDetailActivity
            CoroutineScope(Dispatchers.IO).launch {
                // The from value is fixed to home_page here, as it is in sayChatToUser.
                HttpParamFactory.post("CallMessageAudioVideo")
                    .add("media_type", 2)
                    .add("to_uid", videoBean?.uid)
                    .add("is_caller", 1)
                    .add("from", "home_page")
                    .toAwait<Any>()
                    .runCatching { await() }
                    .onSuccess {
                        // The conversation is opened on the UI thread because the reply arrives on
                        // an IO thread.
                        ThreadUtils.runOnUiThread {
                            RongIMUtils.openConversation(activity, videoBean?.uid!!)
                        }
                    }
                    .onFailure {
                        // Error code 4013 shows RechargeDialogFragment(true) on the captured
                        // activity.
                        if (getErrorCode(it) == "4013") {
                            ThreadUtils.runOnUiThread {
                                val dialog =
                                    RechargeDialogFragment(true)
                                dialog.show(activity.supportFragmentManager, "")
                            }
                        } else {
                            sendTextMessage(getErrorMessage(it))
                        }
                    }
            }
        }
    }


    /**
     * 打招呼
     */
    fun sayHi() {

        // The verification checks apply only when AppState.enabled. A user status of 0 gets
        // the certification dialog, 2 gets a toast, and other values fall through to the greeting.
        if (AppState.enabled
        ) {
            // An unverified user gets the ID status dialog, and this check comes before the
            // userStatus checks.
            if (!UserSession.isVerified) {
                DialogUtil.showIdStatusDialog()
                return
            }
            if (UserSession.userStatus == 0) {
                DialogUtil.showUnCertificationDialog()
                return
            }
            if (UserSession.userStatus == 2) {
                sendTextMessage(context.getString(R.string.real_person_can_say_hi))
                return
            }
        }
        // The rapid-click guard runs only after the checks, so a blocked user still sees the
        // dialog; a tap is dropped whenever RequestHelper.isRapidClick reports true.
        if (RequestHelper.isRapidClick) return
        sayChatToUser(videoBean?.uid!!)
    }

    /**
     * 关注或取消关注用户
     */
    fun followerUser(uid: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // An is_fans of 0 posts FollowedUser; any other value, and also a null homePageData,
            // posts UnFollowedUser.
            val isFollow = homePageData?.is_fans == 0
            val api = if (isFollow) "FollowedUser" else "UnFollowedUser"
            HttpParamFactory.post(api)
                .add("toUid", uid)
                .toAwait<Any>()
                .runCatching { await() }
                .onSuccess {
                    // FansUpdateEvent is posted on every success, before the local state flips.
                    EventBus.getDefault().post(FansUpdateEvent())
                    // is_fans is read again here, not taken from isFollow. The flag is toggled,
                    // the icon is swapped on the UI thread and a ConcernEvent with the new state
                    // goes out on EventBus. When homePageData is null the else branch runs,
                    // setting the unfocus icon and posting false.
                    if (homePageData?.is_fans == 0) {
                        homePageData?.is_fans = 1
                        ThreadUtils.runOnUiThread {
                            ivFocus.setImageResource(R.mipmap.ic_focus)
                        }
                        EventBus.getDefault().post(ConcernEvent(uid, true))
                        sendTextMessage("已关注")
                    } else {
                        homePageData?.is_fans = 0
                        ThreadUtils.runOnUiThread {
                            ivFocus.setImageResource(R.mipmap.ic_unfocus)
                        }
                        EventBus.getDefault().post(ConcernEvent(uid, false))
                        sendTextMessage("已取消关注")
                    }
                }
                .onFailure {
                    sendTextMessage(getErrorMessage(it))
                }
        }
    }

    fun sayChatToUser(uid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The greeting request is tagged from home_page; on success a text is sent and a chat
            // with uid is opened through RongIMUtils.
            HttpParamFactory.post("SayChatToUser")
                .add("toUid", uid)
                .add("from", "home_page")
                .toAwait<Any>()
                .runCatching { await() }
                .onSuccess {
                    sendTextMessage("搭讪成功")
                    RongIMUtils.openChatWithTitle(ActivityUtils.getTopActivity(), uid, "")
                }
                .onFailure {
                    // All failure handling runs on the UI thread. Code 4013 casts the top activity
                    // to VideoRecommendDetailActivity to show the recharge dialog. Codes 4068 and
                    // 4069 each show a two-button dialog whose confirm calls
                    // AppRouter.openHeartBeat, and any other code goes to sendTextMessage.
                    ThreadUtils.runOnUiThread {
                    if (getErrorCode(it) == "4013") {
                        val topActivity = ActivityUtils.getTopActivity() as VideoRecommendDetailActivity
                        val dialog =
                            RechargeDialogFragment(true)
                        dialog.show(
                            topActivity.supportFragmentManager,
                            ""
                        )
                    } else if (getErrorCode(it) == "4068") {
                        DialogUtil.showTowCommonDialog(
                            content = ActivityUtils.getTopActivity()
                                .getString(R.string.no_text_greeting),
                            cancelText = ActivityUtils.getTopActivity().getString(R.string.text_cancel),
                            confirmText = ActivityUtils.getTopActivity().getString(R.string.go_setting),
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    AppRouter.openHeartBeat()
                                }

                                override fun cancel() {
                                }
                            }
                        )
                    } else if (getErrorCode(it) == "4069") {
                        DialogUtil.showTowCommonDialog(
                            content = ActivityUtils.getTopActivity()
                                .getString(R.string.no_voice_greeting),
                            cancelText = ActivityUtils.getTopActivity().getString(R.string.text_cancel),
                            confirmText = ActivityUtils.getTopActivity().getString(R.string.go_setting),
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    AppRouter.openHeartBeat()
                                }

                                override fun cancel() {
                                }
                            }
                        )
                    } else {
                        sendTextMessage(getErrorMessage(it))
                    }
                    }
                }
        }
    }

    /**
     * 显示弹窗
     */
    fun showMoreMenu(view: View?) {
        // No menu opens on the user's own item.
        if (videoBean?.uid == UserSession.userId)
            return
        val menuView = ActivityUtils.getTopActivity().layoutInflater.inflate(
            R.layout.menu_dynamic, null, true
        )
        // The popup is a fixed 97dp by 97dp window and is created focusable.
        val popupWindow = PopupWindow(
            menuView, SizeUtils.dp2px(
                97f
            ),
            SizeUtils.dp2px(97f), true
        )
        // The window is dimmed while the menu is open, and the dismiss listener restores full
        // alpha.
        setBackAlpha(0.45f)
        menuView.findViewById<Button>(R.id.btn_report).setOnClickListener {
            videoBean?.let {
                AppRouter.openReport(it.uid)
            }
            popupWindow.dismiss()
        }
        val btnBlack = menuView.findViewById<Button>(R.id.btn_black)
        // An is_black of 0 labels the button as blacklist; any other value, and also a null
        // homePageData, labels it as removal.
        btnBlack.text = if (homePageData?.is_black == 0) "拉黑" else "移除黑名单"
        btnBlack.setOnClickListener {
            // Inside apply, uid and is_black come from the profile, not from videoBean; with a
            // null homePageData the click only dismisses the menu.
            homePageData?.apply {
                addBlack(uid!!, is_black)
            }
            popupWindow.dismiss()
        }
        popupWindow.setOnDismissListener { setBackAlpha(1f) }
        // The popup opens 20 pixels below the anchor, with no horizontal offset.
        popupWindow.showAsDropDown(view, 0, 20)
    }

    private fun setBackAlpha(f: Float) {
        // The attributes object is assigned back to the window so the new alpha takes effect.
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1f.
        val lp = ActivityUtils.getTopActivity().window.attributes
        lp.alpha = f
        ActivityUtils.getTopActivity().window.attributes = lp
        ActivityUtils.getTopActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun addBlack(
        uid: String?,
        isBlack: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // An isBlack of 0 posts AddBlackList; any other value posts RemoveBlackList.
            val api = if (isBlack == 0) "AddBlackList" else "RemoveBlackList"
            HttpParamFactory.post(api)
                .add("dst_uid", uid)
                .toAwait<Any>()
                .runCatching { await() }
                .onSuccess {
                    // On success is_black is set to the opposite of the argument, so the next time
                    // the menu opens it shows the other label.
                    if (isBlack == 0) {
                        homePageData?.is_black = 1
                        sendTextMessage("拉黑成功")
                    } else {
                        homePageData?.is_black = 0
                        sendTextMessage("移除黑名单成功")
                    }
                }
                .onFailure {
                    sendTextMessage(getErrorMessage(it))
                }
        }
    }

    /**
     * 获取个人主页信息
     */
    private fun getHomePage() {
        // This runs for every setData call. Its result drives the focus icon, the online badge and
        // the blacklist label. On failure homePageData keeps its previous value only when it
        // belongs to the same user.
        val uid = videoBean?.uid
        // uid is captured before launch so that the reply can be matched against whatever item is
        // bound when it arrives.
        CoroutineScope(Dispatchers.IO).launch {
            HttpParamFactory.post("GetHomePage")
                .add("toUid", uid)
                .toAwait<HomePageData>()
                .runCatching { await() }
                .onSuccess {
                    // A stale reply is dropped. For example, after setData(A) then setData(B), A's
                    // reply finds videoBean.uid equal to B and leaves B's profile alone.
                    if (videoBean?.uid != uid) return@onSuccess
                    homePageData = it
                    ThreadUtils.runOnUiThread {
                        // INVISIBLE is used instead of GONE, so the badge keeps its space in the
                        // layout.
                        userOnline.visibility = if (it.online == 1) View.VISIBLE else View.INVISIBLE
                        ivFocus.setImageResource(
                            if (it.is_fans == 0) R.mipmap.ic_unfocus
                            else R.mipmap.ic_focus
                        )
                    }
                }
                .onFailure {
                    if (videoBean?.uid == uid && homePageData?.uid != uid) homePageData = null
                }
        }
    }

}
