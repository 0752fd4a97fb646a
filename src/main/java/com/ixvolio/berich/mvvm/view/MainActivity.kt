/*
 * Hosts the four main tabs and runs the call and speed-match dialogs driven by EventBus events. An
 * outgoing call goes getUserInfoByUserId, then getUserInfoCoroutine, then handleOtherUserInfo,
 * which shows a 5 s StartCallCountdownTimer dialog. When that dialog finishes, requestCall runs
 * canCall. An incoming CallInviteEvent opens an uncancelable dialog whose 16 s
 * AcceptCountdownTimer declines the invite unless the user answers first. The activity, its nested
 * binder and its timers share callUid, callInviteTimer and waitTimer, and each path that ends a
 * dialog must cancel and null its timer and clear callUid.
 */
package com.ixvolio.berich.mvvm.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.UserInfoStore
import app.config.PreviewFlags
import app.discovery.DiscoveryFragment
import app.message.NewsFragment
import app.ui.ImageLoader
import app.ui.dialog.BottomDialog
import app.ui.dialog.RechargeDialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityMainBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.model.event.CallInviteEvent
import com.ixvolio.berich.mvvm.model.event.HomeEvent
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.mvvm.model.event.ShowVideoCallFragmentEvent
import com.ixvolio.berich.mvvm.model.event.TimeLessThanOneEvent
import com.ixvolio.berich.mvvm.model.event.UserSetCallsEvent
import com.ixvolio.berich.mvvm.view.home.HomeFragment
import com.ixvolio.berich.mvvm.view.mine.MineFragment
import com.ixvolio.berich.mvvm.viewmodel.HomeViewModel
import com.ixvolio.berich.mvvm.viewmodel.MainViewModel
import com.ixvolio.berich.service.BackService
import com.ixvolio.berich.utils.RongIMUtils
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionRequester

/**
 * Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before it
 * completes.
 */
fun MainActivity.canCall(callType: Int, uid: String) {
    lifecycleScope.launch {
        canCallCoroutine(callType, uid)
    }
}

/**
 * Same lifecycle-bound launch as canCall; the result arrives in handleOtherUserInfo.
 */
fun MainActivity.getUserInfoByUserId(uid: String, callType: Int) {
    lifecycleScope.launch {
        getUserInfoCoroutine(uid, callType)
    }
}

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    val mainViewModel: MainViewModel by viewModel()
    private val homeViewModel: HomeViewModel by viewModel()

    // The uid of the pending call invitation; empty when there is none.
    var callUid: String = ""
    /**
     * The running AcceptCountdownTimer of the open invite dialog; refuse, accept and timeout each
     * cancel it and set it to null.
     */
    var callInviteTimer: CountDownTimer? = null
    /**
     * The StartCallCountdownTimer of the start-call dialog; cleared by the cancel button, by its
     * own onFinish and by stopMatchTimers.
     */
    var waitTimer: CountDownTimer? = null

    // Speed matching: whether a match is running, and its type (1 voice, 2 video).
    var isMatchingNow: Boolean = false
    /**
     * Set by onMatchStarted or by MatchEvent action 1; startMatch and action 7's stop request both
     * read it.
     */
    var matchType: Int = 0

    // The activity on top receives the call answer dialogs; this one when it is on top itself.
    val topFragmentActivity: FragmentActivity
        get() = ActivityUtils.getTopActivity() as? FragmentActivity ?: this

    /**
     * Lazy, so the fragments are created on the first selectTab; the list order must match
     * tabViews, because both are indexed by the same tab number.
     */
    private val tabs: List<Fragment> by lazy { listOf(HomeFragment(), DiscoveryFragment(), NewsFragment(), MineFragment()) }
    private val tabViews = intArrayOf(R.id.tv_tab_home, R.id.tv_tab_discovery, R.id.tv_tab_news, R.id.tv_tab_mine)
    /**
     * -1 matches no tab, so the first selectTab(0) in initView is not skipped by the equality
     * check.
     */
    private var currentTab = -1

    override fun getLayout(): Int = R.layout.activity_main

    override fun updateActivityConfig(config: PreviewFlags) {
        config.mirrored = true
        config.flashEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads system data on every creation, unlike the sign-in data below.
        mainViewModel.getSysData(this)
        // The sign-in popup opens once a day.
        if (!UserInfoStore.isSignDialogShownToday()) mainViewModel.getSignData()
        // BackService's notification opens this screen; its own code decides whether it goes to the foreground.
        startService(Intent(this, BackService::class.java))
        // The first start after login shows the label guide once.
        if (!UserInfoStore.isLabelsExploreShown()) AppRouter.openExploreLabels()
        mainViewModel.replaceConversationProvider()
        // Connects the IM client with the stored token; success needs no action here.
        RongIMUtils.connect(RongIMUtils.getRcToken(), object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {}

            // A token the IM server refuses is dropped on the server and the user is told to log in again.
            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    mainViewModel.removeRyToken()
                }
            }
        })
    }

    override fun initView() {
        // The listener on the view at position index selects the fragment at the same index in
        // tabs.
        tabViews.forEachIndexed { index, id -> findViewById<View>(id).setOnClickListener { selectTab(index) } }
        selectTab(0)
    }

    // Shows tab index (0 home, 1 discovery, 2 messages, 3 mine) and hides the others.
    fun selectTab(index: Int) {
        // Tapping the tab already shown commits no transaction.
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, fragment ->
            if (i == index) {
                // Each fragment is added once and afterwards only shown or hidden, so its views
                // and state survive tab switches.
                if (!fragment.isAdded) transaction.add(R.id.fl_main_content, fragment) else transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
            findViewById<View>(tabViews[i]).isSelected = i == index
        }
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState, but such a
        // switch may be lost on restore.
        transaction.commitAllowingStateLoss()
        currentTab = index
    }

    fun hideMineUnreadBg() {
        findViewById<View>(R.id.v_mine_unread).visibility = View.GONE
    }

    fun requestCall(callType: Int, uid: String) {
        canCall(callType, uid)
    }

    // Shows the user the call goes to; the call starts when the countdown ends.
    fun handleOtherUserInfo(data: OtherUserInfoData, callType: Int) {
        val dialog = DialogManager.getInstance().createBottomDialog(this, R.layout.dialog_start_call, Gravity.BOTTOM)
        ImageLoader.loadImage(this, data.headUrl, dialog.findViewById<ImageView>(R.id.iv_head))
        dialog.findViewById<TextView>(R.id.tv_nick).text = data.name
        val tvStartCall = dialog.findViewById<TextView>(R.id.tv_start_call)
        // Tapping start runs onFinish at once, so the call is requested immediately and the timer
        // is cancelled before it can finish again.
        tvStartCall.setOnClickListener { waitTimer?.onFinish() }
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            waitTimer?.cancel()
            waitTimer = null
            dialog.dismiss()
        }
        // Cancels any earlier countdown so only one waitTimer can request a call.
        waitTimer?.cancel()
        // Counts down 5,000 ms in 1 s ticks.
        waitTimer = StartCallCountdownTimer(tvStartCall, this, callType, data, dialog, 5_000).start()
        dialog.show()
    }

    fun startMatch() {
        // Sends the match request with the type last stored in matchType.
        lifecycleScope.launch { startMatchRequest(matchType) }
    }

    fun setMatching(matching: Boolean) {
        isMatchingNow = matching
    }

    fun onMatchStarted(matchType: Int) {
        this.matchType = matchType
    }

    /**
     * Clears both the in-memory flag and the stored match status.
     */
    fun onFemaleMatchFailed() {
        setMatching(false)
        UserInfoStore.setMatchStatus(false)
    }

    // 4013: not enough coins to match.
    fun onMatchRejected() {
        if (!supportFragmentManager.isStateSaved) RechargeDialogFragment(true).show(supportFragmentManager, "")
    }

    /**
     * Leaves speed matching on three levels: the flag, the start-call countdown and the stored
     * status.
     */
    fun exitSpeedMatch() {
        setMatching(false)
        stopMatchTimers()
        UserInfoStore.setMatchStatus(false)
    }

    /**
     * Only waitTimer is stopped; a pending call invitation keeps its own timer.
     */
    fun stopMatchTimers() {
        waitTimer?.cancel()
        waitTimer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInviteEvent(event: CallInviteEvent) {
        // A new invitation first declines the pending one. onFinish reads the old callUid, so it
        // must run before callUid is overwritten below, and it also nulls callInviteTimer.
        callInviteTimer?.onFinish()
        callUid = event.uid.toString()
        // Not cancelable, so the dialog closes only through refuse, accept or the timeout.
        val dialog = CustomDialog.build().setCustomView(CallInviteBinder(event, this)).setCancelable(false)
        dialog.show(this)
        callInviteTimer?.cancel()
        // The countdown starts only if the accept label is found; it rewrites that label every
        // second.
        dialog.customView?.findViewById<TextView>(R.id.tv_accept)?.let { callInviteTimer = AcceptCountdownTimer(it, this, dialog).start() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchEvent(event: MatchEvent) {
        // Action 1 starts a match, 2 stops one, 4 reports a match and 7 leaves matching; any other
        // action is ignored.
        when (event.action) {
            1 -> {
                matchType = event.matchType
                startMatch()
            }
            // A missing uid is sent as an empty string.
            2 -> lifecycleScope.launch { stopMatchRequest(event.matchType, "", event.uid ?: "") }
            // Matched: the push (MatchSuccess, with the name) tells the side that calls, which starts the call to the
            // matched user; the other side hears of it from the matched call itself.
            4 -> {
                setMatching(false)
                // The matched uid is stored even when no name came with the event, so the side
                // that does not call still records it.
                UserInfoStore.setMatchedUserId(event.uid ?: "")
                if (event.name != null) event.uid?.let { getUserInfoByUserId(it, event.matchType) }
            }
            // Only acts while a match is running; the stop request uses the stored matchType, not
            // the event's.
            7 -> if (isMatchingNow) {
                lifecycleScope.launch { stopMatchRequest(matchType, "", "") }
                exitSpeedMatch()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeEvent(event: HomeEvent) {
        selectTab(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowVideoCallFragmentEvent(event: ShowVideoCallFragmentEvent) {
        // The cast holds because index 0 of tabs is always the HomeFragment; the isAdded check
        // skips the call before the home tab has been shown.
        if (event.show && tabs[0].isAdded) (tabs[0] as HomeFragment).addVideoTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetCallsEvent(event: UserSetCallsEvent) {
        homeViewModel.getUserCallsData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeLessThanOneEvent(event: TimeLessThanOneEvent) {
        // Same saved-state guard as onMatchRejected.
        if (!supportFragmentManager.isStateSaved) RechargeDialogFragment(true).show(supportFragmentManager, "")
    }

    /**
     * Fills the invitation layout from the event. Both answer buttons send backCallVideoResNotice
     * with the pending callUid, then clear callUid, the timer and the dialog.
     */
    class CallInviteBinder(
        private val event: CallInviteEvent,
        private val activity: MainActivity
    ) : OnBindView<CustomDialog>(R.layout.dialog_video_call_invite) {
        override fun onBind(dialog: CustomDialog, dialogView: View) {
            val ivHead: ImageView = dialogView.findViewById(R.id.iv_head)
            ImageLoader.loadImage(ActivityUtils.getTopActivity(), event.head_url, ivHead)
            val tvNick: TextView = dialogView.findViewById(R.id.tv_nick)
            // Name, a run of spaces, then the age followed by 岁.
            tvNick.text = event.name + "        ${event.age}岁"
            val tvVideoPrice: TextView = dialogView.findViewById(R.id.tv_video_price)
            // The price text from formatFenAsYuanTrimmed in one color, followed by the
            // coins_with_minute string in another.
            SpanUtils.with(tvVideoPrice)
                .append(UserInfoStore.formatFenAsYuanTrimmed(event.video_message_price))
                .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
                .append(activity.getString(R.string.coins_with_minute))
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()
            dialogView.findViewById<View>(R.id.tv_refuse).setOnClickListener {
                // 0 declines; callUid is read before it is cleared on the next line.
                activity.mainViewModel.backCallVideoResNotice(0, activity.callUid, activity.topFragmentActivity)
                activity.callUid = ""
                activity.callInviteTimer?.cancel()
                activity.callInviteTimer = null
                dialog.dismiss()
            }
            val tvAccept: TextView = dialogView.findViewById(R.id.tv_accept)
            // Starts at 15, which matches the timer's first tick: about 15,900 ms left gives
            // 15,900 / 1000 = 15.
            tvAccept.text = activity.getString(
                R.string.accept_video_invitation_in_second,
                15
            )
            dialogView.findViewById<View>(R.id.ll_accept).setOnClickListener {
                // The acceptance is sent only from onPermissionGranted; until that runs, the
                // invite countdown keeps going and will decline at the end.
                PermissionRequester.requestVideoCall(activity, object : PermissionRequester.PermissionListener {
                    override fun onPermissionGranted() {
                        // 1 accepts the invitation, using the same callUid that a refusal would
                        // have used.
                        activity.mainViewModel.backCallVideoResNotice(1, activity.callUid, activity.topFragmentActivity)
                        activity.callUid = ""
                        activity.callInviteTimer?.cancel()
                        activity.callInviteTimer = null
                        dialog.dismiss()
                    }
                })
            }
        }
    }

    // Declines the invitation when the countdown runs out.
    class AcceptCountdownTimer(
        private val text: TextView,
        private val activity: MainActivity,
        private val dialog: CustomDialog
    ) : CountDownTimer(16_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: 3,400 ms left shows 3, and anything under 1,000 ms shows
            // the label without a number.
            val second = millisUntilFinished / 1000L
            if (second == 0L) {
                text.text = activity.getString(R.string.accept_video_invitation)
            } else {
                text.text = activity.getString(R.string.accept_video_invitation_in_second, second)
            }
        }

        /**
         * Runs at the natural timeout and also directly from onCallInviteEvent when a newer invite
         * supersedes this one; in both cases the call is declined with 0.
         */
        override fun onFinish() {
            activity.mainViewModel.backCallVideoResNotice(0, activity.callUid, activity.topFragmentActivity)
            activity.callUid = ""
            activity.callInviteTimer?.cancel()
            activity.callInviteTimer = null
            dialog.dismiss()
        }
    }

    /**
     * Counts down delay ms in 1 s ticks, relabelling the start button, then requests the call to
     * userInfo's uid with callType and closes the dialog.
     */
    class StartCallCountdownTimer(
        private val text: TextView,
        private val activity: MainActivity,
        private val callType: Int,
        private val userInfo: OtherUserInfoData,
        private val dialog: BottomDialog,
        delay: Long

    ) : CountDownTimer(delay, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Same truncation as the invite timer: with 5,000 ms the label steps 4, 3, 2, 1, then
            // shows the plain start_call text.
            val second = millisUntilFinished / 1000L
            if (second == 0L) {
                text.text = activity.getString(R.string.start_call)
            } else {
                text.text = activity.getString(R.string.start_call_in_second, second)
            }
        }

        override fun onFinish() {
            activity.requestCall(callType, userInfo.uid!!)
            // Clearing waitTimer here stops a later stopMatchTimers or cancel tap from acting on a
            // finished timer.
            activity.waitTimer?.cancel()
            activity.waitTimer = null
            dialog.dismiss()
        }
    }

    /**
     * Confirming starts a match with the current matchType; cancelling does nothing.
     */
    class ConfirmListener(private val activity: MainActivity) : ConfirmCallback {
        override fun sure() {
            activity.startMatch()
        }

        override fun cancel() {

        }

    }

}
