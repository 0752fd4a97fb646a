/*
 * Sends a SayChatToUser greeting request and handles the result in two variants: an extension on
 * HomeViewModel tied to one list row, and a standalone function driven by a FragmentActivity. On
 * success, both may open a chat through RongIMUtils. On failure, both branch on the error code
 * from getErrorCode to show a recharge dialog, a go-to-settings prompt or an error message.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.RecommendListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.RongIMUtils
import app.ui.dialog.RechargeDialogFragment
import app.common.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.common.AppState
import app.common.getErrorCode
import app.common.getExceptionText
import app.common.sendTextMessage
import androidx.fragment.app.FragmentActivity
import com.ixvolio.berich.utils.DialogUtil
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.getErrorMessage

@OptIn(ExperimentalStdlibApi::class)
suspend fun HomeViewModel.sayChatToUser(toUid: String?, itemListAdapter: ItemListAdapter?, position: Int, context: Context?, fragmentManager: FragmentManager) {
    runCatching {
        RequestBuilder.toAwait(HttpParamFactory.Companion.request("SayChatToUser").apply {
            add("toUid", toUid)
        }, BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)).await()
    }.onSuccess {
        // If the row at position holds a RecommendListBean, it gets chatStatus 1 and is redrawn
        // with notifyItemChanged; rows of any other type are left as they are.
        if (itemListAdapter != null && itemListAdapter.data[position] is RecommendListBean) {
            val bean = itemListAdapter.data[position] as RecommendListBean
            bean.chatStatus = 1
            itemListAdapter.notifyItemChanged(position)
        }
        // The chat opens only when AppState reports a logged-in user, and a null toUid becomes an
        // empty id.
        if (AppState.isLoggedIn) {
            RongIMUtils.openChatWithTitle(context, toUid ?: "", "")
        }
    }.onFailure {
        // Each code picks one reaction, and any code not listed falls through to a message built
        // by getExceptionText.
        if (getErrorCode(it) == "4013") {
            RechargeDialogFragment(true).show(fragmentManager, "")
        } else if (getErrorCode(it) == "4068") {
            showGoSettingsDialog(context!!.getString(R.string.no_text_greeting))
        } else if (getErrorCode(it) == "4069") {
            showGoSettingsDialog(context!!.getString(R.string.no_voice_greeting))
        } else if (getErrorCode(it) == "4074") {
            if (itemListAdapter != null && itemListAdapter.data[position] is RecommendListBean) {
                val bean = itemListAdapter.data[position] as RecommendListBean
                bean.chatStatus = 1
                itemListAdapter.notifyItemChanged(position)
            }
            if (AppState.isLoggedIn) {
                RongIMUtils.openChatWithTitle(context, toUid ?: "", "")
            }
        } else {
            sendTextMessage(getExceptionText(it))
        }
    }
}

/**
 * The message argument is sent as toUid and also used as the chat target id, and from is fixed to
 * home_page.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun sayChatToUser(message: String, fragmentActivity: FragmentActivity) {
    // The request is built outside runCatching, so only failures from await reach onFailure;
    // errors thrown while building it propagate to the caller.
    val request = RequestBuilder.toAwait(
        HttpParamFactory.Companion.newRequest("SayChatToUser")
            .add("toUid", message)
            .add("from", "home_page"),
        BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
    )

    runCatching { request.await() }
        .onSuccess {
            // On success, a fixed text message is sent and the chat opens with no login check.
            sendTextMessage("\u642d\u8baa\u6210\u529f")
            RongIMUtils.openChatWithTitle(fragmentActivity, message, "")
        }
        .onFailure { error ->
            val code = getErrorCode(error)
            if (code == "4013") {
                RechargeDialogFragment(true).show(fragmentActivity.supportFragmentManager, "")
            } else if (code == "4068") {
                // title and the trailing flag keep the dialog's defaults
                DialogUtil.showTowCommonDialog(
                    content = fragmentActivity.getString(R.string.no_text_greeting),
                    cancelText = fragmentActivity.getString(R.string.text_cancel),
                    confirmText = fragmentActivity.getString(R.string.go_setting),
                    listener = object : ConfirmCallback {
                        // Confirming opens the heartbeat screen through AppRouter.
                        override fun sure() {
                            AppRouter.openHeartBeat()
                        }

                        override fun cancel() = Unit
                    }
                )
            } else if (code == "4069") {
                // Code 4069 shows the same two-button dialog, with the voice-greeting text instead
                // of the text-greeting one.
                DialogUtil.showTowCommonDialog(
                    content = fragmentActivity.getString(R.string.no_voice_greeting),
                    cancelText = fragmentActivity.getString(R.string.text_cancel),
                    confirmText = fragmentActivity.getString(R.string.go_setting),
                    listener = object : ConfirmCallback {
                        override fun sure() {
                            AppRouter.openHeartBeat()
                        }

                        override fun cancel() = Unit
                    }
                )
            } else {
                // Codes not listed show getErrorMessage here, whereas the extension variant uses
                // getExceptionText.
                sendTextMessage(getErrorMessage(error))
            }
        }
}
