/*
 * Asks the server to start a chat with the given user from the dynamic detail screen, then reacts
 * to the outcome. On success the bean's chatStatus becomes 1, the conversation icon is selected
 * and a chat with uid opens. On failure the error code picks the response: "4013" opens a recharge
 * dialog, "4068" and "4069" show a two-button dialog with different text and listeners, "4074" is
 * handled like success, and any other code shows the error message.
 */
package com.ixvolio.berich.mvvm.view.circle

import rxhttp.toAwait
import com.ixvolio.berich.R
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import app.common.AppState
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.ui.dialog.RechargeDialogFragment
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun DynamicDetailActivity.sayChatToUser(uid: String) {
    // The request is built outside runCatching, so only the await is caught; an exception while
    // building it reaches the caller.
    val request = HttpParamFactory.post("SayChatToUser")
        .add("toUid", uid)
        .toAwait<Any>(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
    runCatching {
        request.await()
    }.onSuccess {
        dynamicListBean?.chatStatus = 1
        // Selection follows chatStatus: if dynamicListBean is null, null == 1 is false and the
        // icon is deselected even though the call succeeded.
        binding.ivConversation.isSelected = dynamicListBean?.chatStatus == 1
        RongIMUtils.openChatWithTitle(this, uid, "")
    }.onFailure { exception ->
        if (getErrorCode(exception) == "4013") {
            RechargeDialogFragment(true).show(supportFragmentManager, "")
        } else if (getErrorCode(exception) == "4068") {
            DialogUtil.showTowCommonDialog(
                content = getString(R.string.no_hi_text),
                cancelText = getString(R.string.text_cancel),
                confirmText = getString(R.string.go_setting),
                listener = ChatSureListener()
            )
        } else if (getErrorCode(exception) == "4069") {
            DialogUtil.showTowCommonDialog(
                content = getString(R.string.no_hi_voice),
                cancelText = getString(R.string.text_cancel),
                confirmText = getString(R.string.go_setting),
                listener = ChatSureDialogListener()
            )
        } else if (getErrorCode(exception) == "4074") {
            // Code "4074" marks the chat as open like a success, but the chat screen opens only
            // while AppState.isLoggedIn is true.
            dynamicListBean?.chatStatus = 1
            binding.ivConversation.isSelected = dynamicListBean?.chatStatus == 1
            if (AppState.isLoggedIn) {
                RongIMUtils.openChatWithTitle(this, uid, "")
            }
        } else {
            sendTextMessage(getErrorMessage(exception))
        }
    }
}
