/*
 * Adds or removes the user fromUid on the block list, then reflects the result in cached page data
 * and in the header views. addBlackRequest picks the endpoint from isBlack and awaits the
 * encrypted form POST. On success it writes the new is_black flag into homePageData and switches
 * the header widgets on the UI thread through showBlockedViews or showUnblockedViews. Failures
 * become a message sent through sendTextMessage and are not rethrown.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ThreadUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp
import app.common.getErrorMessage
import app.common.sendTextMessage

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun PersonCenterViewModel.addBlackRequest(
    isBlack: Int?,
    fromUid: String,
    viewModel: PersonCenterViewModel,
    groupMineHeaderControlGroup: Group,
    groupMineHeaderControlFollow: ConstraintLayout,
    groupMineHeaderControlOther: Group
) {
    runCatching {
        // Any nonzero value, and also null, counts as already blocked. So isBlack = 1 or null
        // calls RemoveBlackList, and only 0 calls AddBlackList.
        val surl = if (isBlack != 0) {
            "RemoveBlackList"
        } else {
            "AddBlackList"
        }
        return@runCatching RxHttp.postEncryptForm(surl).add("dst_uid", fromUid)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            .await()
    }.onSuccess {
        // This is the same test as the endpoint choice, so the stored flag flips to the opposite
        // of the state the request started from.
        if (isBlack != 0) {
            viewModel.homePageData.value?.is_black = 0
            // View changes are posted to the UI thread because the coroutine may resume on another
            // thread.
            ThreadUtils.runOnUiThread {
                showUnblockedViews(
                    groupMineHeaderControlGroup, groupMineHeaderControlFollow,
                    groupMineHeaderControlOther
                )
            }
            sendTextMessage("移除黑名单成功")
        } else {
            viewModel.homePageData.value?.is_black = 1
            ThreadUtils.runOnUiThread {
                showBlockedViews(
                    groupMineHeaderControlGroup, groupMineHeaderControlFollow,
                    groupMineHeaderControlOther
                )
            }
            sendTextMessage("拉黑成功")
        }
    }.onFailure {
        val errorMsg = getErrorMessage(it)
        sendTextMessage(errorMsg)
    }
}

private fun showBlockedViews(
    groupMineHeaderControlGroup: Group,
    groupMineHeaderControlFollow: ConstraintLayout, groupMineHeaderControlOther: Group
) {
    groupMineHeaderControlGroup.visibility = View.GONE
    groupMineHeaderControlFollow.isEnabled = true
    groupMineHeaderControlOther.visibility = View.VISIBLE
}

private fun showUnblockedViews(
    groupMineHeaderControlGroup: Group,
    groupMineHeaderControlFollow: ConstraintLayout, groupMineHeaderControlOther: Group
) {
    groupMineHeaderControlGroup.visibility = View.VISIBLE
    groupMineHeaderControlFollow.isEnabled = false
    groupMineHeaderControlOther.visibility = View.GONE
}
