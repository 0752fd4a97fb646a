/*
 * A custom RelativeLayout that shows one post's author, text, like count and follow state, and
 * turns taps into server requests. setDynamicDate stores the given DynamicListBean reference and
 * fills the views. Every click handler reads that same bean at tap time, so nothing happens, or a
 * !! throws, until it has been bound. Each request runs in a new IO-dispatcher coroutine that
 * posts an encrypted form through RxHttp. On success the handler changes fields on the shared
 * bean, updates views via ThreadUtils.runOnUiThread, may post EventBus events so other screens can
 * sync, and reports the outcome with sendTextMessage.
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
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.RequestHelper
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.ImageLoader
import app.ui.dialog.RechargeDialogFragment
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ObjectUtils
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.FansUpdateEvent
import com.ixvolio.berich.mvvm.model.event.ConcernEvent
import com.ixvolio.berich.mvvm.model.event.DynamicStateOrLikeEvent
import com.ixvolio.berich.mvvm.view.circle.VideoDynamicDetailActivity
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import com.opensource.svgaplayer.SVGAImageView
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.Dispatchers
import rxhttp.wrapper.param.BaseRxHttp

/**
 * The opt-in is needed because typeOf<Any>().javaType is experimental stdlib API, and every
 * request below uses it to build its response parser.
 */
@OptIn(ExperimentalStdlibApi::class)
class ControllerView(context: Context?, attr: AttributeSet?) : RelativeLayout(context, attr) {

    lateinit var ivHead: RoundedImageView
    /**
     * Stays null until setDynamicDate is called. Network callbacks read it again after their
     * request returns, so they update whichever bean is bound at that moment.
     */
    private var bean: DynamicListBean? = null
    lateinit var imgLike: ImageView
    lateinit var tvNickname: TextView
    lateinit var tvLikeCount:TextView
    lateinit var llSex: LinearLayout
    lateinit var tvAge: TextView
    lateinit var imgVip: ImageView
    lateinit var imgRealMan: ImageView
    lateinit var tvPlace: TextView
    lateinit var time: TextView
    lateinit var tvContent: TextView
    lateinit var ivSayHi: ImageView
    lateinit var ivMore: ImageView
    lateinit var ivFocus: ImageView
    lateinit var userOnline: SVGAImageView


    init {
        initViews()
    }

    private fun initViews() {
        // With this as root and the default attachToRoot, inflate returns this view itself, so the
        // lookups below search the newly added children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_controller, this)
        ivHead = rootView.findViewById(R.id.iv_head)
        imgLike = rootView.findViewById(R.id.imgLike)
        tvLikeCount = rootView.findViewById(R.id.tvLikeCount)
        tvNickname = rootView.findViewById(R.id.tv_nick)
        llSex = rootView.findViewById(R.id.ll_sex)
        tvAge = rootView.findViewById(R.id.tv_age)
        imgVip = rootView.findViewById(R.id.iv_vip)
        imgRealMan = rootView.findViewById(R.id.iv_real)
        tvPlace = rootView.findViewById(R.id.tvPlace)
        time = rootView.findViewById(R.id.time)
        tvContent = rootView.findViewById(R.id.tv_content)
        ivSayHi = rootView.findViewById(R.id.iv_say_hi)
        ivMore = rootView.findViewById(R.id.iv_more)
        ivFocus = rootView.findViewById(R.id.iv_focus)
        userOnline =  rootView.findViewById(R.id.svga_user_online)
        ivHead.setOnClickListener(::onHeadClick)
        rootView.findViewById<View>(R.id.rlLike).setOnClickListener(::onLikeClick)
        ivSayHi.setOnClickListener(::onSayHiClick)
        ivFocus.setOnClickListener(::onFocusClick)
        ivMore.setOnClickListener(::onMoreClick)
    }

    private fun onHeadClick(v: View) {
        // Requires the bound item to have a uid; the !! throws otherwise.
        bean?.let { AppRouter.openPersonCenter(it.uid!!) }
    }

    private fun onLikeClick(v: View) {
        bean?.run {
            // isLike == 0 means not yet liked, so the tap sends a like; the current count goes
            // along so the new count can be derived. Example: isLike 0 and likes 5 send
            // LikeMoments and end at 6.
            likeMoment(isLike == 0, m_id ?: "",likes)
        }
    }


    private fun onSayHiClick(v: View) {
        sayHi()
    }

    private fun onFocusClick(v: View) {
        bean?.uid?.let {
            followerUser(it)
        }
    }

    private fun onMoreClick(v: View) { showMoreMenu(ivMore) }

    private fun showMoreMenu(anchor: View) {
        // Your own post gets a delete-only menu of 97×50 dp, and anyone else's gets report and
        // blacklist in 97×97 dp. Both dim the top activity's window, and their dismiss listeners
        // set alpha back to 1.
        val isMine = (bean?.uid == UserSession.userId)
        if (isMine) {
            val menuView = ActivityUtils.getTopActivity().layoutInflater.inflate(R.layout.menu_dynamic_mine, null, true)
            val popupWindow = PopupWindow(menuView, SizeUtils.dp2px(97f), SizeUtils.dp2px(50f), true)
            setBackAlpha(0.45f)
            // The lambda passes the popup to the handler, so the handler can dismiss it after
            // acting.
            menuView.findViewById<View>(R.id.btn_delete).setOnClickListener {::onDeleteClick.invoke(popupWindow, it) }
            popupWindow.setOnDismissListener(::onDeleteMenuDismiss)
            popupWindow.showAsDropDown(anchor, 0, 20)

        } else {

            val menuView = ActivityUtils.getTopActivity().layoutInflater.inflate(R.layout.menu_dynamic, null, true)
            val popupWindow = PopupWindow(menuView, SizeUtils.dp2px(97f), SizeUtils.dp2px(97f), true)
            setBackAlpha(0.45f)
            menuView.findViewById<Button>(R.id.btn_report).setOnClickListener {::onReportClick.invoke(popupWindow, it) }
            val btnBlack = menuView.findViewById<Button>(R.id.btn_black)
            // The label is read from is_black each time the menu opens, and addBlack flips that
            // field on success, so the next opening shows the opposite action.
            btnBlack.text = if (bean?.is_black == 0) "拉黑" else "移除黑名单"
            btnBlack.setOnClickListener{::onBlackClick.invoke(popupWindow, it) }
            popupWindow.setOnDismissListener (::onMenuDismiss)
            popupWindow.showAsDropDown(anchor, 0, 20)

        }

    }



    private fun onMenuDismiss() { setBackAlpha(1f) }

    private fun onDeleteMenuDismiss() { setBackAlpha(1f) }

    /**
     * Window attributes must be reassigned for the alpha change to take effect; a lower alpha
     * together with FLAG_DIM_BEHIND darkens the screen behind the popup.
     */
    private fun setBackAlpha(alpha: Float) {
        val lp = ActivityUtils.getTopActivity().window.attributes
        lp.alpha = alpha
        ActivityUtils.getTopActivity().window.attributes = lp
        ActivityUtils.getTopActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun onDeleteClick(popupWindow: PopupWindow, v: View) {
        // Requires the bound item's m_id; the !! throws if it is null.
        deleteDynamic(bean?.m_id!!)
        popupWindow.dismiss()
    }

    private fun deleteDynamic(mId: String) {
        // runCatching sends every exception from the request or await to onFailure. The body is
        // parsed as Any, so only success versus failure matters.
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                RxHttp.postEncryptForm("RemoveMoments")
                    .add("moments_id", mId)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }
            result.onSuccess {
                sendTextMessage("删除成功!")
                // After deletion the top activity is finished, which closes the screen showing the
                // removed post.
                ActivityUtils.getTopActivity().finish()
            }
            result.onFailure { error ->
                sendTextMessage(getErrorMessage(error))

            }
        }
    }

    private fun onReportClick(popupWindow: PopupWindow, v: View) {
        bean?.uid?.let {   AppRouter.openReport(it)}
        popupWindow.dismiss()
    }
    private fun onBlackClick(popupWindow: PopupWindow, v: View) {
        // The current is_black value picks the direction: 0 adds to the blacklist, and anything
        // else removes.
        bean?.uid?.let { addBlack(it,bean?.is_black ?: 0) }
        popupWindow.dismiss()
    }



    private fun addBlack(uid: String, isBlack:Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                RxHttp.postEncryptForm( if (isBlack == 0) "AddBlackList"
                         else "RemoveBlackList"
                    ).add("dst_uid", uid)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }

            result.onSuccess {
                // After a successful call the local flag is flipped to match the server, so the
                // menu label stays correct without a reload.
                if (isBlack==0){
                    bean?.is_black = 1
                    sendTextMessage("拉黑成功")
                }else{
                    bean?.is_black=0
                    sendTextMessage("移除黑名单成功")
                }

            }
            result.onFailure { error ->
                sendTextMessage(getErrorMessage(error))
            }
        }
    }

    private fun followerUser(uid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // followed is true when is_fans is 0, which selects the follow endpoint; any other
            // value unfollows.
            val followed: Boolean = bean?.is_fans == 0
            val result = runCatching {
                RxHttp.postEncryptForm(
                         if (followed) "FollowedUser"
                        else "UnFollowedUser").add("toUid",uid)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }
            result.onSuccess {
                // Posted on both follow and unfollow, before the local state changes.
                EventBus.getDefault().post(FansUpdateEvent())
                // This reads is_fans again instead of using followed. The two agree unless a
                // different bean was bound while the request was in flight.
                if (bean?.is_fans==0) {
                    bean?.is_fans=1
                    // The coroutine runs on the IO dispatcher, so the icon change is sent to the
                    // UI thread.
                    ThreadUtils.runOnUiThread { showFocusedIcon(this@ControllerView) }
                    // ConcernEvent carries the uid and the new follow state, so listening screens
                    // can update the same user.
                    EventBus.getDefault().post(ConcernEvent(uid, true))
                    sendTextMessage("已关注")
                } else {
                    bean?.is_fans=0
                    ThreadUtils.runOnUiThread { showUnfocusedIcon(this@ControllerView) }
                    EventBus.getDefault().post(ConcernEvent(uid, false))
                    sendTextMessage("已取消关注")
                }

            }
            result.onFailure { error ->
                sendTextMessage(getErrorMessage(error))
            }
        }
    }


    /**
     * The view is passed explicitly because these helpers are called from runOnUiThread lambdas
     * inside the coroutine.
     */
    private fun showFocusedIcon(view: ControllerView) {
        view.ivFocus.setImageResource(R.mipmap.ic_focus)
    }
    private fun showUnfocusedIcon(view: ControllerView) {
        view.ivFocus.setImageResource(R.mipmap.ic_unfocus)
    }

    private fun sayHi() {
        // The gates apply only while AppState.enabled is true. They are checked in order:
        // verification, then userStatus 0, then userStatus 2. The first that fails shows its
        // dialog or message and stops, and any other userStatus passes.
        if (AppState.enabled) {
            if (!UserSession.isVerified) {
                DialogUtil.showIdStatusDialog()
                return
            }
            if (UserSession.userStatus == 0) {
                DialogUtil.showUnCertificationDialog()
                return
            }
            if (UserSession.userStatus == 2){
                sendTextMessage(context.getString(R.string.real_person_can_say_hi))
                return
            }
        }
        // 防止快速点击"打招呼"
        if (RequestHelper.isRapidClick) return
        // Requires the bound item's uid; the !! throws if it is null.
        sayChatToUser(bean?.uid!!)
    }


    /**
     * This is public, so callers that greet a uid directly skip the sayHi gates and the
     * rapid-click check; the request always reports its source as home_page.
     */
    fun sayChatToUser(uid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                RxHttp.postEncryptForm("SayChatToUser")
                    .add("toUid", uid).add("from", "home_page")
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }
            result.onSuccess {
                sendTextMessage("搭讪成功")
                // On success a chat with the user opens on the top activity, with an empty title.
                RongIMUtils.openChatWithTitle(ActivityUtils.getTopActivity(), uid, "")
            }
            result.onFailure { error ->
                when (getErrorCode(error)) {
                    "4013" -> {
                        // This branch needs the top activity to be a VideoDynamicDetailActivity,
                        // because it uses that activity's supportFragmentManager to host the
                        // recharge dialog.
                        val activity = ActivityUtils.getTopActivity() as VideoDynamicDetailActivity
                        val rechargeDialogFragment = RechargeDialogFragment(true)
                        rechargeDialogFragment.show(activity.supportFragmentManager, "")
                    }

                    "4068" -> {
                        //没有文字问候语
                        val message = ActivityUtils.getTopActivity().getString(R.string.no_text_greeting)
                        val cancel = ActivityUtils.getTopActivity().getString(R.string.text_cancel)
                        val confirm = ActivityUtils.getTopActivity().getString(R.string.go_setting)
                        // The confirm button opens the heartbeat route through AppRouter; the
                        // cancel callback adds no action.
                        DialogUtil.showTowCommonDialog(content = message, cancelText = cancel, confirmText = confirm,
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    AppRouter.openHeartBeat()
                                }

                                override fun cancel() {
                                }
                            })
                    }

                    "4069" -> {
                        //没有语音问候语
                        val message = ActivityUtils.getTopActivity().getString(R.string.no_voice_greeting)
                        val cancel = ActivityUtils.getTopActivity().getString(R.string.text_cancel)
                        val confirm = ActivityUtils.getTopActivity().getString(R.string.go_setting)
                        // This works the same as the text-greeting case above and differs only in
                        // the message resource.
                        DialogUtil.showTowCommonDialog(content = message, cancelText = cancel, confirmText = confirm,
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    AppRouter.openHeartBeat()
                                }

                                override fun cancel() {
                                }
                            })
                    }

                    else ->{ sendTextMessage(getErrorMessage(error)) }

                }

            }
        }
    }

    /**
     * isLikes is the count before the toggle; the new count is computed locally instead of being
     * read from the server. Example: unliking at 3 stores 2.
     */
    private fun likeMoment(love: Boolean, momentsId: String,isLikes:Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                RxHttp.postEncryptForm(if (love) "LikeMoments" else "UnLikeMoments")
                    .add("moments_id", momentsId)
                    .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                    .await()
            }
            result.onSuccess {
                // Both fields change only after the server accepts the toggle, so a failed request
                // leaves the bean and views as they were.
                bean?.isLike = if (love) { 1 }else{0}
                bean?.likes = if (love) { isLikes+1 }else{isLikes-1}
                // The liked and unliked colours here must match setDynamicDate, or a re-bind would
                // show a different colour.
                ThreadUtils.runOnUiThread {
                    imgLike.isSelected = bean?.isLike == 1
                    tvLikeCount.text=bean?.likes.toString()
                    if (bean?.isLike==1){
                        tvLikeCount.setTextColor(ColorUtils.getColor(R.color.color_FF6C97))
                    }else{
                        tvLikeCount.setTextColor(ColorUtils.getColor(R.color.color_white))
                    }

                }
                // Null fields go out as an empty id or 0, so listeners always get non-null values.
                EventBus.getDefault().post(DynamicStateOrLikeEvent(bean?.m_id?:"",bean?.States?:0,bean?.is_state?:0,bean?.isLike?:0,  bean?.likes?:0))

            }
            result.onFailure { error ->
                sendTextMessage(getErrorMessage(error))
            }
        }
    }

    /**
     * Stores the caller's object without copying, so later like, follow and blacklist changes show
     * up in the caller's list. It touches views directly, so call it on the main thread. pub_time
     * is in seconds and is scaled to milliseconds for TimeUtils, for example 60 becomes 60000.
     */
    fun setDynamicDate(dynamicData: DynamicListBean) {
        this.bean = dynamicData
        // 加载头像
        ImageLoader.loadImage(context, bean?.headUrl, ivHead)

        imgLike.isSelected=bean?.isLike==1
        tvLikeCount.text=bean?.likes.toString()
        if (bean?.isLike==1){
            tvLikeCount.setTextColor(ColorUtils.getColor(R.color.color_FF6C97))
        }else{
            tvLikeCount.setTextColor(ColorUtils.getColor(R.color.color_white))
        }
        // 设置其他属性
        tvNickname.text = bean?.name
        // Only sex == 2 gets the female background; every other value, null included, gets the
        // male one.
        llSex.setBackgroundResource(if (bean?.sex == 2) R.mipmap.ic_sex_female_bg else R.mipmap.ic_sex_male_bg)
        // A null age is shown as the text null, because Kotlin's toString on a null gives that
        // string.
        tvAge.text = bean?.age.toString()

        // VIP状态
        if (bean?.superVipState == 1|| bean?.vipState == 1) {
            // Shown when either VIP flag is 1; the selected state tells super VIP apart from
            // ordinary VIP.
            imgVip.visibility = VISIBLE
            imgVip.isSelected = bean?.superVipState == 1
            tvNickname.setTextColor(ColorUtils.getColor(R.color.color_FC5173))
        } else {
            imgVip.visibility = GONE
            tvNickname.setTextColor(ColorUtils.getColor(R.color.white))
        }

        // 真人认证标识
        imgRealMan.visibility = if (bean?.humanStatus == 1) VISIBLE else GONE

        // 城市信息
        if (ObjectUtils.isNotEmpty(bean?.city)) {
            // ObjectUtils.isNotEmpty treats null and empty strings alike, so both hide the place
            // label.
            tvPlace.visibility = VISIBLE
            tvPlace.text = bean?.city
        } else {
            tvPlace.visibility = GONE
        }

        // 其他UI元素
        time.text = TimeUtils.getFriendlyTimeSpanByNow((bean?.pub_time ?: 0L) * 1000)
        tvContent.text = bean?.text
        // Offline uses INVISIBLE instead of GONE, so the layout keeps the indicator's space.
        userOnline.visibility = if(bean?.online == 1) VISIBLE else View.INVISIBLE
        // is_fans 0 gives the unfocus icon and any other value the focus icon, matching the toggle
        // rule in followerUser.
        ivFocus.setImageResource(
             if (bean?.is_fans==0) { R.mipmap.ic_unfocus }else{R.mipmap.ic_focus}
            )
    }

}
