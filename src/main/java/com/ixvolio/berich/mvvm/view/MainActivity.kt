package com.ixvolio.berich.mvvm.view

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseActivity
import app.common.ConfirmCallback
import app.common.UserInfoStore
import app.ui.ImageLoader
import app.ui.dialog.BottomDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import com.ixvolio.berich.mvvm.model.event.CallInviteEvent
import kotlinx.coroutines.launch
import permission.PermissionRequester

/**
 * Runs on lifecycleScope, so the request is cancelled when the activity is destroyed.
 */
fun MainActivity.canCall(callType: Int, uid: String) {
    lifecycleScope.launch {
        canCallCoroutine(callType, uid)
    }
}

/**
 * Also runs on lifecycleScope; the coroutine stops with the activity's lifecycle.
 */
fun MainActivity.getUserInfoByUserId(uid: String, callType: Int) {
    lifecycleScope.launch {
        getUserInfoCoroutine(uid, callType)
    }
}

class MainActivity : BaseActivity() {
    /**
     * Both buttons report the answer, clear callUid, stop the countdown and dismiss the dialog, in
     * that order.
     */
    class CallInviteBinder(
        private val event: CallInviteEvent,
        private val activity: MainActivity
    ) : OnBindView<CustomDialog>(R.layout.dialog_video_call_invite) {
        override fun onBind(dialog: CustomDialog, dialogView: View) {
            val ivHead: ImageView = dialogView.findViewById(R.id.iv_head)
            ImageLoader.loadImage(ActivityUtils.getTopActivity(), event.head_url, ivHead)
            val tvNick: TextView = dialogView.findViewById(R.id.tv_nick)
            tvNick.text = event.name + "        ${event.age}岁"
            val tvVideoPrice: TextView = dialogView.findViewById(R.id.tv_video_price)
            SpanUtils.with(tvVideoPrice)
                .append(UserInfoStore.formatFenAsYuanTrimmed(event.video_message_price))
                .setForegroundColor(ColorUtils.getColor(R.color.color_FF6C97))
                .append(activity.getString(R.string.coins_with_minute))
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create()
            dialogView.findViewById<View>(R.id.tv_refuse).setOnClickListener {
                // 0 reports a refusal. It must run before callUid is cleared, because it reads
                // activity.callUid.
                activity.mainViewModel.backCallVideoResNotice(0, activity.callUid, activity.topFragmentActivity)
                activity.callUid = ""
                activity.callInviteTimer?.cancel()
                activity.callInviteTimer = null
                dialog.dismiss()
            }
            val tvAccept: TextView = dialogView.findViewById(R.id.tv_accept)
            // The label starts at 15 so it matches the first tick of the 16_000 ms
            // AcceptCountdownTimer, where about 15_9xx ms divides down to 15.
            tvAccept.text = activity.getString(
                R.string.accept_video_invitation_in_second,
                15
            )
            dialogView.findViewById<View>(R.id.ll_accept).setOnClickListener {
                // The acceptance (1) is only sent after permission is granted. Otherwise nothing
                // here runs, and the countdown still declines when it finishes.
                PermissionRequester.requestVideoCall(activity, object : PermissionRequester.PermissionListener {
                    override fun onPermissionGranted() {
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
            // Integer division truncates, so 2_500 ms shows 2. The last tick, under 1_000 ms,
            // shows the label without a number.
            val second = millisUntilFinished / 1000L
            if (second == 0L) {
                text.text = activity.getString(R.string.accept_video_invitation)
            } else {
                text.text = activity.getString(R.string.accept_video_invitation_in_second, second)
            }
        }

        /**
         * Reports a refusal (0) for the same callUid when nobody answered in time.
         */
        override fun onFinish() {
            activity.mainViewModel.backCallVideoResNotice(0, activity.callUid, activity.topFragmentActivity)
            activity.callInviteTimer?.cancel()
            activity.callInviteTimer = null
            dialog.dismiss()
        }
    }

    /**
     * Counts down delay milliseconds in 1 s steps, then places the call and closes the dialog.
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
            // Whole seconds are truncated. For example, 4_200 ms shows 4 and 800 ms shows the
            // plain label.
            val second = millisUntilFinished / 1000L
            if (second == 0L) {
                text.text = activity.getString(R.string.start_call)
            } else {
                text.text = activity.getString(R.string.start_call_in_second, second)
            }
        }

        override fun onFinish() {
            // userInfo.uid must be non-null here, or !! throws when the countdown ends.
            activity.requestCall(callType, userInfo.uid!!)
            activity.waitTimer?.cancel()
            activity.waitTimer = null
            dialog.dismiss()
        }
    }

    /**
     * Only confirming starts matching. Cancelling does nothing.
     */
    class ConfirmListener(private val activity: MainActivity) : ConfirmCallback {
        override fun sure() {
            activity.startMatch()
        }

        override fun cancel() {

        }

    }

}
