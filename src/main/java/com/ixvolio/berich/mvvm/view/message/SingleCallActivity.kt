/*
 * Runs a one-to-one audio or video call screen on top of the call kit's base activity. initView
 * reads the launch intent to fix the media type, the match flags and any incoming session, and
 * builds the info and button bars. Once permission request code 100 passes, setupIntent starts or
 * joins the call, and the call client's callbacks rebuild the layout as the call rings, connects,
 * gains a remote video and ends. Video frames pass through a beauty renderer that an accelerometer
 * listener steers. EventBus events drive the gift, balance, prop and violation overlays, and
 * server requests gate answering, report the finished call and send gifts.
 */
package com.ixvolio.berich.mvvm.view.message

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.audioroute.RCAudioRouteType

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.ui.control.FaceBeautyControlView
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.HomePageData
import com.ixvolio.berich.mvvm.model.MatchData
import com.ixvolio.berich.mvvm.model.event.ChatTimeLessEvent
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.mvvm.model.event.SendGiftEvent
import com.ixvolio.berich.mvvm.model.event.UsePropEvent
import com.ixvolio.berich.mvvm.model.event.VideoViolationEvent
import com.ixvolio.berich.mvvm.view.beauty.FaceBeautyData
import com.ixvolio.berich.mvvm.view.beauty.FaceBeautyDataFactory
import com.ixvolio.berich.mvvm.view.beauty.FaceBeautySource
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RxTimer
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import io.rong.callkit.BaseCallActivity
import io.rong.callkit.CallFloatBoxView
import io.rong.callkit.RongCallAction
import io.rong.callkit.RongCallKit
import io.rong.callkit.util.BluetoothUtil
import io.rong.callkit.util.CallKitUtils
import io.rong.callkit.util.DefaultPushConfig
import io.rong.callkit.util.HeadsetInfo
import io.rong.callkit.util.RingingMode
import io.rong.callkit.util.RongCallPermissionUtil
import io.rong.calllib.CallUserProfile
import io.rong.calllib.ReportUtil
import io.rong.calllib.RongCallClient
import io.rong.calllib.RongCallCommon
import io.rong.calllib.RongCallCommon.CallDisconnectedReason
import io.rong.calllib.RongCallCommon.CallMediaType
import io.rong.calllib.RongCallSession
import io.rong.calllib.message.CallSTerminateMessage
import io.rong.common.RLog
import io.rong.imkit.IMCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.widget.FullScreenVideoView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import java.util.Locale

import kotlinx.coroutines.launch

import app.ui.ActivityStack

import app.config.PreviewFlags

import camera.faceunity.BeautyRenderer.Listener as RendererListener

import app.ui.dialog.GiftDialogListener
import app.ui.dialog.GiftShopDialogFragment
import app.ui.dialog.RechargeDialogFragment

import app.user.UserSession

import camera.faceunity.BeautyConfig
import camera.faceunity.BeautyRenderer
import camera.faceunity.BeautyStorage

import app.common.ActionHandler
import app.common.AppRouter
import app.common.AppState
import app.common.RequestHelper
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage

import java.net.URL

import app.gift.SvgaGiftView

import permission.LevelConfigLookup

import app.common.HttpParamFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.toAwait

/**
 * 单人音视频界面
 */
class SingleCallActivity : BaseCallActivity(), Handler.Callback, SensorEventListener {
    private val logTag = "VoIPSingleActivity"

    // 网络丢包率阈值
    private val networkLostThreshold = 20

    // 隐藏底端栏的消息
    private val hangupMessageWhat = 1

    // 底部布局容器
    private var buttonContainer: FrameLayout? = null

    // 通话状态显示
    private var connectionStateView // 连接状态提示布局
            : TextView? = null

    // 通话信息布局
    private var userInfoContainer: LinearLayout? = null

    // 视频模式的信息布局
    private var largePreviewContainer: RelativeLayout? = null
    /**
     * Holds the picture-in-picture surface. showRemoteVideo puts the local view here, and both the
     * tap handler and the VideoViolationEvent handler swap its first child with the first child of
     * largePreviewContainer.
     */
    private var smallPreviewContainer: FrameLayout? = null

    private var inflater: LayoutInflater? = null
    /**
     * Comes from the intent's parcelable for incoming calls and from the client's current session
     * otherwise. onCallOutgoing, onCallConnected, onRestoreFloatBox and onSaveFloatBoxState
     * overwrite it with the live session.
     */
    private var callSession // 通话实体
            : RongCallSession? = null
    /**
     * Local camera surface, captured in onCallConnected for video calls and moved into the small
     * preview when the remote video is shown.
     */
    private var localVideoView: SurfaceView? = null

    // 是否正在显示底端栏
    private var isBottomBarShown = false

    // true 免提打开
    // flase 免提关闭
    private var isHandFree = false

    // true 麦克风关闭
    // false 麦克风打开
    private var isMuted = false
    /**
     * Peer's user id. It is the inviter for incoming calls (setupIntent), the intent's targetId
     * for outgoing ones, and the session target for matched incoming calls and in
     * onRestoreFloatBox. Gift, profile, report and face-check requests all send it.
     */
    private var targetUserId: String? = null
    /**
     * When true, a permission result is handed back to the call client through onPermissionGranted
     * or onPermissionDenied instead of this screen starting the call or finishing.
     */
    private var checkPermissions = false // 检查权限

    /**
     * Peer profile fetched by either getHomeData. onCallDisconnected prefers its remark_name or
     * name and its headUrl for the match result event, and falls back to the cached user info
     * while this is still null.
     */
    private var homePageData: HomePageData? = null

    /**
     * Each loss flag is true while the last reported loss rate in its direction was above
     * networkLostThreshold. The connection warning stays up while either flag is set.
     */
    private var isSendLost = false
    private var isReceiveLost = false
    /**
     * Plays the network warning sound. updateNetworkStatus releases and recreates it each time the
     * warning appears, and onDestroy releases it.
     */
    private var soundPool: SoundPool? = null
    /**
     * Decided in initView or onNewIntent. It selects the layouts, whether the beauty pipeline and
     * accelerometer are set up, which permissions are checked, and the call_type of the call
     * record.
     */
    private var mediaType: CallMediaType? = null

    // 美颜
    private var beautyRenderer: BeautyRenderer? = null
    /**
     * Registered by initFaceBeauty for video calls only. onDestroy unregisters this activity from
     * it; for audio calls it stays null.
     */
    private var sensorManager: SensorManager? = null

    // 美颜面板
    private var beautyDataFactory: FaceBeautyDataFactory? = null
    /**
     * Saved together with the factory's current level in onDestroy when BeautyConfig.saveEnabled
     * is set.
     */
    private var beautyData: FaceBeautyData? = null
    /**
     * holdCall sets it after releasing the renderer, and onResume clears it. While it is true, the
     * frame listener returns frames untouched.
     */
    private var isPaused: Boolean = false
    private var tipView: TextView? = null
    /**
     * Read only once, as the start value of remainingBeautyFrames. At its value of 0, no frames
     * skip the beauty output.
     */
    private var faceDetectRetry: Int = 0
    private var beautyControlView: FaceBeautyControlView? = null
    private var rootView: FrameLayout? = null
    private var giftAnimationView: SvgaGiftView? = null
    private var beautyButton: LinearLayout? = null
    private var cameraButton: LinearLayout? = null
    /**
     * Set in showRemoteVideo. Until then, taps on an incoming video call's info area do nothing,
     * and taps during an outgoing call show the bar without scheduling its auto-hide.
     */
    private var isRemoteJoined: Boolean = false
    /**
     * Balance warning banner, found in initNoMoneyView. A ChatTimeLessEvent shows it and its close
     * button hides it.
     */
    private var noMoneyContainer: RelativeLayout? = null
    /**
     * Last status from onTrackStatusChanged, which logs it as a face count. onCallConnected starts
     * the face timeout only while this is 0.
     */
    private var face: Int = 0
    /**
     * Seconds left in the balance warning. chatTimeLimitTimer counts it down once per second until
     * it reaches 0.
     */
    private var remainingSeconds: Int = 0
    private var chatTimeLimitTimer: RxTimer? = null
    /**
     * Null whenever no face timeout is pending. Both the tick handler and the renderer listener
     * check it and set it to null, so the face report fires at most once per timer.
     */
    private var matchTimeoutTimer: RxTimer? = null

    private var matchData: MatchData? = null
    /**
     * A value of 0 means a normal call, and any other value marks a matched call. Outgoing calls
     * take the intent's matchType extra, and incoming matched calls set 3 for audio or 4 for
     * video.
     */
    private var matchType = 0
    /**
     * Caller side: makes setupIntent send the session extra "isInviteCall" so the callee can
     * recognise the invite.
     */
    private var isInviteCall = false
    /**
     * Callee side: set when the incoming session's extra equals "isInviteCall". It makes
     * canAcceptCall send media_type 2 with from=home_page.
     */
    private var isInvitedCall = false
    /**
     * True for an outgoing matched video call while AppState.enabled holds. showConnectedBottomBar
     * hides the hang-up button while it is set, and showRemoteVideo clears it.
     */
    private var isMatchOutgoing = false
    /**
     * Voice animation view from the incoming layout. The SVGA parse callback reads it back through
     * the getter, and hideMatchVideoView hides it.
     */
    private var voiceSvgaView: SVGAImageView? = null
    /**
     * Plays the peer's first video_call clip behind an incoming matched video call until the call
     * is accepted or disconnected.
     */
    private var matchVideoView: FullScreenVideoView? = null

    // 远端视图状态，用于 onFirstRemoteVideoFrame 回调时补发 showRemoteVideo
    private var remoteMediaType: CallMediaType? = null
    private var remoteUserType: Int = 0
    private var remoteVideoView: SurfaceView? = null
    private var remoteUserId: String? = null
    /**
     * Volatile so that a write made on another thread is seen by the frame listener. While it is
     * true, rendered output is not copied into frames.
     */
    @Volatile
    private var isFrameProcessingPaused: Boolean = false
    /**
     * Countdown for matched incoming calls, started in setupBottomBar and cancelled in onDestroy.
     */
    private var pairCountdownTimer: CountDownTimer? = null
    /**
     * At most one prop countdown runs at a time, because startPropCountdown cancels the previous
     * timer before it builds a new one.
     */
    private var propCountdownTimer: CountDownTimer? = null

    // 跳过美颜处理的剩余帧数
    private var remainingBeautyFrames: Int = faceDetectRetry
    private val cameraFacing: CameraFacingEnum = CameraFacingEnum.CAMERA_FRONT

    /**
     * Runs 3 s after the most recent warning was posted. It hides the warning only when both
     * directions are back under the threshold, and otherwise leaves the warning shown.
     */
    private val hideConnectionStateRunnable: Runnable = Runnable {
        if (!isSendLost && !isReceiveLost) {
            connectionStateView!!.visibility = View.GONE
        }
    }

    // 首帧时绑定美颜渲染监听
    private var isFirstFrame: Boolean = true

    /**
     * Bound to the beauty renderer on the first frame processed after initFaceBeauty, or after
     * holdCall resets isFirstFrame.
     */
    private val mFURendererListener = object : RendererListener {
        override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {
            LogUtils.e(logTag, "onTrackStatusChanged: 人脸数: $status")
            face = status
            // A positive tracking status cancels the pending face timeout started in
            // onCallConnected, so no missing-face report is sent for this call.
            if (face > 0 && matchTimeoutTimer != null) {
                matchTimeoutTimer?.dispose()
                matchTimeoutTimer = null
            }
        }

        override fun onPrepare() {
            // Applies the factory's current beauty parameters whenever the renderer prepares, so
            // the panel's values reach the renderer.
            beautyDataFactory?.applyBeautyParams()
            LogUtils.e(logTag, "mFURendererListener: onPrepare: ")
        }

        override fun onFpsChanged(fps: Double, callTime: Double) {
            val fpsStr = String.format(Locale.getDefault(), "%.2f", fps)
            val callTimeStr = String.format("%.2f", callTime)
            LogUtils.d(logTag, "onFpsChanged FPS: $fpsStr, callTime: $callTimeStr")
        }

        override fun onRelease() {
            RongCallClient.getInstance().unregisterVideoFrameObserver()
        }
    }

    /**
     * Every change callback ignores its input, and getLevel reports 0 for any category.
     */
    private var beautyDataSource: FaceBeautyDataFactory.Callback =
        object : FaceBeautyDataFactory.Callback {
            override fun onCategoryChanged(category: String?) {
            }

            override fun onItemSelected(category: String?, itemName: String?) {
            }

            override fun getLevel(category: String?): Int {
                return 0
            }

            override fun onLevelChanged(category: String?, level: Int) {
            }
        }

    /**
     * Name of the last prop that took effect against the peer. It stays empty until a UsePropEvent
     * matches, and it is written into the call-end message extra and the match result event.
     */
    private var usedPropName: String = ""

    override fun initView() {
        super.initView()
        // ActivityStack registration lets the SendGiftEvent handler check that this screen is in
        // front. onDestroy removes it again.
        ActivityStack.getInstance().addActivity(this)
        // 禁止截屏与录屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Guarded because EventBus refuses to register the same subscriber twice. onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (RongCallClient.getInstance() == null) {
            LogUtils.i(
                "AudioPlugin",
                "音视频请求权限时，用户在设置页面取消权限，导致应用重启，退出当前activity"
            )
            finish()
            return
        }

        val intent = intent
        largePreviewContainer =
            findViewById<View>(R.id.rc_voip_call_large_preview) as RelativeLayout
        smallPreviewContainer =
            findViewById<View>(R.id.rc_voip_call_small_preview) as FrameLayout
        buttonContainer = findViewById<View>(R.id.rc_voip_btn) as FrameLayout
        userInfoContainer =
            findViewById<View>(R.id.rc_voip_user_info) as LinearLayout
        connectionStateView = findViewById<View>(R.id.rc_tv_connection_state) as TextView
        beautyControlView = findViewById(R.id.face_beauty)
        rootView = findViewById<View>(R.id.root_view) as FrameLayout
        giftAnimationView = SvgaGiftView(this)
        rootView?.addView(giftAnimationView)
        cameraButton = findViewById(R.id.img_camera)
        beautyButton = findViewById(R.id.img_beauty)
        beautyButton!!.setOnClickListener {
            if (beautyControlView != null && beautyControlView!!.visibility == View.VISIBLE) {
                beautyControlView?.visibility = View.GONE
            } else {
                beautyControlView?.visibility = View.VISIBLE
                hideBottomBar()
            }
        }
        //      获取是否来自权限验证
        checkPermissions = intent.getBooleanExtra("checkPermissions", false)
        var callId = ""
        val callAction = intent.getStringExtra("callAction")
        // The callAction extra is required: the !! throws on a missing extra and valueOf throws on
        // an unknown name.
        val action = RongCallAction.valueOf(callAction!!)

        matchType = intent.getIntExtra("matchType", 0)
        isInviteCall = intent.getBooleanExtra("is_invite_call", false)
        //      根据 callid 获取相关的 callsession
        if (action == RongCallAction.ACTION_OUTGOING_CALL) {
            // Outgoing calls carry no session yet, so the intent action decides the media: the
            // SINGLEAUDIO action means audio and any other action means video.
            if (intent.getAction() == "io.rong.intent.action.voip.SINGLEAUDIO") {
                mediaType = CallMediaType.AUDIO
            } else {
                mediaType = CallMediaType.VIDEO
                // Only an outgoing video call can become isMatchOutgoing, and only when a
                // matchType was passed and AppState.enabled is true.
                if (matchType != 0 && AppState.enabled) {
                    isMatchOutgoing = true
                }
            }
        } else if (action == RongCallAction.ACTION_INCOMING_CALL) {
            callSession = intent.getParcelableExtra<RongCallSession>("callSession")
            mediaType = callSession!!.mediaType
            callId = callSession!!.callId
            //匹配调过来的
            val extra = callSession!!.extra
            // The caller's startCall extra arrives here. "isInviteCall" marks an invite; any other
            // non-empty text is parsed as MatchData JSON and turns this into a matched call (3 for
            // audio, 4 for video); an empty extra is a normal call. MatchEvent(6) or MatchEvent(4,
            // 1 or 2, peer) is posted for other subscribers.
            if (!TextUtils.isEmpty(extra)) {
                if (extra == "isInviteCall") {
                    isInvitedCall = true
                    EventBus.getDefault().post(MatchEvent(6))
                } else {
                    matchData = GsonUtils.fromJson(extra, MatchData::class.java)
                    targetUserId = callSession!!.targetId
                    if (mediaType == CallMediaType.AUDIO) {
                        matchType = 3
                    } else {
                        matchType = 4
                    }
                    EventBus.getDefault().post(
                        MatchEvent(
                            4,
                            if (mediaType == CallMediaType.AUDIO) 1 else 2,
                            targetUserId!!
                        )
                    )
                }
            } else {
                EventBus.getDefault().post(MatchEvent(6))
            }
        } else {
            // Any other action attaches to the client's current session. When there is none,
            // callId stays "" and mediaType stays null.
            callSession = RongCallClient.getInstance().callSession
            if (callSession != null) {
                mediaType = callSession!!.mediaType
                callId = callSession!!.callId
            }
        }

        // A call that the client already knows was hung up ends the screen here, before any layout
        // is built.
        if (!RongCallClient.getInstance().canCallContinued(callId)) {
            RLog.w(logTag, "Already received hangup message before, finish current activity")
            ReportUtil.libStatus(
                ReportUtil.TAG.ACTIVITYFINISH,
                "reason",
                "canCallContinued not"
            )
            finish()
            return
        }
        //      相关 callsession 是否存在
        if (mediaType != null) {
            // With a known media type, the bars are built first and then permissions are requested
            // under code 100. If they are already granted, setupIntent runs at once; otherwise
            // onRequestPermissionsResult or onActivityResult continues the flow.
            inflater = LayoutInflater.from(this)
            setupBottomBar(mediaType!!, action)
            if (requestCallPermissions(mediaType, 100)) {
                setupIntent()
            }
        } else {
            // A null media type means no session was found, so the floating box is suppressed and
            // hidden before finishing.
            RLog.w(logTag, "remote already hangup, finish current activity")
            setShouldShowFloat(false)
            CallFloatBoxView.hideFloatBox()
            finish()
        }
        // The beauty pipeline and accelerometer are set up for video only. The beauty panel starts
        // hidden in both cases.
        if (mediaType == CallMediaType.VIDEO) {
            this.beautyControlView?.visibility = View.GONE
            initFaceBeauty()
        } else
            this.beautyControlView?.visibility = View.GONE
        // The beauty and camera buttons appear at once only for outgoing video. Incoming video
        // gets them in showRemoteVideo once the remote frame arrives.
        if (mediaType == CallMediaType.VIDEO) {
            if (action == RongCallAction.ACTION_OUTGOING_CALL) {
                beautyButton!!.visibility = View.VISIBLE
                cameraButton!!.visibility = View.VISIBLE
            } else {
                beautyButton!!.visibility = View.GONE
                cameraButton!!.visibility = View.GONE
            }
        } else {
            beautyButton!!.visibility = View.GONE
            cameraButton!!.visibility = View.GONE
        }
        // A tap on the info area closes the beauty panel if it is open; otherwise it toggles the
        // bottom bar, and a bar that was just shown hides itself after 5 s through
        // hangupMessageWhat. For incoming calls the tap does nothing until the remote user has
        // joined.
        findViewById<View>(R.id.rc_voip_call_information).setOnClickListener {
            if (mediaType == CallMediaType.VIDEO) {
                if (beautyControlView != null && beautyControlView!!.visibility == View.VISIBLE) {
                    beautyControlView?.visibility = View.GONE
                } else if (action == RongCallAction.ACTION_INCOMING_CALL) {
                    if (isRemoteJoined) {
                        if (isBottomBarShown) {
                            hideBottomBar()
                        } else {
                            showConnectedBottomBar()
                            handler.sendEmptyMessageDelayed(hangupMessageWhat, 5000L)
                        }
                    }
                } else if (isBottomBarShown) {
                    hideBottomBar()
                } else {
                    showConnectedBottomBar()
                    if (isRemoteJoined) {
                        handler.sendEmptyMessageDelayed(hangupMessageWhat, 5000L)
                    }
                }
            }
        }
        initNoMoneyView()
    }

    /**
     * Builds the user info and button bars for the start of a call. Outgoing video uses the plain
     * info layout; every other case uses the incoming layout with its mask. Incoming calls swap in
     * the incoming button layout and start ringing. Matched incoming calls hide the answer button
     * and count down to an automatic answer. Both containers are replaced at the end.
     */
    private fun setupBottomBar(type: CallMediaType, action: RongCallAction) {
        var buttonLayout =
            inflater?.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null) as LinearLayout
        val userInfoContainerLocal: RelativeLayout
        if (type != CallMediaType.AUDIO && action != RongCallAction.ACTION_INCOMING_CALL) {
            userInfoContainerLocal =
                (inflater?.inflate(R.layout.rc_voip_audio_call_user_info, null) as RelativeLayout?)!!
            val textInfo = userInfoContainerLocal.findViewById<TextView>(R.id.rc_voip_call_remind_info)
            CallKitUtils.textViewShadowLayer(textInfo, this)
        } else {
            userInfoContainerLocal =
                (inflater?.inflate(R.layout.rc_voip_audio_call_user_info_incoming, null) as RelativeLayout?)!!
            userInfoContainerLocal.findViewById<View>(R.id.iv_large_preview_Mask).visibility = View.VISIBLE
        }

        // A resumed call that is still dialling gets a disabled mute button. A failed lookup is
        // caught and only logged.
        if (action == RongCallAction.ACTION_RESUME_CALL && CallKitUtils.isDial) {
            try {
                val muteBtn = buttonLayout.findViewById<ImageView>(R.id.rc_voip_call_mute_btn)
                muteBtn.isEnabled = false
            } catch (e: Exception) {
                LogUtils.e("异常：" + e.message)
            }
        }

        // Outgoing calls show mute and hands-free from the start. A matched outgoing call also
        // hides hang-up, so that call cannot be ended from this bar.
        if (action == RongCallAction.ACTION_OUTGOING_CALL) {
            buttonLayout.findViewById<RelativeLayout>(R.id.rc_voip_call_mute).visibility = View.VISIBLE
            val muteBtn = buttonLayout.findViewById<ImageView>(R.id.rc_voip_call_mute_btn)
            muteBtn.isEnabled = true
            buttonLayout.findViewById<View>(R.id.rc_voip_handfree).visibility = View.VISIBLE
            if (matchType != 0) {
                val hangUpContainer = buttonLayout.findViewById<RelativeLayout?>(R.id.rl_rc_voip_call_hang_up)
                hangUpContainer?.visibility = View.GONE
            }
        }

        // Audio calls never use the preview containers, so both are hidden and the info area gets
        // the solid call background.
        if (type == CallMediaType.AUDIO) {
            findViewById<View>(R.id.rc_voip_call_information).setBackgroundColor(resources.getColor(R.color.rc_voip_background_color))
            largePreviewContainer!!.visibility = View.GONE
            smallPreviewContainer!!.visibility = View.GONE
            if (action == RongCallAction.ACTION_INCOMING_CALL) {
                buttonLayout = (inflater?.inflate(R.layout.rc_voip_call_bottom_incoming_button_layout, null) as LinearLayout)
                val answerView = buttonLayout.findViewById<ImageView>(R.id.rc_voip_call_answer_btn)
                answerView.background = CallKitUtils.BackgroundDrawable(R.drawable.rc_voip_audio_answer_selector_new, this)
                val remindInfo = userInfoContainerLocal.findViewById<TextView>(R.id.rc_voip_call_remind_info)
                CallKitUtils.textViewShadowLayer(remindInfo, this)
                remindInfo.setText(R.string.rc_voip_audio_call_inviting)
                // Starts the incoming ringtone. onCallConnected and the hang-up path stop it.
                onIncomingCallRinging(callSession)

                // For a matched call, a tap on the portrait opens the peer's profile, and the
                // answer button and invite text are hidden because the countdown answers instead.
                if (matchData != null) {
                    val rooView = userInfoContainerLocal.findViewById<View>(R.id.rc_voip_user_portrait)
                    rooView.setOnClickListener {
                        val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetUserId)
                        if (userInfo != null) {
                            AppRouter.openPersonCenter(userInfo.userId)
                        }
                    }
                    remindInfo.visibility = View.GONE
                    buttonLayout.findViewById<RelativeLayout>(R.id.rl_rc_voip_call_answer).visibility = View.GONE

                    buttonLayout.findViewById<TextView>(R.id.tv_pair_type_desc).text = "匹配成功，即将开始语音通话..."
                    val tvCountdown = buttonLayout.findViewById<TextView>(R.id.tv_pair_countdown)
                    tvCountdown.text = ActionHandler.matchConfig.man_wait.toString()
                    // The timer runs one second longer than man_wait. With man_wait 5 it runs 6000
                    // ms. The first tick reports just under 6000, which integer division shows as
                    // 5, so the display counts 5 down to 1. Finishing answers the matched call.
                    val waitMillis = (ActionHandler.matchConfig.man_wait + 1) * 1000L
                    pairCountdownTimer = RingingCountdownTimer(tvCountdown, this, waitMillis)
                    pairCountdownTimer!!.start()
                    // Fills in age, sex and the voice animation or video clip once the profile
                    // request returns.
                    getHomeData(userInfoContainerLocal)
                }
            }
        } else if (type == CallMediaType.VIDEO && action == RongCallAction.ACTION_INCOMING_CALL) {
            // Incoming video mirrors the audio branch, with video strings and the video answer
            // drawable. The countdown runs for man_wait + 1 seconds as well.
            findViewById<View>(R.id.rc_voip_call_information).setBackgroundColor(resources.getColor(R.color.rc_voip_background_color))
            buttonLayout = (inflater?.inflate(R.layout.rc_voip_call_bottom_incoming_button_layout, null) as LinearLayout)
            val answerView = buttonLayout.findViewById<ImageView>(R.id.rc_voip_call_answer_btn)
            answerView.background = CallKitUtils.BackgroundDrawable(R.drawable.rc_voip_vedio_answer_selector_new, this)
            val remindInfo = userInfoContainerLocal.findViewById<TextView>(R.id.rc_voip_call_remind_info)
            CallKitUtils.textViewShadowLayer(remindInfo, this)
            remindInfo.setText(R.string.rc_voip_video_call_inviting)
            onIncomingCallRinging(callSession)

            if (matchData != null) {
                val rooView = userInfoContainerLocal.findViewById<View>(R.id.rc_voip_user_portrait)
                rooView.setOnClickListener {
                    val userInfo = RongUserInfoManager.getInstance().getUserInfo(targetUserId)
                    if (userInfo != null) {
                        AppRouter.openPersonCenter(userInfo.userId)
                    }
                }
                remindInfo.visibility = View.GONE
                buttonLayout.findViewById<RelativeLayout>(R.id.rl_rc_voip_call_answer).visibility = View.GONE

                buttonLayout.findViewById<TextView>(R.id.tv_pair_type_desc).text = "匹配成功，即将开始视频通话..."
                val tvCountdown = buttonLayout.findViewById<TextView>(R.id.tv_pair_countdown)
                tvCountdown.text = ActionHandler.matchConfig.man_wait.toString()
                val waitMillis = (ActionHandler.matchConfig.man_wait + 1) * 1000L
                pairCountdownTimer = CallDurationTimer(tvCountdown, this, waitMillis)
                pairCountdownTimer!!.start()
                getHomeData(userInfoContainerLocal)
            }
        }

        // Each container is emptied before the new layout is added, so repeated calls, for example
        // from onRestoreFloatBox, never stack bars.
        buttonContainer!!.removeAllViews()
        buttonContainer!!.addView(buttonLayout)
        userInfoContainer!!.removeAllViews()
        userInfoContainer!!.addView(userInfoContainerLocal)
    }

    /**
     * Fetches the peer's home page for a matched incoming call and fills the incoming layout.
     * Failures are ignored and leave the layout as inflated. On success, audio calls play the
     * first audioDesc entry as an SVGA animation, and video calls play the first video_call
     * content full width behind the call information.
     */
    private fun getHomeData(layout: RelativeLayout) {
        lifecycleScope.launch {
            val request = HttpParamFactory.post("GetHomePage")
                .add("toUid", targetUserId!!)
                .toAwait<HomePageData>()
            runCatching { request.await() }
                .onSuccess { data ->
                    homePageData = data
                    layout.findViewById<TextView>(R.id.rc_voip_user_gender_and_age).setText(data.age)
                    val sexLayout = layout.findViewById<LinearLayout>(R.id.ll_sex)
                    sexLayout.setBackgroundResource(
                        if ("1" == data.sex) R.drawable.ic_sex_male_bg else R.drawable.ic_sex_female_bg
                    )
                    sexLayout.visibility = View.VISIBLE
                    if (mediaType == CallMediaType.AUDIO) {
                        val list = RequestHelper.splitToList(data.audioDesc)
                        if (!list.isEmpty()) {
                            val url = list[0]
                            // The view is stored through the setter so the asynchronous parse
                            // callback can read it back. The callback skips the animation if the
                            // view has been cleared meanwhile.
                            setVoiceSvgaView(layout.findViewById<SVGAImageView>(R.id.svga_voice))
                            SVGAParser(
                                this@SingleCallActivity).decodeFromURL(
                                URL(url),
                                object : SVGAParser.ParseCompletion {
                                    override fun onComplete(videoItem: SVGAVideoEntity) {
                                        val svgaView = getVoiceSvgaView()
                                        if (svgaView != null) {
                                            svgaView.setVideoItem(videoItem)
                                            svgaView.startAnimation()
                                        }
                                    }

                                    override fun onError() {
                                    }
                                })
                        }
                    } else {
                        val videoCall = data.video_call
                        matchVideoView = findViewById<FullScreenVideoView>(R.id.fsvv_video_match)
                        if (videoCall != null && !videoCall.isEmpty()) {
                            if (ObjectUtils.isNotEmpty(videoCall[0])) {
                                if (ObjectUtils.isNotEmpty(videoCall[0].content)) {
                                    // When there is a clip, the background, the incoming backdrop
                                    // and the mask are cleared so the video shows through.
                                    findViewById<View>(R.id.rc_voip_call_information)
                                        .setBackgroundColor(resources.getColor(android.R.color.transparent))
                                    userInfoContainer!!.findViewById<ImageView>(R.id.iv_icoming_backgroud).visibility = View.GONE
                                    layout.findViewById<View>(R.id.iv_large_preview_Mask).visibility = View.INVISIBLE
                                    matchVideoView?.visibility = View.VISIBLE
                                    matchVideoView?.setVideoURI(Uri.parse(videoCall[0].content))
                                    // Scales the clip to the screen width and keeps its aspect
                                    // ratio. For example, a 720x1280 clip gives ratio 0.5625, so
                                    // on a 1080 px wide screen the height becomes 1080 / 0.5625 =
                                    // 1920. A zero dimension skips resizing.
                                    matchVideoView?.setOnPreparedListener { player ->
                                        player.isLooping = false
                                        val videoWidth = player.videoWidth
                                        val videoHeight = player.videoHeight
                                        val displayMetrics = resources?.displayMetrics
                                        if (videoHeight > 0 && videoWidth > 0) {
                                            val ratio = videoWidth.toFloat() / videoHeight
                                            val widthPixels = displayMetrics?.widthPixels ?: player.videoWidth
                                            val height = (widthPixels / ratio).toInt()
                                            matchVideoView?.changeVideoSize(widthPixels, height)
                                        }
                                    }
                                    matchVideoView?.start()
                                } else {
                                    // No clip entry, or an empty one, keeps the video view hidden.
                                    matchVideoView?.visibility = View.GONE
                                }
                            } else {
                                matchVideoView?.visibility = View.GONE
                            }
                        } else {
                            matchVideoView?.visibility = View.GONE
                        }
                    }
                }
                .onFailure { }
        }
    }

    /**
     * Only stores the peer's profile, for an outgoing matched call. onCallDisconnected later uses
     * it for the match result event. A failure leaves homePageData null, which selects the
     * cached-user fallback.
     */
    private fun getHomeData() {
        lifecycleScope.launch {
            val request = HttpParamFactory.post("GetHomePage")
                .add("toUid", targetUserId!!)
                .toAwait<HomePageData>()
            runCatching { request.await() }
                .onSuccess { homePageData = it }
                .onFailure { }
        }
    }

    /**
     * Rebuilds the screen as an audio call after a switch from video. Both previews are emptied,
     * the incoming-style info layout with the call timer is installed, the connected button bar
     * replaces the current one with the speaker turned off, and the pickup detector is registered.
     */
    private fun showIncomingAudioLayout() {
        largePreviewContainer!!.removeAllViews()
        largePreviewContainer!!.visibility = View.GONE
        smallPreviewContainer!!.removeAllViews()
        smallPreviewContainer!!.visibility = View.GONE
        findViewById<View>(R.id.rc_voip_call_information).setBackgroundColor(resources.getColor(R.color.rc_voip_background_color))
        findViewById<View>(R.id.rc_voip_audio_chat).visibility = View.GONE
        val userInfo = inflater?.inflate(R.layout.rc_voip_audio_call_user_info_incoming, null)
        userInfo?.findViewById<TextView>(R.id.rc_voip_call_remind_info)?.visibility = View.GONE
        setupTime(userInfo?.findViewById<TextView>(R.id.tv_setupTime))
        userInfoContainer!!.removeAllViews()
        userInfoContainer!!.addView(userInfo)
        val cUserInfo = RongUserInfoManager.getInstance().getUserInfo(targetUserId)
        if (cUserInfo != null) {
            userInfoContainer!!.findViewById<TextView>(R.id.rc_voip_user_name).text = CallKitUtils.nickNameRestrict(cUserInfo.name)
            // The session's media type picks the image: audio calls load the small portrait, and
            // any other type loads the large preview background.
            if (callSession!!.mediaType == CallMediaType.AUDIO) {
                val headIcon = userInfoContainer?.findViewById<ImageView?>(R.id.rc_voip_user_portrait)
                headIcon?.let {
                    RongCallKit.getKitImageEngine().loadPortrait(baseContext, cUserInfo.portraitUri, R.drawable.rc_default_portrait, it)
                }
            } else {
                val headIcon = userInfoContainer?.findViewById<ImageView?>(R.id.iv_large_preview)
                headIcon?.visibility = View.VISIBLE
                RongCallKit.getKitImageEngine().loadBg(baseContext, cUserInfo.portraitUri, R.drawable.rc_default_portrait, headIcon)
            }
        }

        userInfoContainer!!.visibility = View.VISIBLE
        userInfoContainer!!.findViewById<View>(R.id.rc_voip_call_minimize).visibility = View.VISIBLE
        val connectedBar = inflater?.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null)
        buttonContainer!!.removeAllViews()
        buttonContainer!!.addView(connectedBar)
        buttonContainer!!.visibility = View.VISIBLE
        isHandFree = false
        RongCallClient.getInstance().setEnableSpeakerphone(false)
        buttonContainer!!.findViewById<View>(R.id.rc_voip_handfree).isSelected = isHandFree
        val maskImage = userInfo?.findViewById<ImageView>(R.id.iv_large_preview_Mask)
        maskImage?.visibility = View.VISIBLE
        val bgImage = userInfoContainer!!.findViewById<ImageView>(R.id.iv_icoming_backgroud)
        if (cUserInfo != null) {
            if (callSession!!.mediaType == CallMediaType.AUDIO) {
                RongCallKit.getKitImageEngine().loadBg(baseContext, cUserInfo.portraitUri, R.drawable.rc_default_portrait, bgImage)
                bgImage.visibility = View.VISIBLE
            }
        }

        pickupDetector?.register(this)
    }

    /**
     * Handles code 100 by re-checking the permissions for the media type instead of trusting
     * resultCode. On success it either reports to the client or starts the call; on failure it
     * either reports the denial or finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            if (RongCallPermissionUtil.checkPermissionByType(this, mediaType)) {
                if (checkPermissions) {
                    RongCallClient.getInstance().onPermissionGranted()
                } else {
                    setupIntent()
                }
            } else {
                if (checkPermissions) {
                    RongCallClient.getInstance().onPermissionDenied()
                } else {
                    LogUtils.i("AudioPlugin", "onActivityResult finish")
                    finish()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set after the window is attached so the call screen draws under a transparent status
        // bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.rc_voip_transparent))
    }

    override fun onCallConnected(session: RongCallSession?, currentCallView: SurfaceView?) {
        super.onCallConnected(session, currentCallView)
        callSession = session
        // Elapsed active time from the base class, in the same unit that onCallDisconnected
        // formats as seconds.
        val time: Long = getTime(session!!.activeTime)
        if (session.mediaType == CallMediaType.AUDIO) {
            findViewById<View>(R.id.rc_voip_call_minimize).visibility = View.VISIBLE

            val newButtonLayout = inflater?.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, null) as LinearLayout
            newButtonLayout.findViewById<ImageView>(R.id.rc_voip_call_mute_btn).isEnabled = true
            buttonContainer!!.removeAllViews()
            buttonContainer!!.addView(newButtonLayout)

            // Audio calls start on the earpiece or the speaker, as chosen by isHandFree before the
            // call connected.
            RCRTCEngine.getInstance().enableSpeaker(isHandFree)
        } else {
            // 30 秒内未检测到人脸则上报
            if (AppState.enabled && time < 33L && face == 0) {
                // Armed only when the call became active under 33 (a fresh connection) and no face
                // has been tracked. When the 30000 ms countdown ticks, it clears itself and
                // reports; a face seen first clears the timer in the renderer listener, and then
                // the tick does nothing.
                matchTimeoutTimer = RxTimer()
                matchTimeoutTimer?.startCountdown(30000L, object : RxTimer.TickListener {
                    override fun onTick(number: Long) {
                        if (matchTimeoutTimer != null) {
                            matchTimeoutTimer?.dispose()
                            matchTimeoutTimer = null
                            upVideoFaceCheck()
                        }
                    }
                })
            }
            // Video calls show "connecting" until showRemoteVideo hides it, and switch to the
            // video info layout with the peer's name.
            connectionStateView?.visibility = View.VISIBLE
            connectionStateView?.setText(R.string.rc_voip_connecting)
            userInfoContainer?.removeAllViews()
            inflater?.inflate(R.layout.rc_voip_video_call_user_info, userInfoContainer)
            val nUserInfo = RongUserInfoManager.getInstance().getUserInfo(targetUserId)
            if (nUserInfo != null) {
                val userNameView: TextView = userInfoContainer!!.findViewById<TextView>(R.id.rc_voip_user_name)
                userNameView.text = CallKitUtils.nickNameRestrict(nUserInfo.name)
                CallKitUtils.textViewShadowLayer(userNameView, this)
            }
            // The local surface is tagged with the own user id so that the preview swap can show
            // the right name.
            localVideoView = currentCallView
            currentCallView?.tag = session.selfUserId
            // Video calls always start on the speaker.
            RCRTCEngine.getInstance().enableSpeaker(true)
        }
        val timeInfoView = userInfoContainer!!.findViewById<TextView>(R.id.rc_voip_call_remind_info)
        CallKitUtils.textViewShadowLayer(timeInfoView, this)
        timeInfoView.visibility = View.GONE
        val tvSetupTime: TextView?
        if (session.mediaType == CallMediaType.AUDIO) {
            tvSetupTime = userInfoContainer!!.findViewById(R.id.tv_setupTime)
        } else {
            tvSetupTime = userInfoContainer!!.findViewById(R.id.tv_setupTime_video)
        }
        // The call timer goes into the media-specific time view and falls back to the remind text
        // view when the layout has none.
        setupTime(tvSetupTime ?: timeInfoView)

        // Re-applies the mute state chosen before the call connected, so both the audio and the
        // button match isMuted.
        RongCallClient.getInstance().setEnableLocalAudio(!isMuted)
        val muteView = buttonContainer!!.findViewById<View?>(R.id.rc_voip_call_mute)
        muteView?.isSelected = isMuted

        stopRing()
    }

    /**
     * Ends the screen after any disconnect. It reports the call record, writes a call-summary
     * message into the private conversation, releases the beauty renderer and schedules finish.
     * Matched calls also post MatchEvent(5) with the peer's name, avatar, reason, duration and
     * prop.
     */
    override fun onCallDisconnected(session: RongCallSession?, reason: CallDisconnectedReason?) {
        super.onCallDisconnected(session, reason)
        hideMatchVideoView()
        // Marks the screen finishing so that later hang-up or answer taps fall through to finish.
        isFinishing = true
        // A missing session only schedules finish: nothing is reported or inserted, and no match
        // event is posted.
        if (session == null) {
            RLog.e(logTag, "onCallDisconnected. callSession is null!")
            postRunnableDelay {
                finish()
            }
            return
        }
        reportUserCallRecord(session, reason!!)
        val inviterId: String = session.inviterUserId
        val time: Long = getTime(session.activeTime)
        // Zero or less gives an empty string; otherwise the duration is formatted as H:MM:SS from
        // one hour on and as MM:SS below. For example, 3725 gives 1:02:05 and 125 gives 02:05.
        val timeString: String = if (time <= 0) {
            ""
        } else {
            if (time >= 3600) {
                String.format("%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
            } else {
                String.format("%02d:%02d", time % 3600 / 60, time % 60)
            }
        }
        // The extra carries the formatted duration and the prop name, so the inserted message can
        // show both.
        val extram = "{\"time\":\"" + timeString + "\",\"use_prop_name\":\"" + usedPropName + "\"}"

        cancelTime()

        // The message is only inserted when an inviter is known. Its timestamp is the local clock
        // corrected by the client's deltaTime.
        if (!TextUtils.isEmpty(inviterId)) {
            val message = CallSTerminateMessage()
            message.setReason(reason)
            message.setMediaType(session.mediaType)
            message.setExtra(extram)
            val time = System.currentTimeMillis() - RongIMClient.getInstance().deltaTime
            // The own user as inviter gives an outgoing "MO" message marked sent; otherwise an
            // incoming "MT" message is attributed to the inviter, with a received status derived
            // from the reason.
            if (inviterId == session.selfUserId) {
                message.setDirection("MO")
                IMCenter.getInstance().insertOutgoingMessage(
                    Conversation.ConversationType.PRIVATE,
                    session.targetId,
                    io.rong.imlib.model.Message.SentStatus.SENT,
                    message,
                    time,
                    null
                )
            } else {
                message.setDirection("MT")
                IMCenter.getInstance().insertIncomingMessage(
                    Conversation.ConversationType.PRIVATE,
                    session.targetId,
                    inviterId,
                    CallKitUtils.getReceivedStatus(reason),
                    message,
                    time,
                    null
                )
            }
        }
        // Releases the beauty renderer before finish runs.
        holdCall()
        postRunnableDelay {
            finish()
        }
        // For matched calls, the result event uses the fetched profile, with remark_name winning
        // over name. Without a profile, the cached user info is used and missing fields become
        // empty strings.
        if (matchType != 0) {
            if (homePageData != null) {
                val callType = if (mediaType != CallMediaType.AUDIO) 2 else 1
                val userId = targetUserId!!
                val remarkName = if (ObjectUtils.isNotEmpty(homePageData?.remark_name))
                    homePageData?.remark_name
                else
                    homePageData?.name
                val headUrl = homePageData?.headUrl
                EventBus.getDefault().post(
                    MatchEvent(
                        5,
                        callType,
                        userId,
                        remarkName!!,
                        headUrl!!,
                        reason,
                        timeString,
                        usedPropName
                    )
                )
            } else {
                val user = RongUserInfoManager.getInstance().getUserInfo(targetUserId)
                val callType = if (mediaType == CallMediaType.AUDIO) 1 else 2
                EventBus.getDefault().post(
                    MatchEvent(
                        5,
                        callType,
                        targetUserId!!,
                        user?.name ?: "",
                        user?.portraitUri?.toString() ?: "",
                        reason,
                        timeString,
                        usedPropName
                    )
                )
            }
        }
    }

    /**
     * 上报通话记录到后台
     */
    private fun reportUserCallRecord(session: RongCallSession, reason: CallDisconnectedReason) {
        // 只有主叫方上报
        if (session.callerUserId == UserSession.userId) {
            // Only the caller reports. Hang-ups on either side map to 1, rejections to 3 and a
            // busy line to 4; every other reason, such as a timeout or an error, maps to 2.
            val status = when (reason) {
                CallDisconnectedReason.REMOTE_HANGUP,
                CallDisconnectedReason.HANGUP -> 1
                CallDisconnectedReason.REJECT,
                CallDisconnectedReason.REMOTE_REJECT -> 3
                CallDisconnectedReason.REMOTE_BUSY_LINE -> 4
                else -> 2
            }

            lifecycleScope.launch {
                val param = HttpParamFactory.post("ReportUserCallRecord")
                    .add("call_type", if (mediaType == CallMediaType.AUDIO) "audio" else "video")
                    .add("status", status)
                // Start and end times are sent divided by 1000, and the duration uses getTime on
                // the active time.
                val startTime = session.startTime
                val request = param
                    .add("start_time", startTime / 1000)
                    .add("end_time", session.endTime / 1000)
                    .add("duration", getTime(session.activeTime))
                    .add("dst_uid", targetUserId)
                    .toAwait<String>()
                // 上报失败不做处理
                runCatching { request.await() }
            }
        }
    }

    /**
     * Runs while the outgoing call rings. Video shows the local camera full screen, tagged with
     * the own id, together with the peer's name. Audio shows the peer's portrait as a masked
     * background. Layout errors are caught and logged so the outgoing ringtone still starts.
     */
    override fun onCallOutgoing(callSession: RongCallSession, localVideo: SurfaceView?) {
        super.onCallOutgoing(callSession, localVideo)
        this.callSession = callSession
        try {
            val nUserInfo: UserInfo? =
                RongUserInfoManager.getInstance().getUserInfo(
                    targetUserId
                )
            if (callSession.mediaType == CallMediaType.VIDEO) {
                largePreviewContainer!!.visibility = View.VISIBLE
                localVideo!!.tag = callSession.selfUserId
                largePreviewContainer!!.addView(localVideo, mLargeLayoutParams)
                if (nUserInfo != null && nUserInfo.name != null) {
                    userInfoContainer!!.findViewById<TextView>(R.id.callkit_voip_user_name_signleVideo)
                        .text = CallKitUtils.nickNameRestrict(nUserInfo.name)
                }
            } else if (callSession.mediaType == CallMediaType.AUDIO && nUserInfo != null && nUserInfo.portraitUri != null) {
                val bgImage = userInfoContainer!!
                    .findViewById<ImageView>(R.id.iv_icoming_backgroud)
                RongCallKit.getKitImageEngine().loadBg(
                    baseContext,
                    nUserInfo.portraitUri,
                    R.drawable.rc_default_portrait,
                    bgImage
                )
                bgImage.visibility = View.VISIBLE
                userInfoContainer?.findViewById<View>(R.id.iv_large_preview_Mask)
                    ?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            LogUtils.e("异常：" + e.message)
        }
        callRinging(RingingMode.Outgoing)
    }

    override fun onDestroy() {
        LogUtils.d(logTag, "---single activity onDestroy---")
        stopRing()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The accelerometer is unregistered before super.onDestroy, and the beauty parameters are
        // saved after it.
        sensorManager?.unregisterListener(this)
        super.onDestroy()
        if (BeautyConfig.saveEnabled && beautyDataFactory != null) {
            BeautyStorage.saveBeautyParams(
                beautyData, FaceBeautyDataFactory.faceBeauty,
                FaceBeautySource.getBeautyItems(), beautyDataFactory?.getCurrentLevel() ?: 0
            )
        }
        if (giftAnimationView != null) {
            giftAnimationView?.release()
            giftAnimationView = null
        }
        // Stops every timer and the sound pool so that none of them fires into the destroyed
        // views.
        chatTimeLimitTimer?.dispose()
        if (matchTimeoutTimer != null) {
            matchTimeoutTimer = null
        }
        if (pairCountdownTimer != null) {
            pairCountdownTimer!!.cancel()
            pairCountdownTimer = null
        }
        propCountdownTimer?.cancel()
        propCountdownTimer = null
        soundPool?.release()
        soundPool = null
        ActivityStack.getInstance().removeActivity(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SendGiftEvent) {
        // Only the front instance reacts, and only to gifts sent to or by the current peer. Of
        // those, only gifts whose effect_url contains ".svga" are queued on the animation view.
        if (ActivityStack.getInstance().currentActivity() == this &&
            (targetUserId == event.targetId || targetUserId == event.senderUserId)
        ) {
            val giftBean = LevelConfigLookup.getGiftItem(event.giftId)
            if (giftBean != null && ObjectUtils.isNotEmpty(giftBean.effect_url)) {
                val effectUrl = giftBean.effect_url!!
                if (effectUrl.contains(".svga")) {
                    giftAnimationView?.addGift(giftBean)
                }
            }
        }
    }

    override fun onFirstRemoteVideoFrame(userId: String, height: Int, width: Int) {
        LogUtils.d(logTag, "onFirstRemoteVideoFrame for user::$userId")
        // Shows the remote video only for the user recorded in onRemoteUserJoined, and uses the
        // media type, user type and surface stored there.
        if (userId == remoteUserId) {
            showRemoteVideo(userId, remoteMediaType, remoteUserType, remoteVideoView)
        }
    }

    fun onGiftBtnClick(view: View?) {
        showGiftDialog(targetUserId)
    }

    /**
     * The selected state means the speaker is on. The new state is written to CallKitUtils and to
     * the client before the view flips, so all three stay in step.
     */
    fun onHandFreeButtonClick(view: View) {
        CallKitUtils.speakerphoneState = !view.isSelected
        RongCallClient.getInstance().setEnableSpeakerphone(!view.isSelected)
        view.isSelected = !view.isSelected
        isHandFree = view.isSelected
    }

    fun onHangupBtnClick(view: View?) {
        val callSession = RongCallClient.getInstance().callSession
        if (callSession != null && !isFinishing) {
            // A matched call asks for confirmation first, through HangUpConfirmListener. A normal
            // call hangs up and stops the ringtone at once.
            if (matchData != null) {
                DialogUtil.showHangupCallDialog(HangUpConfirmListener(callSession, this))
            } else {
                RongCallClient.getInstance().hangUpCall(callSession.callId)
                stopRing()
            }
            return
        }
        // Without a live session, or once finishing, the tap only closes the screen.
        finish()
        LogUtils.e(logTag, "hangup call error:  callSession=" + (this.callSession == null) + ",isFinishing=" + isFinishing)
    }

    /**
     * Ignores updates while the screen is in the background. Plugging in a headset turns the
     * speaker off and locks the hands-free button; a Bluetooth A2DP device also switches the audio
     * to SCO. Unplugging restores the speaker and unlocks the button, except when a wired headset
     * leaves while Bluetooth A2DP is still connected.
     */
    override fun onHeadsetPlugUpdate(headsetInfo: HeadsetInfo?) {
        if ((headsetInfo == null) || !BluetoothUtil.isForground(this)) {
            LogUtils.w(logTag, "SingleCallActivity 不在前台！")
            return
        }
        LogUtils.w(logTag, "Insert=" + headsetInfo.isInsert() + ",headsetInfo.getType=" + headsetInfo.getType().value)

        try {
            if (headsetInfo.isInsert()) {
                RongCallClient.getInstance().setEnableSpeakerphone(false)
                val handFreeChk = buttonContainer?.findViewById<ImageView?>(R.id.rc_voip_handfree_btn)
                if (handFreeChk != null) {
                    handFreeChk.isSelected = false
                    handFreeChk.isEnabled = false
                    handFreeChk.isClickable = false
                }

                if (headsetInfo.getType() == HeadsetInfo.HeadsetType.BluetoothA2dp) {
                    val am = getSystemService(AUDIO_SERVICE) as AudioManager
                    am.setMode(AudioManager.MODE_IN_COMMUNICATION)
                    am.startBluetoothSco()
                    am.isBluetoothScoOn = true
                    am.isSpeakerphoneOn = false
                }
            } else {
                if ((headsetInfo.getType() == HeadsetInfo.HeadsetType.WiredHeadset) && BluetoothUtil.hasBluetoothA2dpConnected()) return
                RongCallClient.getInstance().setEnableSpeakerphone(true)
                val handFreeChk = buttonContainer!!.findViewById<ImageView?>(R.id.rc_voip_handfree_btn)
                if (handFreeChk != null) {
                    handFreeChk.isSelected = true
                    handFreeChk.isEnabled = true
                    handFreeChk.isClickable = true
                }
            }
        } catch (e: Exception) {
            LogUtils.d(logTag, "SingleCallActivity->onHeadsetPlugUpdate Error=" + e.message)
        }
    }

    /**
     * If this side switched to audio, it only shows a toast. If the peer switched, the own side
     * follows to audio unless it is already there. In both cases the audio layout replaces the
     * video one, the pending auto-hide is dropped, and the mute button is synced.
     */
    override fun onMediaTypeChanged(userId: String, mediaType: CallMediaType?, video: SurfaceView?) {
        if (callSession!!.selfUserId == userId) {
            showShortToast(getString(R.string.rc_voip_switched_to_audio))
        } else {
            if (callSession!!.mediaType != CallMediaType.AUDIO) {
                RongCallClient.getInstance().changeCallMediaType(CallMediaType.AUDIO)
                callSession!!.mediaType = CallMediaType.AUDIO
                showShortToast(getString(R.string.rc_voip_remote_switched_to_audio))
            }
        }

        showIncomingAudioLayout()
        handler.removeMessages(hangupMessageWhat)
        buttonContainer!!.findViewById<View>(R.id.rc_voip_call_mute).isSelected = isMuted
    }

    override fun onMinimizeClick(view: View) {
        super.onMinimizeClick(view)
    }

    /**
     * The selected state means muted. Local audio is enabled with the old selected value, so a
     * muted button (selected) turns audio back on and then shows as unselected.
     */
    fun onMuteButtonClick(view: View) {
        RongCallClient.getInstance().setEnableLocalAudio(view.isSelected)
        view.isSelected = !view.isSelected
        isMuted = view.isSelected
    }

    override fun onNetworkReceiveLost(userId: String?, lossRate: Int) {
        // The comparison is strict, so a loss rate of exactly 20 still counts as fine, while 25
        // sets the flag. The status update is posted to the handler.
        isReceiveLost = lossRate > networkLostThreshold
        handler.post { updateNetworkStatus() }
    }

    override fun onNetworkSendLost(lossRate: Int, delay: Int) {
        isSendLost = lossRate > networkLostThreshold
        handler.post { updateNetworkStatus() }
    }

    /**
     * Re-reads the launch extras for a new intent in the same way initView does, then requests
     * permissions again and runs setupIntent once they are granted.
     */
    override fun onNewIntent(intent: Intent) {
        checkPermissions = intent.getBooleanExtra("checkPermissions", false)
        val callAction = intent.getStringExtra("callAction")
        val action = RongCallAction.valueOf(callAction!!)
        if (action == RongCallAction.ACTION_OUTGOING_CALL) {
            mediaType = if (intent.getAction() == "io.rong.intent.action.voip.SINGLEAUDIO") {
                CallMediaType.AUDIO
            } else {
                CallMediaType.VIDEO
            }
        } else if (action == RongCallAction.ACTION_INCOMING_CALL) {
            callSession = intent.getParcelableExtra<RongCallSession>("callSession")
            mediaType = callSession!!.mediaType
        } else {
            callSession = RongCallClient.getInstance().callSession
            mediaType = callSession?.mediaType
        }

        matchType = intent.getIntExtra("matchType", 0)
        isInviteCall = intent.getBooleanExtra("is_invite_call", false)
        super.onNewIntent(intent)

        if (requestCallPermissions(mediaType, 100)) {
            setupIntent()
        }
    }

    override fun onPause() {
        super.onPause()
        // The pickup detector is unregistered while paused; onResume registers it again for audio
        // calls.
        if (pickupDetector != null) pickupDetector!!.unRegister()
    }

    /**
     * Answering goes through canAcceptCall, so the server has to allow the call before the client
     * accepts it.
     */
    fun onReceiveBtnClick(view: View?) {
        val callSession = RongCallClient.getInstance().callSession
        if (callSession != null && !isFinishing) {
            canAcceptCall(callSession)
            return
        }
        LogUtils.e(
            logTag,
            "hangup call error:  callSession=" + (this.callSession == null) + ",isFinishing=" + isFinishing
        )
        finish()
    }

    /**
     * Asks the server whether this user may answer, and accepts only on success; the match video
     * is stopped first. A normal call sends media_type "1" for audio or "2" for video, and a
     * matched call sends "3" or "4". Error 4013 opens recharge, 4061 opens the certification
     * dialog and 4063 opens the call limit dialog; any other error shows the server's message.
     */
    private fun canAcceptCall(callSession: RongCallSession) {
        lifecycleScope.launch {
            if (!isInvitedCall) {
                val type = if (matchType == 0) {
                    if (callSession.mediaType == CallMediaType.AUDIO) "1" else "2"
                } else {
                    if (callSession.mediaType == CallMediaType.AUDIO) "3" else "4"
                }
                val request = HttpParamFactory.post("CallMessageAudioVideo")
                    .add("media_type", type)
                    .add("to_uid", callSession.callerUserId)
                    .add("is_caller", "2")
                    .toAwait<String>()
                runCatching { request.await() }
                    .onSuccess {
                        hideMatchVideoView()
                        RongCallClient.getInstance().acceptCall(callSession.callId)
                    }
                    .onFailure { e ->
                        when (getErrorCode(e)) {
                            "4013" -> {
                                val rechargeDialog = RechargeDialogFragment(true)
                                rechargeDialog.show(supportFragmentManager, "")
                            }

                            "4061" -> {
                                DialogUtil.showUnCertificationDialog()
                            }

                            "4063" -> {
                                DialogUtil.showCallLimitDialog()
                            }

                            else -> {
                                val errorMessage = getErrorMessage(e)
                                if (errorMessage != null) {
                                    sendTextMessage(errorMessage)
                                }
                            }
                        }
                    }
            } else {
                // An invited call always sends media_type 2 with from=home_page, whatever the
                // session's media, and handles errors in the same way.
                val request = HttpParamFactory.post("CallMessageAudioVideo")
                    .add("media_type", 2)
                    .add("to_uid", callSession.callerUserId)
                    .add("is_caller", "2")
                    .add("from", "home_page")
                    .toAwait<String>()
                runCatching { request.await() }
                    .onSuccess {
                        hideMatchVideoView()
                        RongCallClient.getInstance().acceptCall(callSession.callId)
                    }
                    .onFailure { e ->
                        when (getErrorCode(e)) {
                            "4013" -> {
                                val rechargeDialog = RechargeDialogFragment(true)
                                rechargeDialog.show(supportFragmentManager, "")
                            }

                            "4061" -> {
                                DialogUtil.showUnCertificationDialog()
                            }

                            "4063" -> {
                                DialogUtil.showCallLimitDialog()
                            }

                            else -> {
                                val errorMessage = getErrorMessage(e)
                                if (errorMessage != null) {
                                    sendTextMessage(errorMessage)
                                }
                            }
                        }
                    }
            }
        }
    }

    override fun onRemoteUserJoined(
        userId: String,
        mediaType: CallMediaType,
        userType: Int,
        video: SurfaceView?
    ) {
        // Stores the joined user's media type, user type and surface so that
        // onFirstRemoteVideoFrame can show them. A non-null surface is assumed to be an
        // RCRTCVideoView and is mirrored.
        super.onRemoteUserJoined(userId, mediaType, userType, video)
        LogUtils.w(logTag, "onRemoteUserJoined userID=$userId,mediaType=${mediaType.name} , userType=${if (userType == 1) "Normal" else "Observer"}")
        remoteMediaType = mediaType
        remoteUserType = userType
        remoteVideoView = video
        remoteUserId = userId
        if (video != null) {
            (video as RCRTCVideoView).setMirror(true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // Handles code 100. Granted permissions clear checkPermissions before handing back to the
        // client, or start the call. Denied ones build a readable list for a toast and then either
        // report the denial or finish.
        if (requestCode == 100) {
            if (RongCallPermissionUtil.checkPermissionByType(this, mediaType)) {
                if (checkPermissions) {
                    checkPermissions = false
                    RongCallClient.getInstance().onPermissionGranted()
                } else {
                    setupIntent()
                }
            } else {
                val sb = StringBuilder()
                // Every entry is followed by a comma, so the last character is cut off below. For
                // example, RECORD_AUDIO and CAMERA give "audio,camera," and then "audio,camera".
                for (permission in permissions) {
                    when (permission) {
                        "android.permission.RECORD_AUDIO" -> {
                            sb.append(getString(R.string.rc_android_permission_RECORD_AUDIO))
                        }

                        "android.permission.CAMERA" -> {
                            sb.append(getString(R.string.rc_android_permission_CAMERA))
                        }

                        "android.permission.BLUETOOTH_CONNECT" -> {
                            sb.append(getString(R.string.rc_android_permission_BLUETOOTH_CONNECT))
                        }
                    }
                    sb.append(",")
                }

                var permissionName = ""
                if (sb.length > 0) permissionName = sb.substring(0, sb.length - 1)
                val tip = String.format(
                    "%s (%s)",
                    getString(R.string.rc_permission_grant_needed),
                    permissionName
                )
                sendTextMessage(tip)
                if (checkPermissions) {
                    checkPermissions = false
                    RongCallClient.getInstance().onPermissionDenied()
                } else {
                    LogUtils.i("AudioPlugin", "--onRequestPermissionsResult--finish")
                    finish()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Rebuilds the call screen after it returns from the floating box. The mute and hands-free
     * state come from the saved bundle, the bars are rebuilt, the participants' surfaces are
     * re-attached, and the outgoing and (if the call is not still dialling) connected callbacks
     * are replayed. If the session is gone, the screen finishes without the float.
     */
    override fun onRestoreFloatBox(bundle: Bundle?) {
        super.onRestoreFloatBox(bundle)
        LogUtils.d(logTag, "---single activity onRestoreFloatBox---")
        if (bundle == null) {
            return
        }
        isMuted = bundle.getBoolean("muted")
        isHandFree = bundle.getBoolean("handFree")

        setShouldShowFloat(true)

        // The client's session is re-read because the one saved with the floating box may have
        // ended in the meantime.
        callSession = RongCallClient.getInstance().callSession
        if (callSession == null) {
            setShouldShowFloat(false)
            finish()
            return
        }

        val mediaType = callSession!!.mediaType
        val callAction = intent.getStringExtra("callAction")
        val action = RongCallAction.valueOf(callAction!!)
        inflater = LayoutInflater.from(this)

        setupBottomBar(mediaType, action)

        targetUserId = callSession!!.targetId
        //显示用户信息
        val nUserInfo: UserInfo? =
            RongUserInfoManager.getInstance().getUserInfo(targetUserId)

        if (nUserInfo != null) {
            val userNameView = userInfoContainer!!.findViewById<View>(R.id.rc_voip_user_name) as TextView
            userNameView.text = CallKitUtils.nickNameRestrict(nUserInfo.name)
            if (mediaType == CallMediaType.AUDIO) {
                val nSmallImage = userInfoContainer?.findViewById<ImageView?>(R.id.rc_voip_user_portrait)
                if (nSmallImage != null) {
                    RongCallKit.getKitImageEngine().loadPortrait(baseContext, nUserInfo.portraitUri, R.drawable.rc_default_portrait, nSmallImage)
                }
            } else if (mediaType == CallMediaType.VIDEO && action == RongCallAction.ACTION_INCOMING_CALL) {
                val bgImage = userInfoContainer!!.findViewById<ImageView>(R.id.iv_large_preview)
                bgImage.visibility = View.VISIBLE
                RongCallKit.getKitImageEngine().loadBg(baseContext, nUserInfo.portraitUri, R.drawable.rc_default_portrait, bgImage)
            }
        }

        var localView: SurfaceView? = null
        var remoteView: SurfaceView? = null
        var remoteId: String? = null
        // Splits the participants into the own surface and a remote one. With several remote
        // profiles, the last one in iteration order wins.
        val iterator = callSession!!.participantProfileList.iterator()
        while (iterator.hasNext()) {
            val callUserProfile = iterator.next() as CallUserProfile
            if (callUserProfile.userId == RongIMClient.getInstance().currentUserId) {
                localView = callUserProfile.videoView
                continue
            }
            remoteView = callUserProfile.videoView
            remoteId = callUserProfile.userId
        }

        // A view can only have one parent, so each surface is detached from its floating-box
        // container before it is added here.
        if (localView != null) {
            if ((localView.parent == null) == false) {
                (localView.parent as ViewGroup).removeView(localView)
            }
        }

        onCallOutgoing(callSession!!, localView)

        // A saved isDial of false means the call had already connected, so onCallConnected is
        // replayed as well. The cast assumes the key was saved.
        val isDisconnected = bundle["isDial"]
        if (isDisconnected as Boolean == false) {
            onCallConnected(callSession, localView)
        }

        // Remote video is restored with user type 1 regardless of the value the remote user joined
        // with.
        if (remoteView != null) {
            if ((remoteView.parent == null) == false) {
                (remoteView.parent as ViewGroup).removeView(remoteView)
            }
            showRemoteVideo(remoteId, mediaType, 1, remoteView)
        }
    }

    override fun onResume() {
        super.onResume()
        // The pickup detector only matters for audio calls. Clearing isPaused lets the frame
        // listener process frames again, and because holdCall reset isFirstFrame, the renderer
        // listener is bound again on the next frame.
        if ((pickupDetector != null) && (mediaType == CallMediaType.AUDIO)) pickupDetector!!.register(
            this
        )
        isPaused = false
    }

    /**
     * Saves the mute, hands-free and media type for onRestoreFloatBox and returns the launch
     * action. It returns null, and so saves nothing, when there is no live session.
     */
    override fun onSaveFloatBoxState(bundle: Bundle): String? {
        super.onSaveFloatBoxState(bundle)
        callSession = RongCallClient.getInstance().callSession
        if (callSession == null) return null
        bundle.putBoolean("muted", isMuted)
        bundle.putBoolean("handFree", isHandFree)
        bundle.putInt("mediaType", callSession!!.mediaType.value)
        return intent.action
    }

    override fun onUserUpdate(userInfo: UserInfo) {
        if (isFinishing()) {
            return
        }
        // Updates apply only to the current peer. The portrait is reloaded only while the small
        // portrait is visible.
        if ((targetUserId != null) && (targetUserId == userInfo.userId)) {
            val userNameView = userInfoContainer!!.findViewById<TextView>(R.id.rc_voip_user_name)
            if (userInfo.name != null) {
                userNameView.text = CallKitUtils.nickNameRestrict(userInfo.name)
            }
            val nSmallImage = userInfoContainer?.findViewById<ImageView?>(R.id.rc_voip_user_portrait)
            if ((nSmallImage != null) && (userInfo.portraitUri != null) && (nSmallImage.visibility == View.VISIBLE)) RongCallKit.getKitImageEngine()
                .loadPortrait(baseContext, userInfo.portraitUri, R.drawable.rc_default_portrait, nSmallImage)
        }
    }

    override fun resetHandFreeStatus(activeAudioRoute: RCAudioRouteType) {
        val handFreeChk = buttonContainer?.findViewById<ImageView?>(R.id.rc_voip_handfree_btn)
        if (handFreeChk != null) {
            // Headset and Bluetooth routes leave the button unchanged, because onHeadsetPlugUpdate
            // manages it for them; any other route selects the button exactly when the speaker is
            // active.
            if ((activeAudioRoute != RCAudioRouteType.HEADSET) && (activeAudioRoute != RCAudioRouteType.HEADSET_BLUETOOTH)) handFreeChk.setSelected(activeAudioRoute == RCAudioRouteType.SPEAKER_PHONE)
        }
    }

    override fun updateActivityConfig(config: PreviewFlags) {
        // Set before super so that the base activity applies the layout without system window
        // insets.
        config.fitsSystemWindows = false
        super.updateActivityConfig(config)
    }

    override fun getLayout(): Int {
        return R.layout.rc_voip_activity_single_call
    }

    /**
     * Hides the info bar, the button bar and the audio chat area. handleMessage calls this for the
     * 5 s auto-hide, and the tap handlers call it for manual toggles.
     */
    private fun hideBottomBar() {
        isBottomBarShown = false
        userInfoContainer!!.visibility = View.GONE
        buttonContainer!!.visibility = View.GONE
        findViewById<View>(R.id.rc_voip_audio_chat).visibility = View.GONE
    }

    /**
     * Starts or attaches to the call from the launch intent after permissions have passed, and
     * fills in the peer's portrait and name. Incoming calls read the session and use the inviter
     * as peer. Outgoing calls set the push config and start the call with an extra that the
     * callee's initView decodes. Resumed calls take the client's session. The pickup detector is
     * created last.
     */
    fun setupIntent() {
        val intent = intent
        val callAction = intent.getStringExtra("callAction")
        val action = RongCallAction.valueOf(callAction!!)
        val callMediaType: CallMediaType
        if (action == RongCallAction.ACTION_INCOMING_CALL) {
            callSession = intent.getParcelableExtra<RongCallSession>("callSession")
            callMediaType = callSession!!.mediaType
            targetUserId = callSession!!.inviterUserId
        } else if (action == RongCallAction.ACTION_OUTGOING_CALL) {
            callMediaType = if (intent.getAction() == "io.rong.intent.action.voip.SINGLEAUDIO") {
                CallMediaType.AUDIO
            } else {
                CallMediaType.VIDEO
            }
            val conversationTypeStr = intent.getStringExtra("conversationType")
            // The conversation type name is upper-cased with Locale.ROOT so that enum lookup does
            // not depend on the device locale. The extra is required.
            val conversationType =
                Conversation.ConversationType.valueOf(conversationTypeStr!!.uppercase(Locale.ROOT))
            targetUserId = intent.getStringExtra("targetId")
            val userIds: MutableList<String?> = ArrayList()
            userIds.add(targetUserId)
            RongCallClient.setPushConfig(
                DefaultPushConfig.getInviteConfig(this, callMediaType == CallMediaType.AUDIO, true, ""),
                DefaultPushConfig.getHangupConfig(this, true, "")
            )
            // A matched call sends MatchData(matchType, peer) as JSON and fetches the peer profile
            // for the result event. An invite sends "isInviteCall", and a plain call sends no
            // extra.
            if (matchType != 0) {
                RongCallClient.getInstance().startCall(conversationType, targetUserId!!, userIds, null, callMediaType, GsonUtils.toJson(MatchData(matchType, targetUserId!!)))
                getHomeData()
            } else {
                if (isInviteCall) {
                    RongCallClient.getInstance().startCall(conversationType, targetUserId, userIds, null, callMediaType, "isInviteCall")
                } else {
                    RongCallClient.getInstance().startCall(conversationType, targetUserId, userIds, null, callMediaType, null)
                }
            }
        } else {
            callSession = RongCallClient.getInstance().callSession
            callMediaType = callSession!!.mediaType
        }

        // Both media types start with hands-free off; onCallConnected then turns the speaker on
        // for video.
        if (callMediaType == CallMediaType.AUDIO) {
            isHandFree = false
        } else if (callMediaType == CallMediaType.VIDEO) {
            isHandFree = false
        }

        val cUserInfo = RongUserInfoManager.getInstance().getUserInfo(targetUserId)
        // The portrait and name fill the info layout only for audio calls or incoming calls.
        // Outgoing video already shows its name in onCallOutgoing.
        if (cUserInfo != null) {
            // 音频模式或来电时显示头像与昵称
            if ((callMediaType == CallMediaType.AUDIO
                        || action == RongCallAction.ACTION_INCOMING_CALL)
            ) {
                val nSmallImage = userInfoContainer?.findViewById<ImageView?>(R.id.rc_voip_user_portrait)
                if (cUserInfo.portraitUri != null && nSmallImage != null) RongCallKit.getKitImageEngine()
                    .loadPortrait(baseContext, cUserInfo.portraitUri, R.drawable.rc_default_portrait, nSmallImage)
                val userNameView =
                    userInfoContainer?.findViewById<TextView?>(R.id.rc_voip_user_name)
                userNameView?.text = CallKitUtils.nickNameRestrict(cUserInfo.name)
            }
        }

        if (action == RongCallAction.ACTION_INCOMING_CALL && cUserInfo != null) {
            val bgImage = userInfoContainer?.findViewById<ImageView?>(R.id.iv_icoming_backgroud)
            bgImage?.visibility = View.VISIBLE
            RongCallKit.getKitImageEngine().loadBg(baseContext, cUserInfo.portraitUri, R.drawable.rc_default_portrait, bgImage)
        }

        createPickupDetector()
    }

    /**
     * Switches the screen to the connected video view. The remote surface fills the large preview,
     * tagged with its user id, and the local surface floats in the small preview above it. Both
     * bars are hidden, and the beauty and camera buttons appear. Any media type other than video
     * only marks the remote user as joined and hides the connection text.
     */
    private fun showRemoteVideo(userId: String?, type: CallMediaType?, userType: Int, video: SurfaceView?) {
        isRemoteJoined = true
        isMatchOutgoing = false
        connectionStateView!!.visibility = View.GONE
        if (type == CallMediaType.VIDEO) {
            findViewById<View>(R.id.rc_voip_call_information).setBackgroundColor(resources.getColor(android.R.color.transparent))
            largePreviewContainer!!.visibility = View.VISIBLE
            largePreviewContainer!!.removeAllViews()
            video!!.tag = userId
            beautyButton!!.visibility = View.VISIBLE
            cameraButton!!.visibility = View.VISIBLE
            LogUtils.w(logTag, "onRemoteUserJoined mLPreviewContainer.addView(remoteVideo)")
            largePreviewContainer!!.addView(video, mLargeLayoutParams)
            // Taps on the large video close the beauty panel first; otherwise they toggle the bar,
            // and a bar that was just shown auto-hides after 5 s.
            largePreviewContainer!!.setOnClickListener {
                if (beautyControlView!!.visibility == View.VISIBLE) {
                    beautyControlView!!.visibility = View.GONE
                } else if (isBottomBarShown) {
                    hideBottomBar()
                } else {
                    showConnectedBottomBar()
                    handler.sendEmptyMessageDelayed(hangupMessageWhat, 5000L)
                }
            }
            smallPreviewContainer!!.visibility = View.VISIBLE
            smallPreviewContainer!!.removeAllViews()
            LogUtils.d(logTag, "onRemoteUserJoined mLocalVideo != null=${localVideoView != null}")
            // Both z-order flags keep the small surface drawn above the large one. Without them,
            // one SurfaceView can hide the other.
            if (localVideoView != null) {
                localVideoView!!.setZOrderMediaOverlay(true)
                localVideoView!!.setZOrderOnTop(true)
                smallPreviewContainer!!.addView(localVideoView)
            }
            // Swaps the two surfaces and their z-order and shows the name of the user now in the
            // large view, read from the surface tag. If either container is empty the cast throws,
            // and the catch only logs it.
            smallPreviewContainer!!.setOnClickListener {
                // 切换本地和远端视图
                try {
                    val smallView = smallPreviewContainer!!.getChildAt(0) as SurfaceView
                    val largeView = largePreviewContainer!!.getChildAt(0) as SurfaceView
                    largePreviewContainer!!.removeAllViews()
                    smallPreviewContainer!!.removeAllViews()
                    smallView.setZOrderOnTop(false)
                    smallView.setZOrderMediaOverlay(false)
                    largePreviewContainer!!.addView(smallView, mLargeLayoutParams)
                    largeView.setZOrderOnTop(true)
                    largeView.setZOrderMediaOverlay(true)
                    smallPreviewContainer!!.addView(largeView)
                    if (smallView.tag != null && !TextUtils.isEmpty(smallView.tag.toString())) {
                        val userInfo: UserInfo? = RongUserInfoManager.getInstance().getUserInfo(smallView.tag.toString())
                        val userNameView = userInfoContainer!!.findViewById<TextView>(R.id.rc_voip_user_name)
                        if (userInfo != null) {
                            userNameView.text = CallKitUtils.nickNameRestrict(userInfo.name)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("异常：" + e.message)
                }
            }
            buttonContainer!!.visibility = View.GONE
            userInfoContainer!!.visibility = View.GONE
        }
    }

    /**
     * Handles only the auto-hide message; any other message is reported as unhandled.
     */
    override fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            hangupMessageWhat -> {
                hideBottomBar()
                true
            }
            else -> false
        }
    }

    /**
     * When either direction is lossy and the warning is hidden, it shows the warning and plays the
     * warning sound once the new pool has loaded it. Every lossy report, including those arriving
     * while the warning is shown, pushes the hide check back to 3 s after that report.
     */
    private fun updateNetworkStatus() {
        if (isSendLost || isReceiveLost) {
            if (connectionStateView != null && connectionStateView!!.visibility == View.GONE) {
                connectionStateView?.setText(R.string.rc_voip_unstable_call_connection)
                connectionStateView!!.visibility = View.VISIBLE
                if (soundPool != null) {
                    soundPool!!.release()
                }
                soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
                soundPool!!.load(this, R.raw.voip_network_error_sound, 0)
                soundPool!!.setOnLoadCompleteListener { pool: SoundPool, sampleId: Int, status: Int ->
                    pool.play(sampleId, 1F, 1F, 0, 0, 1F)
                }
            }
            connectionStateView!!.removeCallbacks(hideConnectionStateRunnable)
            connectionStateView!!.postDelayed(hideConnectionStateRunnable, 3000L)
        }
    }

    /**
     * Shows the info and button bars over the video with a freshly inflated connected layout. The
     * mute state is carried over, hands-free is visible and the camera toggle is hidden, and
     * hang-up is hidden only for an outgoing matched call before the remote video arrives.
     */
    private fun showConnectedBottomBar() {
        isBottomBarShown = true
        userInfoContainer!!.visibility = View.VISIBLE
        userInfoContainer!!.findViewById<View>(R.id.rc_voip_call_minimize).visibility = View.VISIBLE
        buttonContainer!!.visibility = View.VISIBLE
        val buttonLayout: LinearLayout =
            inflater?.inflate(
                R.layout.rc_voip_call_bottom_connected_button_layout,
                null
            ) as LinearLayout
        buttonLayout.findViewById<View>(R.id.rc_voip_call_mute).isSelected = isMuted
        buttonLayout.findViewById<View>(R.id.rc_voip_handfree).visibility = View.VISIBLE
        buttonLayout.findViewById<View>(R.id.rc_voip_camera).visibility = View.GONE

        val hangUpContainer = buttonLayout.findViewById<RelativeLayout?>(R.id.rl_rc_voip_call_hang_up)
        hangUpContainer?.visibility = if (isMatchOutgoing) View.GONE else View.VISIBLE
        buttonContainer!!.removeAllViews()
        buttonContainer!!.addView(buttonLayout)
        findViewById<View>(R.id.rc_voip_audio_chat).visibility = View.GONE
    }

    /**
     * Prepares the beauty pipeline for video calls. It configures the shared renderer, binds the
     * beauty panel to a new data factory, starts the accelerometer that feeds the device
     * orientation, and registers a frame listener that replaces each camera frame's data with the
     * renderer's output.
     */
    private fun initFaceBeauty() {
        // 初始化美颜组件
        beautyRenderer = BeautyRenderer.getInstance()
        beautyRenderer?.setInputTextureType(FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE)
        beautyRenderer?.setMarkFpsEnabled(true)

        // 初始化美颜数据工厂
        beautyDataFactory = FaceBeautyDataFactory(beautyDataSource)
        beautyData = FaceBeautyData()
        // 绑定美颜控制面板到数据工厂
        if (beautyControlView != null) {
            beautyControlView!!.bindDataFactory(beautyDataFactory!!)
        }
        beautyControlView?.setResetButton(false)
        // 配置屏幕方向检测
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(
            this@SingleCallActivity,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        // 注册视频帧监听器
        RongCallClient.getInstance().registerVideoFrameListener { frame ->
            if (isPaused) {
                return@registerVideoFrameListener frame
            }
            // The renderer listener is bound lazily on the first processed frame, and again after
            // holdCall resets the flag.
            if (isFirstFrame) {
                isFirstFrame = false
                beautyRenderer?.bindListener(mFURendererListener)
            }
            beautyRenderer?.setInputOrientation(frame.rotation)
            // Every frame is rendered, even while frames are still being skipped, so the renderer
            // keeps tracking.
            val output = beautyRenderer?.renderFrame(frame.data, frame.width, frame.height)
            // Output is copied into the frame only once the skip count is used up and processing
            // is not paused; a null output or buffer leaves the original data. During skipping,
            // the counter drops by one per frame and the original frame passes through.
            if (remainingBeautyFrames <= 0 && !isFrameProcessingPaused) {
                if (output != null && output.image != null) {
                    if (output.image!!.buffer != null) {
                        frame.data = output.image!!.buffer
                    }
                }
                return@registerVideoFrameListener frame
            }
            remainingBeautyFrames--
            frame
        }
    }

    /**
     * Releases the renderer once per pause. isPaused makes the frame listener pass frames through,
     * and isFirstFrame forces the renderer listener to be bound again if frames resume.
     */
    fun holdCall() {
        if (!isPaused) {
            if (beautyRenderer != null) {
                beautyRenderer?.release()
                isPaused = true
                isFirstFrame = true
            }
        }
    }

    override fun onSensorChanged(valueTmp: SensorEvent) {
        val values = valueTmp.values
        val x = values[0]
        val y = values[1]
        // Readings with both axes within ±3 are ignored, so the last orientation stays. Otherwise
        // the larger axis decides: x wins gives 0 or 180, and y wins gives 90 or 270. For example,
        // x = 9.6 and y = 0.5 gives 0.
        if (Math.abs(x) > 3 || Math.abs(y) > 3) {
            if (Math.abs(x) > Math.abs(y)) {
                if (x > 0) {
                    beautyRenderer?.setDeviceOrientation(0)
                } else {
                    beautyRenderer?.setDeviceOrientation(180)
                }
            } else {
                if (y > 0) {
                    beautyRenderer?.setDeviceOrientation(90)
                } else {
                    beautyRenderer?.setDeviceOrientation(270)
                }
            }
        }
    }

    fun onSwitchCameraClick(view: View?) {
        RongCallClient.getInstance().switchCamera()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Wires the close button of the balance banner and sets the default rules text, which depends
     * on whether the user is logged in.
     */
    private fun initNoMoneyView() {
        noMoneyContainer = findViewById(R.id.lin_call_no_money)
        findViewById<View>(R.id.close_call_money).setOnClickListener {
            noMoneyContainer?.visibility = View.GONE
        }
        tipView = findViewById(R.id.tv_tip)
        if (AppState.isLoggedIn) {
            tipView?.setText("亲爱的用户：本平台始终倡导用户真实、诚信社交，在自愿、合理、合法的前提下友好互动。")
        } else {
            tipView?.setText("严禁低俗的聊天内容，严禁伪造任何应用不存在的功能（包括不限于礼物解锁联系方式等），向他人索取礼物")
        }
    }

    /**
     * Shows the balance banner with the remaining seconds and starts a 1 s countdown; tapping the
     * banner opens recharge. The wording addresses the peer when AppState.enabled is set and the
     * user otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatTimeLessEvent) {
        if (noMoneyContainer != null) {
            noMoneyContainer!!.visibility = View.VISIBLE
            noMoneyContainer!!.setOnClickListener {
                val rechargeDialog = RechargeDialogFragment(true)
                rechargeDialog.show(supportFragmentManager, "")
            }
            SpanUtils.with(tipView)
                .append(if (AppState.enabled) "对方的通话时长剩余不足" else "您的通话时长剩余不足")
                .setForegroundColor(ColorUtils.getColor(R.color.app_white))
                .append(event.value.toString() + "s")
                .setForegroundColor(ColorUtils.getColor(R.color.color_FF0000))
                .append(if (AppState.enabled) ",为保障通话体验," else ",为保障您的通话体验,")
                .setForegroundColor(ColorUtils.getColor(R.color.app_white))
                .append(if (AppState.enabled) "可提醒对方请尽快充值。" else " 请尽快充值。")
                .setUnderline()
                .setForegroundColor(ColorUtils.getColor(R.color.color_FF0000))
                .create()
            // Any previous countdown is disposed before the new one starts, so repeated events
            // never run two timers on the same text.
            chatTimeLimitTimer?.dispose()
            chatTimeLimitTimer = RxTimer()
            remainingSeconds = event.value // 记录剩余秒数
            chatTimeLimitTimer?.startTimer(1000L, object : RxTimer.TickListener {
                override fun onTick(number: Long) {
                    // Each tick takes one second off and redraws the text in mm:ss form. For
                    // example, a value of 3 shows 2, 1 and 0 on the next three ticks, and the
                    // fourth tick disposes the timer.
                    if (remainingSeconds == 0) {
                        chatTimeLimitTimer?.dispose()
                        return
                    }
                    remainingSeconds -= 1 // 减少1秒
                    SpanUtils.with(tipView)
                        .append(if (AppState.enabled) "对方的通话时长剩余不足" else "您的通话时长剩余不足")
                        .setForegroundColor(ColorUtils.getColor(R.color.app_white))
                        .append(TimeUtils.millis2String(remainingSeconds * 1000L, "mm:ss") + "s")
                        .setForegroundColor(ColorUtils.getColor(R.color.color_FF0000))
                        .append(if (AppState.enabled) ",为保障通话体验," else ",为保障您的通话体验,")
                        .setForegroundColor(ColorUtils.getColor(R.color.app_white))
                        .append(if (AppState.enabled) "可提醒对方请尽快充值。" else " 请尽快充值。")
                        .setUnderline()
                        .setForegroundColor(ColorUtils.getColor(R.color.color_FF0000))
                        .create()
                }
            })
        }
    }

    /**
     * Reacts to a video violation by swapping the two previews, so that the other surface becomes
     * the large one, and then showing a dialog that cannot be cancelled. If the flagged user is
     * this user, the local camera is turned off; otherwise the dialog only informs about the peer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoViolationEvent) {
        try {
            // 切换本地和远端视图
            val smallView = smallPreviewContainer!!.getChildAt(0) as SurfaceView
            val largeView = largePreviewContainer!!.getChildAt(0) as SurfaceView

            largePreviewContainer!!.removeAllViews()
            smallPreviewContainer!!.removeAllViews()

            // 将 smallView (本地或远端) 移到大窗口
            smallView.setZOrderOnTop(false)
            smallView.setZOrderMediaOverlay(false)
            largePreviewContainer!!.addView(smallView, mLargeLayoutParams)
            largeView.setZOrderOnTop(true)
            largeView.setZOrderMediaOverlay(true)
            smallPreviewContainer!!.addView(largeView)

            if (smallView.tag != null &&
                !TextUtils.isEmpty(smallView.tag.toString())
            ) {
                val userInfo: UserInfo? = RongUserInfoManager.getInstance().getUserInfo(smallView.tag.toString())
                val userNameView = userInfoContainer!!.findViewById<View>(R.id.rc_voip_user_name) as TextView
                if (userInfo != null) {
                    userNameView.text = CallKitUtils.nickNameRestrict(userInfo.name)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("异常：" + e.message)
        }

        val dialog = DialogManager.getInstance()
            .createDialog(this, R.layout.dialog_close_video)
        val tip: TextView = dialog.findViewById<TextView>(R.id.tv2)
        if (event.userId == UserSession.userId) {
            tip.setText("视频通话涉嫌违规,已关闭您的摄像头,请调整您的行为规范。")
            RongCallClient.getInstance().setEnableLocalVideo(false)
        } else {
            tip.setText("视频通话对方涉嫌违规,已关闭对方摄像头")
        }

        val know: TextView = dialog.findViewById<TextView>(R.id.tv_know)
        know.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        // 点击对话框外部时不消失
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UsePropEvent) {
        // Only props aimed at the current peer are shown. The name is kept for the call-end
        // message and the match result.
        if (event.targetId == targetUserId) {
            usedPropName = event.propName
            val tvUseProp = findViewById<TextView>(R.id.rc_voip_call_prop)
            tvUseProp.text = usedPropName + "生效中"
            tvUseProp.visibility = View.VISIBLE
            startPropCountdown(tvUseProp, event.effectiveTime)
        }
    }

    // 道具生效倒计时，结束后隐藏提示
    private fun startPropCountdown(view: TextView, seconds: Int) {
        if (propCountdownTimer != null) {
            propCountdownTimer!!.cancel()
            propCountdownTimer = null
        }
        // A time of 0 leaves the prop label visible with no countdown, after any older countdown
        // has been cancelled.
        if (seconds == 0) {
            return
        }
        // The label hides when the countdown finishes; ticks do nothing. For example, 10 seconds
        // hides it after 10000 ms.
        propCountdownTimer = object : CountDownTimer((seconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                view.visibility = View.GONE
            }
        }
        propCountdownTimer!!.start()
    }

    /**
     * Read by the SVGA parse callback, so that the animation targets whatever view is current when
     * the decode finishes.
     */
    fun getVoiceSvgaView(): SVGAImageView? {
        return voiceSvgaView
    }

    fun setVoiceSvgaView(view: SVGAImageView?) {
        voiceSvgaView = view
    }

    /**
     * Stops the match clip and hides the voice animation, but only for matched calls.
     * canAcceptCall calls it before accepting and onCallDisconnected calls it when the call ends.
     */
    private fun hideMatchVideoView() {
        if (matchType != 0) {
            voiceSvgaView?.visibility = View.GONE
            matchVideoView?.stopPlayback()
            matchVideoView?.visibility = View.GONE
        }
    }

    /**
     * Opened when gift sending fails with error 4010, and through the companion for the gift
     * coroutines.
     */
    private fun showExcessiveGiftDialog() {
        val title = getString(R.string.text_tips)
        DialogUtil.showOneCommonDialog(
            title, getString(R.string.excessive_gift_consumption),
            listener = DialogUtil.OnDialogListener { }
        )
    }

    override fun onBackPressedSupport() {
        // 禁止按返回键
    }

    /**
     * Shown after the server accepts a missing-face report from upVideoFaceCheck.
     */
    private fun showVideoCensorDialog() {
        val title = getString(R.string.text_tips)
        DialogUtil.showOneCommonDialog(
            title,
            "系统检测存在不露脸行为，请注意规范行为，累计三次，将取消视频速配权利。情节严重者，将进行封号处理！",
            listener = DialogUtil.OnDialogListener { }
        )
    }

    /**
     * Opened when gift sending fails with error 4064, and through the companion for the gift
     * coroutines.
     */
    private fun showVipDialog() {
        val title = getString(R.string.text_tips)
        DialogUtil.showOneCommonDialog(
            title, "VIP专享礼物。是否前往开通？", getString(R.string.go_activate),
            DialogUtil.OnDialogListener { }
        )
    }

    /**
     * Reports a video call in which no face was tracked within the timeout, identified by the
     * session id. Nothing is sent without a peer or a session, and a failed report is ignored.
     */
    private fun upVideoFaceCheck() {
        if (ObjectUtils.isNotEmpty(targetUserId) && ObjectUtils.isNotEmpty(callSession)) {
            lifecycleScope.launch {
                val request = HttpParamFactory.post("ReportAudioVideoFace")
                    .add("session_id", callSession?.sessionId)
                    .toAwait<Any>()
                runCatching { request.await() }
                    .onSuccess { showVideoCensorDialog() }
                    .onFailure { }
            }
        }
    }

    /**
     * Opens the gift shop for the given user. A tap on a bag gift sends it from the bag; a
     * purchase sends either from the bag or as a paid gift, depending on isBag. Neither sends
     * anything when the peer is missing or is this user.
     */
    private fun showGiftDialog(targetId: String?) {
        val giftDialog = GiftShopDialogFragment()
        val bundle = Bundle()
        // 用户ID
        bundle.putString("USER_ID", targetId)
        giftDialog.setArguments(bundle)

        giftDialog.setListener(object : GiftDialogListener {
            override fun onGiftClick(
                dialog: GiftShopDialogFragment,
                giftStr: SysGiftDataItemListBean,
                num: Int,
                sendUserId: String,
                sendGiftName: String
            ) {
                LogUtils.e("giftNum = $num ${giftStr.gift_name} ${giftStr.coins} ${sendGiftName}  ${sendUserId}")
                if (ObjectUtils.isNotEmpty(targetUserId) && !ObjectUtils.equals(targetUserId, UserSession.userId)) {
                    sendGiftFromBag(dialog, targetUserId ?: "", giftStr.gift_id, num)
                }
            }

            override fun onGiftPurchase(
                dialog: GiftShopDialogFragment,
                giftStr: SysGiftDataItemListBean,
                giftNum: String,
                sendUserId: String,
                sendGiftName: String,
                isBag: Boolean
            ) {
                if (ObjectUtils.isNotEmpty(targetUserId) && !ObjectUtils.equals(targetUserId, UserSession.userId)) {
                    sendGift(dialog, giftStr.gift_id, giftNum.toInt(), isBag)
                }
            }

            override fun onShown() {}

            override fun onDismissed() {}
        })

        val fragmentManager = supportFragmentManager
        giftDialog.show(fragmentManager, null)
    }

    /**
     * Sends a bag item to the given user and closes the dialog on success. On failure the server's
     * message is shown and the dialog stays open.
     */
    fun sendGiftFromBag(dialog: GiftShopDialogFragment, uid: String, giftId: Int, num: Int) {
        lifecycleScope.launch {
            val request = HttpParamFactory.post("GoodsBagSend")
                .add("to_uid", uid)
                .add("goods_id", giftId)
                .add("num", num)
                .toAwait<String>()
            runCatching { request.await() }
                .onSuccess { dialog.dismiss() }
                .onFailure { e ->
                    val errorMessage = getErrorMessage(e)
                    if (errorMessage != null) {
                        sendTextMessage(errorMessage)
                    }
                }
        }
    }

    /**
     * Sends to the current peer, either from the bag or as a paid gift, depending on isBag. Error
     * 4010 opens the excessive-spending dialog, 4064 opens the VIP dialog, and any other error
     * shows the server's message; only success closes the dialog.
     */
    private fun sendGift(dialog: GiftShopDialogFragment, giftId: Int, num: Int, isBag: Boolean) {
        lifecycleScope.launch {
            val request = HttpParamFactory.post(if (isBag) "GoodsBagSend" else "Gift/Send")
                .add("to_uid", targetUserId)
                .add("goods_id", giftId)
                .add("num", num)
                .toAwait<String>()
            runCatching { request.await() }
                .onSuccess { dialog.dismiss() }
                .onFailure { e ->
                    when (getErrorCode(e)) {
                        "4010" -> showExcessiveGiftDialog()
                        "4064" -> showVipDialog()
                        else -> {
                            val errorMessage = getErrorMessage(e)
                            if (errorMessage != null) {
                                sendTextMessage(errorMessage)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Static bridges through which the countdown timers and gift coroutines reach this activity's
     * private state and dialogs.
     */
    companion object {
        /** For the call's countdowns: whether the screen is done with the call. */
        internal fun isActivityFinishing(activity: SingleCallActivity): Boolean = activity.isFinishing

        /** For the call's countdowns: answers the session as the answer button does, once the server allows it. */
        internal fun acceptCallFromSession(activity: SingleCallActivity, session: RongCallSession) = activity.canAcceptCall(session)

        /**
         * For the call's countdowns: stops the ringtone through the activity's stopRing.
         */
        internal fun silenceRing(activity: SingleCallActivity) = activity.stopRing()

        /** For SendGiftCoroutine and SendBagGiftCoroutine: the peer and the dialogs their error codes open. */
        internal fun getTargetUserId(activity: SingleCallActivity) = activity.targetUserId
        internal fun showVipActivateDialog(activity: SingleCallActivity) = activity.showVipDialog()
        internal fun showExcessiveGiftDialog(activity: SingleCallActivity) = activity.showExcessiveGiftDialog()
    }
}
