/*
 * Posts a start-matching request and applies the outcome to MainActivity and UserInfoStore.
 * Success marks the activity as matching, reports the type through onMatchStarted and stores a
 * true match status. Failure first clears matching, then branches on the error code.
 */
package com.ixvolio.berich.mvvm.view

import com.ixvolio.berich.utils.DialogUtil
import app.common.AppState
import app.common.UserInfoStore
import app.common.getErrorCode
import app.common.getErrorExtra
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.common.asParser
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun MainActivity.startMatchRequest(matchType: Int) {
    val request = HttpParamFactory.post("StartSpeedMatching")
        .add("match_type", matchType.toString())
        .asParser(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
    // runCatching routes any exception from awaiting the reply into onFailure instead of letting
    // it leave this function.
    runCatching {
        request.awaitResult()
    }.onSuccess {
        setMatching(true)
        this.onMatchStarted(matchType)
        UserInfoStore.setMatchStatus(true)
    }.onFailure {
        setMatching(false)
        val errorCode = getErrorCode(it)
        // Code 4111 shows a confirm dialog with the error extra and returns without calling
        // exitSpeedMatch.
        if (errorCode == "4111") {
            if (AppState.enabled) {
                onFemaleMatchFailed()
            }
            DialogUtil.showTowCommonDialog(
                content = getErrorExtra(it)!!,
                listener = MainActivity.ConfirmListener(this)
            )
            return@onFailure
        }
        // Code 4013 only calls onMatchRejected, and unlike the other failures it skips
        // onFemaleMatchFailed.
        if (errorCode == "4013") {
            onMatchRejected()
            return@onFailure
        }
        sendTextMessage(getErrorExtra(it))
        if (AppState.enabled) {
            onFemaleMatchFailed()
        }
        exitSpeedMatch()
    }
}
