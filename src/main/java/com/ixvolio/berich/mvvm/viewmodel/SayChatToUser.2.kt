package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentActivity
import com.ixvolio.berich.R
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.RechargeDialogFragment
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun sayChatToUser(message: String, fragmentActivity: FragmentActivity) {
    // The response body is never read, so it is parsed as Any.
    val request = RequestBuilder.toAwait(
        HttpParamFactory.Companion.newRequest("SayChatToUser")
            .add("toUid", message)
            .add("from", "home_page"),
        BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
    )

    runCatching { request.await() }
        .onSuccess {
            sendTextMessage("\u642d\u8baa\u6210\u529f")
            // The chat opens only after the request succeeds. message is the target id, with an
            // empty title.
            RongIMUtils.openChatWithTitle(fragmentActivity, message, "")
        }
        .onFailure { error ->
            val code = getErrorCode(error)
            // Error codes are compared as strings. 4013 opens the recharge dialog, 4068 and 4069
            // each offer a route to settings, and any other code shows the error's message.
            if (code == "4013") {
                RechargeDialogFragment(true).show(fragmentActivity.supportFragmentManager, "")
            } else if (code == "4068") {
                // title and the trailing flag keep the dialog's defaults
                DialogUtil.showTowCommonDialog(
                    content = fragmentActivity.getString(R.string.no_text_greeting),
                    cancelText = fragmentActivity.getString(R.string.text_cancel),
                    sureText = fragmentActivity.getString(R.string.go_setting),
                    listener = object : ConfirmCallback {
                        override fun sure() {
                            AppRouter.openHeartBeat()
                        }

                        // Cancel takes no action of its own.
                        override fun cancel() = Unit
                    }
                )
            } else if (code == "4069") {
                // This is the same dialog as for 4068 and differs only in its content string.
                DialogUtil.showTowCommonDialog(
                    content = fragmentActivity.getString(R.string.no_voice_greeting),
                    cancelText = fragmentActivity.getString(R.string.text_cancel),
                    sureText = fragmentActivity.getString(R.string.go_setting),
                    listener = object : ConfirmCallback {
                        override fun sure() {
                            AppRouter.openHeartBeat()
                        }

                        override fun cancel() = Unit
                    }
                )
            } else {
                sendTextMessage(getErrorMessage(error))
            }
        }
}
