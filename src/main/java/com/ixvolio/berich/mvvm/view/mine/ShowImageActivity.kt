/*
 * Shows a full-screen, swipeable gallery of image URLs that starts at a routed index and keeps a
 * "current/total" counter. When it is opened for another user's uid, it also loads that user's
 * profile and offers follow, block, report and greeting actions. homePageData is the shared state:
 * getUserInfo fills it, and followerUser, addBlack and showMoreDialog read its is_fans and
 * is_black flags to pick the request, then flip those flags on success.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.RequestHelper
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.config.PreviewFlags
import app.common.HttpParamFactory
import rxhttp.toAwait
import app.ui.ImageLoader
import app.ui.dialog.RechargeDialogFragment
import app.user.UserSession

import cn.bingoogolapple.bgabanner.BGABanner

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityShowImageBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.FansUpdateEvent
import com.ixvolio.berich.mvvm.model.HomePageData
import com.ixvolio.berich.mvvm.model.event.ConcernEvent
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
@Route(path = "/mine/ShowImageActivity")
class ShowImageActivity : BaseBindingActivity<ActivityShowImageBinding>() {
    /**
     * Images to show; when empty, initView returns before setting up the counter, banner or any
     * click listener.
     */
    @JvmField
    @Autowired(name = "picUrls")
    var picUrls: ArrayList<String> = arrayListOf()

    /**
     * Zero-based index of the first image shown; the counter displays it plus one.
     */
    @JvmField
    @Autowired(name = "position")
    var position = 0

    /**
     * Profile owner; when null, empty or equal to the signed-in user, the greeting and more
     * buttons are not made visible and no profile is loaded.
     */
    @JvmField
    @Autowired(name = "uid")
    var userId: String? = null

    /**
     * Null until getUserInfo succeeds; its is_fans and is_black flags are flipped locally after
     * follow and block requests.
     */
    var homePageData: HomePageData? = null

    /**
     * isBlack 0 sends AddBlackList; any other value, null included, sends RemoveBlackList.
     */
    fun addBlack(uid: String, isBlack: Int?) {
        lifecycleScope.launch {
            HttpParamFactory.create(if (isBlack == 0) "AddBlackList" else "RemoveBlackList")
                .add("dst_uid", uid)
                .toAwait<Any>(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
                .runCatching { await() }
                .onSuccess {
                    // Branches on the argument rather than the current flag, so the stored
                    // is_black becomes the opposite of the state the request started from, e.g. 0
                    // → block → 1.
                    if (isBlack == 0) {
                        homePageData?.is_black = 1
                        sendTextMessage("拉黑成功")
                    } else {
                        homePageData?.is_black = 0
                        sendTextMessage("移除黑名单成功")
                    }
                }
                .onFailure { sendTextMessage(getErrorMessage(it)) }
        }
    }

    /**
     * Builds the block/report menu from the current block flag; userId must be non-null, which the
     * ivMore listener checks before calling.
     */
    fun showMoreDialog() {
        val dialog =
            DialogManager.getInstance().createStandardDialog(this, R.layout.item_conver_more, 80)
        val tvInfo: TextView = dialog.findViewById(R.id.tv_info)
        val tvReport: TextView = dialog.findViewById(R.id.tv_report)
        if (homePageData?.is_black == 1) {
            tvInfo.text = "移除黑名单"
        } else {
            tvInfo.text = "拉黑"
        }
        tvReport.text = "举报"
        tvInfo.setOnClickListener {
            // A profile that has not loaded counts as not blocked, so the tap requests blocking.
            addBlack(userId!!, homePageData?.is_black ?: 0)
            dialog.dismiss()
        }
        tvReport.setOnClickListener {
            dialog.dismiss()
            AppRouter.openReport(userId!!)
        }
        dialog.findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Chooses follow when is_fans is 0; otherwise, including when no profile has loaded (null == 0
     * is false), it unfollows.
     */
    fun followerUser() {
        lifecycleScope.launch {
            HttpParamFactory.create(if (homePageData?.is_fans == 0) "FollowedUser" else "UnFollowedUser")
                .add("toUid", userId)
                .toAwait<Any>(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
                .runCatching { await() }
                .onSuccess {
                    EventBus.getDefault().post(FansUpdateEvent())
                    // is_fans still holds the value that chose the request, so this branch matches
                    // the action sent; it then flips the flag, swaps the icon and posts a
                    // ConcernEvent with the new state.
                    if (homePageData?.is_fans == 0) {
                        homePageData?.is_fans = 1
                        binding.ivFocus.setImageResource(R.mipmap.ic_focus)
                        EventBus.getDefault().post(ConcernEvent(userId!!, true))
                        sendTextMessage("已关注")
                    } else {
                        homePageData?.is_fans = 0
                        binding.ivFocus.setImageResource(R.mipmap.ic_unfocus)
                        EventBus.getDefault().post(ConcernEvent(userId!!, false))
                        sendTextMessage("已取消关注")
                    }
                }
                .onFailure { sendTextMessage(getErrorMessage(it)) }
        }
    }

    /**
     * 打招呼
     */
    fun sayChatToUser(toUserId: String) {
        // Sends the greeting with from set to home_page and, on success, opens a chat with an
        // empty title.
        lifecycleScope.launch {
            HttpParamFactory.create("SayChatToUser")
                .add("toUid", toUserId)
                .add("from", "home_page")
                .toAwait<Any>(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
                .runCatching { await() }
                .onSuccess {
                    sendTextMessage("搭讪成功")
                    RongIMUtils.openChatWithTitle(this@ShowImageActivity, toUserId, "")
                }
                .onFailure {
                    // Code 4013 opens a recharge dialog; 4068 and 4069 show a confirm dialog whose
                    // confirm calls AppRouter.openHeartBeat, differing only in the message; other
                    // failures show the server message.
                    if (getErrorCode(it) == "4013") {
                        RechargeDialogFragment(true).show(supportFragmentManager, "")
                    } else if (getErrorCode(it) == "4068"){
                        DialogUtil.showTowCommonDialog(
                            content = getString(R.string.no_text_greeting),
                            cancelText = getString(R.string.text_cancel),
                            confirmText = getString(R.string.go_setting),
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    AppRouter.openHeartBeat()
                                }

                                override fun cancel() {}
                            })
                    } else if (getErrorCode(it) == "4069"){
                        DialogUtil.showTowCommonDialog(
                            content = getString(R.string.no_voice_greeting),
                            cancelText = getString(R.string.text_cancel),
                            confirmText = getString(R.string.go_setting),
                            listener = object : ConfirmCallback {
                                override fun sure() {
                                    AppRouter.openHeartBeat()
                                }

                                override fun cancel() {}
                            })
                    } else sendTextMessage(getErrorMessage(it))
                }
        }

    }

    /**
     * Loads the profile for userId; on success it stores homePageData, shows the info row and head
     * image and sets the focus icon from is_fans (0 → unfocus). Failures are ignored, leaving
     * homePageData null.
     */
    fun getUserInfo() {
        lifecycleScope.launch {
            HttpParamFactory.create("GetHomePage")
                .add("toUid", userId)
                .toAwait<HomePageData>(BaseRxHttp.wrapResponseParser(typeOf<HomePageData>().javaType))
                .runCatching { await() }
                .onSuccess {
                    homePageData = it
                    homePageData?.let {
                        binding.rlUserInfo.visibility = View.VISIBLE
                        ImageLoader.displayCircleImage(this@ShowImageActivity, it.headUrl, binding.ivHead)
                        binding.ivFocus.setImageResource(
                            if (it.is_fans == 0) R.mipmap.ic_unfocus
                            else R.mipmap.ic_focus)
                    }
                }
                .onFailure { }
        }
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)

        if (picUrls.size == 0)
            return
        binding.tvPosition.apply {
            // For example, position 0 with three URLs shows "1/3".
            text = "${position + 1}/${picUrls.size}"
        }

        // isNotEmpty rejects both null and empty strings, so the greeting and more buttons and the
        // profile request only apply to another user's uid.
        if (ObjectUtils.isNotEmpty(userId) && UserSession.userId != userId) {
            binding.constraintLayoutDashan.visibility = View.VISIBLE
            binding.ivMore.visibility = View.VISIBLE
            getUserInfo()
        }

        // A single image does not auto-play.
        binding.banner.setAutoPlayAble(picUrls.size > 1)
        binding.banner.setData(picUrls, null)
        // Loads picUrls[position] instead of model; both come from the same list passed to
        // setData.
        binding.banner.setAdapter(BGABanner.Adapter<ImageView, String> { _, itemView, model, position ->
            if (model != null) {
                itemView.apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    Glide.with(this@ShowImageActivity).load(picUrls[position]).into(itemView)
                }
            }
        })
        binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the counter in step with swipes and auto-play, e.g. page index 2 of 3 shows
            // "3/3".
            override fun onPageSelected(position: Int) {
                binding.tvPosition.text = "${position + 1}/${picUrls.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.banner.setAutoPlayInterval(5000)
        binding.banner.setCurrentItem(position)
        binding.banner.onPageSelected(position)
        binding.banner.setIndicatorTopBottomMarginDp(163)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivMore.setOnClickListener {
            // The menu dereferences userId, so it opens only when userId is set.
            userId?.let { showMoreDialog() }
        }
        binding.constraintLayoutDashan.setOnClickListener {
            // The identity checks run only when AppState.enabled, in order: not verified,
            // userStatus 0, then userStatus 2; the first that matches shows its prompt and stops
            // the click.
            if (AppState.enabled) {
                if (!UserSession.isVerified) { //未实名，提示实名认证
                    DialogUtil.showIdStatusDialog()
                    return@setOnClickListener
                }
                if (UserSession.userStatus == 0) { //未真人认证
                    DialogUtil.showUnCertificationDialog()
                    return@setOnClickListener
                }
                if (UserSession.userStatus == 2) {
                    sendTextMessage(getString(R.string.real_person_can_say_hi))
                    return@setOnClickListener
                }
            }
            // The rapid-click guard comes after the checks, so repeated taps can still raise their
            // prompts.
            if (RequestHelper.isRapidClick)
                return@setOnClickListener
            // The button is made visible only when userId is non-empty.
            sayChatToUser(userId!!)
        }

        binding.ivHead.setOnClickListener {
            userId?.let {
                AppRouter.openPersonCenter(it)
            }
        }
        // Works even before the profile loads, in which case followerUser sends an unfollow.
        binding.ivFocus.setOnClickListener { followerUser() }
    }

    override fun getLayout(): Int {
        return R.layout.activity_show_image
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Makes the status bar transparent once the window is attached.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        // Turns off flashEnabled for this screen after the base configuration is applied.
        activityConfig.flashEnabled = false
    }
}
