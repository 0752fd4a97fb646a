/*
 * Drives the home screen: a tab pager that starts with one chat page and can gain a video page, a
 * say-hi button with a per-second cooldown, and voice and video match buttons. Taps and view-model
 * events pass through checks on AppState.enabled, UserSession.isVerified and the stored
 * human-status integer, then either show a dialog or message or open a match screen. The fragment
 * shares mutable state with HomeViewModel: this code decrements nextSecond on each countdown tick,
 * and freeChatList feeds the say-hi dialog. Matching first fetches the speed-match config, stores
 * it in ActionHandler.matchConfig, and then either navigates or shows the rules dialog.
 */
package com.ixvolio.berich.mvvm.view.home

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentHomeBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.AccostedData
import com.ixvolio.berich.mvvm.model.FreeChatData
import com.ixvolio.berich.mvvm.model.MatchConfigData
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.mvvm.viewmodel.HomeViewModel
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RxTimer
import app.common.ActionHandler
import app.common.AppRouter
import app.common.AppState
import app.common.sendTextMessage
import com.blankj.utilcode.util.TimeUtils
import app.common.UserInfoStore
import app.adapter.ListItem
import app.common.HttpParamFactory
import io.rong.callkit.RongCallKit
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.user.UserSession
import java.util.ArrayList
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The view binding comes from BaseBindingFragment, built from the layout that getLayoutId returns;
 * initView does all wiring once.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    /**
     * One RxTimer is reused for both the cooldown countdown and the delayed dialog. Each start is
     * preceded by dispose so only one tick loop runs, and onDestroy disposes it.
     */
    private var timer: RxTimer? = null
    /**
     * Kept as a field so addVideoTab can call notifyDataSetChanged after pageTitles grows.
     */
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Shown in tvWomanDayInvManMaxCnt. setInvitationCount replaces it, and decreaseInvitationCount
     * lowers it but never below zero.
     */
    private var invitationCount: Int = 0

    /**
     * Drives the pager's page count. initView adds the first title, and addVideoTab adds a second
     * one at most once.
     */
    private val pageTitles: MutableList<String> = ArrayList()
    private val viewModel: HomeViewModel by viewModel()

    override fun initView() {

        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivVoice)
        // 初始化计时器
        timer = RxTimer()
        // 初始化viewPager的titles
        pageTitles.add(getString(R.string.text_chat))
        // 0 即 BEHAVIOR_SET_USER_VISIBLE_HINT
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager, 0) {
            // Position 0 gets HomeChatFragment and any other position gets HomeVideoFragment. Both
            // receive this fragment's viewModel instance, so they share its state with the home
            // screen.
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    HomeChatFragment.create(viewModel)
                } else {
                    HomeVideoFragment.newInstance(viewModel)
                }
            }

            override fun getCount(): Int {
                // The count follows pageTitles, so the video page exists only after addVideoTab
                // has added its title.
                return pageTitles.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageTitles[position]
            }
        }
        mBinding.viewpager.adapter = pagerAdapter
        // A limit of 2 keeps both pages alive while switching tabs, so neither page is destroyed
        // and rebuilt on each swipe.
        mBinding.viewpager.offscreenPageLimit = 2
        mBinding.viewpager.currentItem = 0
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Passes true for every page except the first. updateInvitationView also requires that
            // two tabs exist and that item 1 is current.
            override fun onPageSelected(position: Int) {
                // 只在第二页显示剩余邀请次数
                updateInvitationView(position != 0)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // 绑定TabLayout和ViewPager
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)
        // 主动搭讪
        viewModel.recommendEnd.observe(this, Observer {
            // Only a true emission refreshes the button; false is ignored. The observer is tied to
            // this fragment's lifecycle.
            if (it) {
                // 更新UI
                updateHiButton()
            }
        })
        // All four buttons route to this fragment's onClick override.
        mBinding.ivSearch.setOnClickListener(this)
        mBinding.ivVoice.setOnClickListener(this)
        mBinding.ivVideo.setOnClickListener(this)
        mBinding.ivHi.setOnClickListener(this)

        // 加载可搭讪用户列表
        viewModel.getFreeChatData()

        // Asks the view model for home data only when AppState.enabled is set.
        refreshHomeData()

        viewModel.initOftenWordList()

        viewModel.initSpeedMatchConfig()
    }

    /**
     * 根据搭讪倒计时刷新搭讪按钮
     */
    fun updateHiButton() {

        // The extra 10dp padding is applied only when AppState.enabled is set; otherwise the
        // padding already on the view stays.
        if (AppState.enabled) {
            val padding = com.blankj.utilcode.util.SizeUtils.dp2px(10f)
            mBinding.ivHi.setPadding(padding, padding, padding, padding)
        }
        // Three cases. -1 hides the button and stops the timer. A positive value runs a disabled
        // countdown. 0 shows the enabled button and opens the dialog on the first foreground tick.
        val nextSecond = viewModel.nextSecond
        if (nextSecond != -1) {
            if (nextSecond != 0) {
                mBinding.ivHi.visibility = View.VISIBLE
                // 倒计时期间按钮不可点击
                mBinding.ivHi.isEnabled = false
                mBinding.ivHi.setImageResource(R.mipmap.ic_hi_accost_enabled)
                mBinding.tvCdTime.visibility = View.VISIBLE
                // The seconds are turned into milliseconds for the mm:ss format, e.g. nextSecond
                // 75 gives 75000 ms, shown as "01:15".
                mBinding.tvCdTime.text = TimeUtils.millis2String(viewModel.nextSecond * 1000L, "mm:ss")
                // Disposing first stops an earlier loop from also decrementing nextSecond, which
                // would make the countdown run twice as fast.
                timer?.dispose()
                timer?.startTimer(1000L, object : RxTimer.TickListener {
                    override fun onTick(number: Long) {
                        try {
                            // Ticks that arrive while the app is in the background do nothing, so
                            // nextSecond is not decremented and the countdown pauses until the app
                            // returns.
                            if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {

                                // Once nextSecond reaches 0, the timer stops, the button is
                                // enabled again and the cooldown label hides. The say-hi dialog
                                // opens only if freeChatList has entries.
                                if (viewModel.nextSecond == 0) {
                                    timer?.dispose()
                                    mBinding.ivHi.setImageResource(R.mipmap.ic_hi_accost)
                                    mBinding.ivHi.isEnabled = true
                                    mBinding.tvCdTime.visibility = View.GONE
                                    if (viewModel.freeChatList.size != 0) {
                                        showAccostedDialog(viewModel.freeChatList)
                                    }
                                    return
                                }
                                // Shows the current value and then stores one less. For example,
                                // with 2 a tick shows 00:02 and stores 1, the next shows 00:01 and
                                // stores 0, and the tick after that takes the zero branch above.
                                val second = viewModel.nextSecond
                                viewModel.nextSecond = second - 1
                                mBinding.tvCdTime.setText(
                                    TimeUtils.millis2String(second * 1000L,
                                        "mm:ss"
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown inside this tick's UI work are caught and logged
                            // here rather than passed out of onTick.
                            LogUtils.e("异常：" + e.message)
                        }
                    }
                })
            } else {
                // 倒计时已结束，恢复可点击的搭讪按钮
                timer?.dispose()
                mBinding.ivHi.visibility = View.VISIBLE
                mBinding.ivHi.setImageResource(R.mipmap.ic_hi_accost)
                mBinding.ivHi.isEnabled = true
                mBinding.tvCdTime.visibility = View.GONE
                // The first tick that finds the app in the foreground disposes the timer, so the
                // dialog opens at most once per call. Background ticks keep waiting.
                timer?.startTimer(1666L, object : RxTimer.TickListener {
                    override fun onTick(number: Long) {
                        if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                            timer?.dispose()
                            if (viewModel.freeChatList.size != 0) {
                                showAccostedDialog(viewModel.freeChatList)
                            }
                        }

                    }
                })
            }
        } else {
            // At -1 no countdown applies, so the timer stops and the button is removed from the
            // layout.
            timer?.dispose()
            mBinding.ivHi.visibility = View.GONE
        }
    }

    fun addVideoTab() {
        // The size check makes repeated calls add nothing. notifyDataSetChanged then lets the
        // pager and its linked TabLayout build the video page and its tab.
        if (pageTitles.size == 1) {
            pageTitles.add(getString(R.string.text_video))
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 更新剩余邀请次数的显示
     */
    fun updateInvitationView(visibleCondition: Boolean) {
        // Visibility needs all four conditions: the caller's flag, two tabs, AppState.enabled, and
        // the second page being current. The text below is refreshed even when the label stays
        // hidden.
        mBinding.tvWomanDayInvManMaxCnt.visibility = if (visibleCondition && pageTitles.size == 2
            && AppState.enabled && mBinding.viewpager.currentItem == 1) View.VISIBLE else View.GONE
        mBinding.tvWomanDayInvManMaxCnt.text = getString(R.string.remaining_invitations, invitationCount)
    }


    fun getPageTitlesList(): List<String> {
        // Returns the fragment's own list, typed as read-only, so later changes made by
        // addVideoTab show through it.
        return pageTitles
    }

    /**
     * 刷新首页数据
     */
    fun refreshHomeData() {
        if (AppState.enabled) {
           viewModel.refreshHomeData()
        }
    }

    /**
     * 按钮点击事件
     */
    override fun onClick(v: View) {
        // The base class's onClick runs first; the id dispatch below then handles this screen's
        // four buttons.
        super.onClick(v)
        when (v.id) {
            R.id.iv_voice -> {
                val mainActivity = activity as MainActivity
                val isMatchingNow = mainActivity.isMatchingNow
                val matchType = mainActivity.matchType
                // Voice is blocked only while a match of type 2 is running. A running match of
                // type 1 falls through to startMatch(1).
                if (isMatchingNow && matchType == 2) {
                    // 正在进行视频匹配
                    sendTextMessage(getString(R.string.matching_cannot_option))
                } else {
                    startMatch(1)
                }
            }

            R.id.iv_video -> {
                val mainActivity = activity as MainActivity
                val isMatchingNow = mainActivity.isMatchingNow
                val matchType = mainActivity.matchType
                // Mirrors the voice case: video is blocked only while a match of type 1 is
                // running.
                if (isMatchingNow && matchType == 1) {
                    // 正在进行语音匹配
                    sendTextMessage(getString(R.string.matching_cannot_option))
                } else {
                    startMatch(2)
                }
            }

            R.id.iv_search -> {
                AppRouter.openSearch()
            }

            R.id.iv_hi -> {
                // 主动搭讪
                if (AppState.enabled) {
                    // The checks run only when AppState.enabled is set. An unverified user gets
                    // the ID dialog. Human status 1 continues, 2 shows a message, and any other
                    // value, including the default 0, shows the certification dialog.
                    if (!UserSession.isVerified) {
                        DialogUtil.showIdStatusDialog()
                        return
                    } else {
                        var isFreeMan =
                            SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)
                        if (isFreeMan != 1) {
                            if (isFreeMan == 2) {
                                sendTextMessage(getString(R.string.real_person_can_say_hi_with_one_key))
                            } else {
                                DialogUtil.showUnCertificationDialog()
                            }
                            return
                        }
                    }
                }

                // With an empty list, a new fetch starts only if hasFreeChat is true. It is
                // cleared before the request, so further taps send nothing unless it becomes true
                // again.
                if (viewModel.freeChatList.size == 0) {
                    if (viewModel.hasFreeChat) {
                        // 接口需要刷新
                        viewModel.hasFreeChat = false
                        viewModel.getFreeChatData()
                    }

                } else {
                    // 直接弹窗
                    showAccostedDialog(viewModel.freeChatList)
                }
            }

            else -> {

            }
        }
    }

    fun startMatch(matchType: Int) {
        // With AppState.enabled off, matching skips every check and navigates at once. With it on,
        // unverified users stop at the ID dialog and status 2 gets a message.
        if (AppState.enabled) {
            val verifyStatus = UserSession.isVerified
            if (!verifyStatus) {
                DialogUtil.showIdStatusDialog()
                return
            } else {
                var isFreeMan = SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)

                if (isFreeMan == 2) {
                    sendTextMessage(getString(R.string.real_person_can_match))
                } else {
                    // Every status other than 2, including 0, goes on to the config request. The
                    // status is passed along so dispatchMatchResult and the rules dialog can use
                    // it.
                    fetchSpeedMatchConfig(matchType, isFreeMan)
                }
            }
        } else {
            navigateToMatch(matchType)
        }
    }


    @OptIn(ExperimentalStdlibApi::class)
    fun fetchSpeedMatchConfig(matchType: Int, isFreeMan: Int) {
        // lifecycleScope ties the request to this fragment and cancels it when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // runCatching catches errors from both the request and await. On failure the tap has
            // no visible effect.
            runCatching {
                RequestBuilder.toAwait<MatchConfigData>(
                    HttpParamFactory.newRequest(
                        "GetSpeedMatchConfig"
                    ),
                    BaseRxHttp.wrapResponseParser(typeOf<MatchConfigData>().javaType)
                ).await()
            }.onSuccess { data ->
                ActionHandler.matchConfig = data as MatchConfigData
                // Runs only after matchConfig has been replaced, so dispatchMatchResult reads the
                // config just fetched.
                dispatchMatchResult(matchType, isFreeMan)
            }.onFailure { // 请求失败时不做处理
            }
        }
    }

    private fun dispatchMatchResult(matchType: Int, isFreeMan: Int){
        // True only when chat_cnt is above 120. For example, 121 gives true and exactly 120 gives
        // false.
        var payOrView =
            ActionHandler.matchConfig.chat_cnt > 120
        // Navigation needs both conditions. Otherwise the rules dialog shows which of the two are
        // met.
        if (isFreeMan == 1 && payOrView) {
            navigateToMatch(matchType)
        } else {
            showFemalePairRulesDialog(isFreeMan, payOrView)
        }
    }

    /**
     * 匹配女生弹窗的规则
     */
    fun showFemalePairRulesDialog(isFreeMan: Int, payOrView: Boolean){
        // The dialog is built on the topmost activity from ActivityUtils, which need not be this
        // fragment's host.
        val dialog =
            DialogManager.getInstance().createDialog(
                ActivityUtils.getTopActivity(),
                R.layout.dialog_female_pair_rules,
                Gravity.CENTER
            )
        dialog.findViewById<View>(R.id.iv_close)
            .setOnClickListener { dialog.dismiss() }
        // The first rule row and the connecting line are highlighted only when the human status is
        // 1.
        dialog.findViewById<ImageView>(R.id.iv_rule1).isSelected = isFreeMan == 1
        dialog.findViewById<TextView>(R.id.tv_rule1).setTextColor(
            if (isFreeMan == 1) ColorUtils.getColor(R.color.color_FF6C97) else ColorUtils.getColor(
                R.color.color_6D6D6D
            )
        )
        dialog.findViewById<View>(R.id.vline)
            .setBackgroundColor(
                if (isFreeMan == 1) ColorUtils.getColor(R.color.color_FF6C97) else ColorUtils.getColor(
                    R.color.color_E1E1E1
                )
            )
        // 聊天次数超过120次
        dialog.findViewById<ImageView>(R.id.iv_rule2).isSelected = payOrView
        dialog.findViewById<TextView>(R.id.tv_rule2).setTextColor(
            if (payOrView) ColorUtils.getColor(R.color.color_FF6C97) else ColorUtils.getColor(
                R.color.color_6D6D6D
            )
        )
        val sure = dialog.findViewById<TextView>(R.id.tv_sure)
        // With status 1 the button only closes the dialog. Otherwise it opens real-person
        // certification first and then closes the dialog.
        sure.text = if (isFreeMan == 1) getString(R.string.go_chat) else getString(R.string.go_authenticate)
        sure.setOnClickListener(View.OnClickListener {
            if (isFreeMan == 1) {
                dialog.dismiss()
            } else {
                AppRouter.openRealCertification()
                dialog.dismiss()
            }
        })
        // The dialog can also be closed by back press or by a tap outside it, as well as by the
        // close icon.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * 剩余邀请次数减一
     */
    fun decreaseInvitationCount() {
        // At zero the call changes nothing, so the count never goes negative.
        if (invitationCount > 0) {
            invitationCount--
            updateInvitationView(true)
            // Sets the same text again; updateInvitationView has already written it with the new
            // count.
            mBinding.tvWomanDayInvManMaxCnt.setText(
                getString(
                    R.string.remaining_invitations,
                    invitationCount
                )
            )
        }
    }

    /**
     * 刷新剩余邀请次数
     */
    fun setInvitationCount(invitationCount: Int) {
        // The stored count is replaced before updateInvitationView runs, so the label shows the
        // new value.
        this.invitationCount = invitationCount
        updateInvitationView(true)
        mBinding.tvWomanDayInvManMaxCnt.setText(
            getString(
                R.string.remaining_invitations,
                invitationCount
            )
        )
    }

    // 显示搭讪弹窗
    @OptIn(ExperimentalStdlibApi::class)
    fun showAccostedDialog(list: ArrayList<ListItem>) {
        // When the stored young-model flag equals 1 the call returns at once and no dialog
        // appears.
        if (SPStaticUtils.getInt(UserInfoStore.YOUNG_MODEL_KEY, 0) == 1) {
            // 青少年模式不允许打开
            return
        }
        CustomDialog.build() //
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.layout_accosted_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val btnSign = v.findViewById<ImageView>(R.id.btn_sign)
                    val recyclerView = v.findViewById<RecyclerView>(R.id.recycler_view)
                    val imgClose = v.findViewById<ImageView>(R.id.img_close)
                    // The candidates are laid out in a grid of three columns.
                    recyclerView.layoutManager = GridLayoutManager(this@HomeFragment.activity, 3)
                    val adapter: ItemListAdapter = ItemListAdapter()
                    recyclerView.adapter = adapter
                    // The adapter gets the list object passed in, which is viewModel.freeChatList
                    // for every call in this fragment.
                    adapter.setList(list)

                    // 设置点击事件
                    imgClose.setOnClickListener { dialog.dismiss() }
                    btnSign.setOnClickListener {
                        // Collects the uids of selected AccostedData items. Other ListItem types
                        // are skipped, and a null uid is added as an empty string.
                        val accesteds = ArrayList<String>()
                        val list = adapter.data
                        for (obj in list) {
                            if (obj is AccostedData) {
                                if (obj.selected) {
                                    accesteds.add(obj.uid ?: "")
                                }
                            }
                        }
                        // If nobody is selected, a message is shown and the dialog stays open.
                        if (accesteds.size == 0) {
                            sendTextMessage("搭讪对象不能为空")
                            return@setOnClickListener
                        }
                        // The same status checks as in the iv_hi click are run again at send time,
                        // and the dialog stays open when they fail.
                        if (AppState.enabled) {
                            var isFreeMan =
                                SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)
                            if (isFreeMan != 1) {
                                if (isFreeMan == 2) {
                                    sendTextMessage(
                                        getString(R.string.real_person_can_say_hi_with_one_key)
                                    )
                                } else {
                                    DialogUtil.showUnCertificationDialog()
                                }
                                return@setOnClickListener
                            }
                        }
                        // Needs the fragment to be attached to an activity at click time; the
                        // dialog closes only after the request has been handed to the view model.
                        viewModel.setFreeChatUser(
                            this@HomeFragment.activity!!,
                            accesteds
                        )
                        dialog.dismiss()
                    }

                    // 设置看下一组
                    val changeOthers: View = v.findViewById(R.id.ll_change_others)
                    // Fetches a new batch of candidates and replaces the dialog's contents in
                    // place.
                    changeOthers.setOnClickListener(View.OnClickListener {
                        lifecycleScope.launch {
                            runCatching {
                                RequestBuilder.toAwait<FreeChatData>(
                                    HttpParamFactory.newRequest(
                                        "ChangeFreechatUidsData"
                                    ),
                                    BaseRxHttp.wrapResponseParser(typeOf<FreeChatData>().javaType)
                                ).await()
                            }.onSuccess { data ->
                                val accosts = data.data
                                // A null data field changes nothing and the dialog stays as it is.
                                if (accosts != null) {
                                    if (accosts.isNotEmpty()) {
                                        for (accost in accosts) {
                                            // Every new candidate is preselected. Rong user info
                                            // is cached for any uid Rong does not know yet, built
                                            // from its name and head URL.
                                            accost.selected = true
                                            if (RongUserInfoManager.getInstance()
                                                    .getUserInfo(accost.uid) == null
                                            ) {
                                                RongUserInfoManager.getInstance().refreshUserInfoCache(
                                                    UserInfo(
                                                        accost.uid, accost.name,
                                                        Uri.parse(accost.headUrl)
                                                    )
                                                )
                                            }
                                        }
                                        // Clears and refills the passed-in list object, so the
                                        // caller's list also changes. At most six are kept: a
                                        // batch of 8 keeps its first 6.
                                        list.clear()
                                        if (accosts.size > 6) {
                                            list.addAll(accosts.subList(0, 6))
                                        } else {
                                            list.addAll(accosts)
                                        }
                                    }
                                    // An empty batch leaves the list unchanged. The dialog then
                                    // closes only if the list is empty; otherwise the adapter is
                                    // reloaded.
                                    if (list.size == 0) {
                                        dialog.dismiss()
                                    } else {
                                        adapter.setList(list)
                                    }
                                }
                            }.onFailure {
                                // A failed request closes the dialog rather than leaving the old
                                // batch on screen.
                                dialog.dismiss()

                            }
                        }
                    })
                    // The change-others control is shown only when the view model's changeStatus
                    // equals 1.
                    if (viewModel.changeStatus == 1) {
                        changeOthers.visibility = View.VISIBLE
                    } else {
                        changeOthers.visibility = View.GONE
                    }
                }
            })
            .setCancelable(false) //
            .setMaskColor(Color.parseColor("#73000000")) //
            .show(ActivityUtils.getTopActivity())
    }

    override fun getLayoutId()= R.layout.fragment_home

    fun navigateToMatch(matchType: Int){
        // Returns without doing anything while RongCallKit reports an active VoIP call.
        if (RongCallKit.isInVoipCall(activity)) return
        // The bundle carries the match type and MainActivity's current matching flag. After either
        // screen starts, MainActivity.stopMatchTimers is called.
        val bundle = Bundle()
        bundle.putInt("matchType", matchType)
        val mainActivity = activity as MainActivity?
        bundle.putBoolean("isMatching", mainActivity!!.isMatchingNow)
        if (AppState.enabled) {
            // With AppState.enabled set, a user's first match opens the introduction screen and
            // marks the user so that later matches go to the wait screen.
            val flag = UserInfoStore.hasFemaleFirstPair(UserSession.userId)
            if (!flag) {
                UserInfoStore.markFemaleFirstPair(UserSession.userId)
                ActivityUtils.startActivity(bundle, MatchPlayIntroduceActivity::class.java)
            } else {
                ActivityUtils.startActivity(bundle, MatchWaitActivity::class.java)
            }
        } else {
            ActivityUtils.startActivity(bundle, MatchWaitActivity::class.java)
        }

        (activity as MainActivity).stopMatchTimers()
    }

    /**
     * Disposing the timer here stops ticks from touching the binding after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != timer) {
            // The null check above comes first; a fragment whose timer was never created skips
            // disposal.
            timer!!.dispose()
        }
    }
}
