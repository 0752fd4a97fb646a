/*
 * Shows a shared space for two paired users: both avatars, three tabbed pages (tasks, album,
 * sign-in) and an unbind action. Route injection fills uid, level and the avatar URLs, which
 * initView and the pager's pages read, so they must be set before initView runs. Tab taps and page
 * swipes both go through selectTab, so the tab text and highlight image follow the visible page.
 * The unbind button first fetches space data and shows the days together and the check-in count in
 * a dialog. Unbinding from that dialog sends a request, rewrites the partner's cached chat
 * profile, posts refresh events and closes the screen.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.libbase.widget.RoundedImageView
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityLoverZoneBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.LoverSpaceData
import com.ixvolio.berich.mvvm.model.event.MessageListRefresh
import com.ixvolio.berich.mvvm.model.event.VideoEvent

import app.base.ui.BaseBindingActivity
import app.config.PreviewFlags
import app.ui.ImageLoader
import app.common.IntimacyLabels
import app.common.PrefKeys
import app.common.getErrorMessage
import app.common.sendTextMessage

import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager

import org.greenrobot.eventbus.EventBus
import app.common.RequestBuilder
import app.common.HttpParamFactory

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/message/LoverZoneActivity")
class LoverZoneActivity : BaseBindingActivity<ActivityLoverZoneBinding>() {
    @JvmField
    @Autowired(name = "uid")
    var uid: String = ""

    @JvmField
    @Autowired(name = "mineHeadUrl")
    var mineHeadUrl: String = ""

    @JvmField
    @Autowired(name = "otherHeadUrl")
    var otherHeadUrl: String = ""

    @JvmField
    @Autowired(name = "level")
    var level: Int = 0

    override fun getLayout(): Int {
        return R.layout.activity_lover_zone
    }

    override fun initView() {
        // Pushes the top image down by the status-bar height, because onAttachedToWindow makes the
        // status bar transparent and the content would otherwise sit under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivTop)
        ImageLoader.loadAvatarInto(this@LoverZoneActivity, mineHeadUrl, binding.leftHead)
        ImageLoader.loadAvatarInto(this@LoverZoneActivity, otherHeadUrl, binding.rightHead)
        binding.tab3.setOnClickListener(this)
        binding.tab2.setOnClickListener(this)
        binding.tab1.setOnClickListener(this)
        binding.ivUnbind.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        initViewPager()
    }

    /**
     * Colors the chosen tab purple and the other two white, and swaps in the matching highlight
     * image; a position outside 0–2 whitens all three tabs and clears the background with resource
     * 0.
     */
    private fun selectTab(pos: Int) {
        binding.tab1.setTextColor(getTabColor(pos == 0))
        binding.tab2.setTextColor(getTabColor(pos == 1))
        binding.tab3.setTextColor(getTabColor(pos == 2))
        binding.ivTab.setBackgroundResource(
            when (pos) {
                0 -> R.mipmap.bg_love_zone_tab1
                1 -> R.mipmap.bg_love_zone_tab2
                2 -> R.mipmap.bg_love_zone_tab3
                else -> 0
            }
        )
    }

    private fun getTabColor(select: Boolean): Int {
        return if (select) ColorUtils.getColor(R.color.color_8849EF) else {
            ColorUtils.getColor(R.color.white)
        }
    }

    private fun initViewPager() {
        // Behavior 0 is the legacy FragmentPagerAdapter mode; getItem is called only when the
        // fragment manager has no fragment for that position yet, so each page is built once with
        // the uid (and level for the sign-in page) current at that moment.
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            0
        ) {
            override fun getCount(): Int {
                return 3
            }

            override fun getItem(position: Int): Fragment {
                // Any position other than 0 or 1 yields the sign-in page.
                return when (position) {
                    0 -> LoverTaskFragment.newInstance(uid, binding.viewPager)
                    1 -> AlbumFragment.newInstance(uid, binding.viewPager)
                    else -> LoverSignFragment.newInstance(uid, level, binding.viewPager)
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return ""
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab row in step when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // With three pages and a limit of 3, every page stays attached once created, so switching
        // tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = 0
        selectTab(0)
        binding.viewPager.updatePageHeight(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent))
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tab taps set the tab colors directly because assigning currentItem to the page
            // already shown does not fire onPageSelected.
            R.id.tab1 -> {
                selectTab(0)
                binding.viewPager.currentItem = 0
                binding.viewPager.updatePageHeight(0)
            }

            R.id.tab2 -> {
                selectTab(1)
                binding.viewPager.currentItem = 1
                binding.viewPager.updatePageHeight(1)
            }

            R.id.tab3 -> {
                selectTab(2)
                binding.viewPager.currentItem = 2
                binding.viewPager.updatePageHeight(2)
            }

            R.id.iv_unbind -> {
                getSignDays()
            }

            R.id.iv_back -> {
                finish()
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getSignDays() {
        lifecycleScope.launch {
            runCatching {
                RequestBuilder.create(
                    HttpParamFactory.get("GetLoverSpaceData").add("to_uid", uid),
                    BaseRxHttp.wrapResponseParser<LoverSpaceData>(typeOf<LoverSpaceData>().javaType)
                ).await()
            }.onSuccess {
                // A lover_time of zero or less shows no dialog, so the tap has no visible effect.
                if (it.lover_time > 0) {
                    // lover_time is in seconds, hence the ×1000; the span is now minus the start
                    // time in whole days, truncated.
                    val lastTimestamp = TimeUtils.getTimeSpan(
                        TimeUtils.getNowMills(),
                        it.lover_time * 1000,
                        TimeConstants.DAY
                    )
                    // Adding 1 counts the starting day itself: a start 36 hours ago gives a span
                    // of 1 and shows 2 days.
                    showUnbindDialog(lastTimestamp + 1, it.clock_in_days)
                }
            }.onFailure {
                // Network or parse failures show the error text through sendTextMessage, and no
                // dialog appears.
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Builds a centered dialog from its layout, loads both avatars into it, and fills two labels
     * whose grey prefix is followed by the day count in pink.
     */
    private fun showUnbindDialog(days: Long, signDays: Int) {
        val unbindDialog =
            DialogManager.getInstance().create(this, R.layout.dialog_unbind_lover, Gravity.CENTER)
        val cancel = unbindDialog.findViewById<TextView>(R.id.tv_cancel)
        val confirm = unbindDialog.findViewById<TextView>(R.id.tv_confirm)
        val tv1 = unbindDialog.findViewById<TextView>(R.id.tv1)
        val tv2 = unbindDialog.findViewById<TextView>(R.id.tv2)
        val left = unbindDialog.findViewById<RoundedImageView>(R.id.left_head)
        val right = unbindDialog.findViewById<RoundedImageView>(R.id.right_head)
        ImageLoader.loadAvatar(this, mineHeadUrl, left)
        ImageLoader.loadAvatar(this, otherHeadUrl, right)
        SpanUtils.with(tv1).append("你们在一起: ").setForegroundColor(ColorUtils.getColor(R.color.color_666666))
            .append(days.toString() + "天").setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97)).create()
        SpanUtils.with(tv2).append("连续打卡: ").setForegroundColor(ColorUtils.getColor(R.color.color_666666))
            .append(signDays.toString() + "天").setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
            .create()
        confirm.setOnClickListener {
            unbindDialog.dismiss()
        }
        cancel.setOnClickListener {
            unbindLover()
            unbindDialog.dismiss()
        }
        unbindDialog.show()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun unbindLover() {
        lifecycleScope.launch {
            runCatching {
                RequestBuilder.create(
                    HttpParamFactory.get("CloseClearLoverSpaceData").add("to_uid", uid),
                    BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
                ).await()
            }.onSuccess {
                //更新融云用户资料
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(uid)
                val extra = userInfo.extra
                val map: HashMap<String, Any> = HashMap()
                // Only favors, the two VIP flags and the new loverSpace and titleImage values go
                // into the rebuilt extra; any other keys in the old JSON are dropped.
                val favors: String = JsonUtils.getString(extra, PrefKeys.favors, "0")
                val isVip: Boolean = JsonUtils.getBoolean(extra, PrefKeys.isVip, false)
                val isSuperVip: Boolean = JsonUtils.getBoolean(extra, PrefKeys.isSuperVip, false)
                map[PrefKeys.favors] = favors
                map[PrefKeys.loverSpace] = 0
                map[PrefKeys.isVip] = isVip
                map[PrefKeys.isSuperVip] = isSuperVip
                // A favors string that is not an integer maps to label level 0.
                map[PrefKeys.titleImage] = IntimacyLabels.getLabel(favors.toIntOrNull() ?: 0)
                val extraInfo = GsonUtils.toJson(map)
                userInfo.extra = extraInfo
                // Pushes the edited profile into the RongIM cache so chat views show the partner
                // with loverSpace set to 0.
                RongIM.getInstance().refreshUserInfoCache(userInfo)
                // Both events are posted before finish(), so subscribers can refresh while this
                // screen closes.
                EventBus.getDefault().post(MessageListRefresh())
                EventBus.getDefault().post(VideoEvent(100))
                sendTextMessage("您已成功解除密友关系！")
                finish()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    /**
     * Turns flashEnabled off in the preview flags after the base class has applied its own
     * settings.
     */
    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = false
    }
}
