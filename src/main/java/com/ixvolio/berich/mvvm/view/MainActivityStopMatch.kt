/*
 * Posts a close-matching request with type, reason and target uid. On success it clears matching
 * and resets the stored match status and matched user id. On failure it only shows the error
 * message. When AppState.enabled, the reply's cancel count is checked first and may force an exit
 * from speed match.
 */
package com.ixvolio.berich.mvvm.view

import com.blankj.utilcode.util.JsonUtils
import app.common.ActionHandler
import app.common.AppState
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.common.asParser
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun MainActivity.stopMatchRequest(
    type: Int,
    reason: String,
    toUid: String,
) {
    val request = HttpParamFactory.post("CloseSpeedMatching")
        .add("type", type.toString())
        .add("reason", reason)
        .add("to_uid", toUid)
        .asParser(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    runCatching {
        request.awaitResult()
    }.onSuccess { json ->
        setMatching(false)
        if (AppState.enabled) {
            // A missing cancel_cnt reads as 0. With a maximum of 3, a count of 3 shows the notice
            // and exits.
            val cancelCnt = JsonUtils.getInt(json, "cancel_cnt", 0)
            if (cancelCnt >= ActionHandler.matchConfig.woman_cancel_maxcnt) {
                sendTextMessage("由于您连续取消" + ActionHandler.matchConfig.woman_cancel_maxcnt + "次，已自动退出速配，请稍后再试")
                exitSpeedMatch()
            }
        }
        UserInfoStore.setMatchStatus(false)
        UserInfoStore.setMatchedUserId("")
    }.onFailure { throwable ->
        sendTextMessage(getErrorMessage(throwable))
    }
}
