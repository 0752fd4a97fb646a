/*
 * Likes or unlikes the current moment by its m_id. On success it updates dynamicBean's like flag
 * and count, refreshes the like icon and count text, and posts a DynamicStateOrLikeEvent on
 * EventBus. It then starts a countdown whose LikeHideAfterDelayCallback reloads the data.
 */
package com.ixvolio.berich.mvvm.view.circle

import com.ixvolio.berich.mvvm.model.event.DynamicStateOrLikeEvent
import com.ixvolio.berich.utils.RxTimer
import app.common.getErrorMessage
import app.common.sendTextMessage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import app.common.HttpParamFactory
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun DynamicDetailActivity.likeMoment(like: Boolean) {
    val request = RequestBuilder.toAwait(
        HttpParamFactory.create(if (like) "LikeMoments" else "UnLikeMoments")
            .add("moments_id", dynamicBean?.m_id),
        BaseRxHttp.wrapResponseParser<Any>(
            typeOf<Any>().javaType
        )
    )
    val likeValue = if (like) 1 else 0
    // runCatching 的作用:捕获异常后返回异常异常信息
    val result = runCatching {
        request.await()
    }
    if (result.isSuccess) {
        dynamicBean?.let {
            it.isLike = likeValue
            // The count moves by one step: likes 5 becomes 6 after a like and 4 after an unlike.
            it.likes = if (likeValue != 0) it.likes + 1 else it.likes - 1
        }
        binding.ivDianzan.isSelected = dynamicBean?.isLike == 1
        binding.tvDianzan.text = dynamicBean?.likes.toString()

        // Null fields fall back to an empty id and zeros, so the event is posted on every success.
        EventBus.getDefault().post(
            DynamicStateOrLikeEvent(
            dynamicBean?.m_id ?: "",
            dynamicBean?.States ?: 0,
            dynamicBean?.is_state ?: 0,
            dynamicBean?.isLike ?: 0,
            dynamicBean?.likes ?: 0)
        )

        RxTimer().startCountdown(666, LikeHideAfterDelayCallback(this@likeMoment))
    }
    // On failure nothing is updated, and only the error text is shown.
    result.onFailure {
        sendTextMessage(getErrorMessage(it))
    }
}
