/*
 * Follows or unfollows the user fromUid and passes the outcome to cached page data, header views
 * and EventBus subscribers. followUserRequest chooses the endpoint from isFollow and awaits the
 * encrypted POST. On success it posts a FansUpdateEvent, stores is_fans, restyles the follow icon
 * and label on the UI thread, and posts a ConcernEvent carrying fromUid and the new state. On
 * failure only the error message is sent, and no state changes.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.ixvolio.berich.mvvm.model.FansUpdateEvent
import com.ixvolio.berich.mvvm.model.event.ConcernEvent
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp
import app.common.getErrorMessage
import app.common.sendTextMessage

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun PersonCenterViewModel.followUserRequest(
    isFollow: Boolean,
    fromUid: String,
    viewModel: PersonCenterViewModel,
    groupIVFollowed: ImageView,
    groupTVFollowed: TextView
) {
    runCatching {
        val surl = if (isFollow) {
            "FollowedUser"
        } else {
            "UnFollowedUser"
        }
        return@runCatching RxHttp.postEncryptForm(surl).add("toUid", fromUid)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            .await()
    }.onSuccess {
        // This is posted before the branch, so subscribers receive it for both follow and
        // unfollow.
        EventBus.getDefault().post(FansUpdateEvent())
        if (isFollow) {
            viewModel.homePageData.value?.is_fans = 1
            ThreadUtils.runOnUiThread {
                setFollowedView(groupIVFollowed, groupTVFollowed)
            }
            EventBus.getDefault().post(ConcernEvent(fromUid, true))
        } else {
            viewModel.homePageData.value?.is_fans = 0
            ThreadUtils.runOnUiThread {
                setUnfollowedView(groupIVFollowed, groupTVFollowed)
            }
            EventBus.getDefault().post(ConcernEvent(fromUid, false))
        }
    }.onFailure {
        val errorMsg = getErrorMessage(it)
        sendTextMessage(errorMsg)
    }
}

private fun setFollowedView(groupIVFollowed: ImageView, groupTVFollowed: TextView) {
    // The icon's selected state drives its look: it is set true here and false in
    // setUnfollowedView.
    groupIVFollowed.isSelected = true
    groupTVFollowed.text = "已关注"
}

private fun setUnfollowedView(groupIVFollowed: ImageView, groupTVFollowed: TextView) {
    groupIVFollowed.isSelected = false
    groupTVFollowed.text = "关注"
}
