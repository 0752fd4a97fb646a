/*
 * Sends a gift to the activity's target user and awaits the response inside a coroutine, choosing
 * the bag-gift or the regular endpoint by the isBagGift flag. On success, it dismisses the loading
 * dialog. On failure, the error code picks a VIP-activation dialog, an excessive-gift dialog or a
 * recharge dialog, and any other code is passed to sendTextMessage with the error's message.
 */
package com.ixvolio.berich.mvvm.view.message

import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.common.RequestBuilder
import app.ui.dialog.GiftShopDialogFragment
import app.ui.dialog.RechargeDialogFragment

import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.wrapper.param.BaseRxHttp

internal class SendGiftCoroutine(
    private val isBagGift: Boolean,
    private val activity: SingleCallActivity,
    private val giftId: Int,
    private val giftCount: Int,
    private val loadingDialog: GiftShopDialogFragment
) {
    suspend fun send() {
        // For example, isBagGift true posts to the send_bag_gift path, while false posts to
        // PreGiftPrivateMessage.
        val url = when {
            isBagGift -> "/v1/city/send_bag_gift"
            else -> "PreGiftPrivateMessage"
        }
        val request = HttpParamFactory.postForm(url)
            .add("to_uid", SingleCallActivity.getTargetUserId(activity))
            .add("gift_id", giftId.toString())
            .add("gift_cnt", giftCount.toString())
        val awaitRequest = RequestBuilder.toAwait(request, BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
        val response = runCatching {
            awaitRequest.await()
        }.onFailure { if (it is CancellationException) throw it }
        if (response.isSuccess) {
            loadingDialog.dismiss()
        }

        response.exceptionOrNull()?.let { error ->
            when (getErrorCode(error)) {
                "4049" -> {
                    SingleCallActivity.showVipActivateDialog(activity)
                }
                "4112" -> {
                    SingleCallActivity.showExcessiveGiftDialog(activity)
                }
                "4013" -> {
                    RechargeDialogFragment(true).show(activity.supportFragmentManager, "")
                }
                else -> sendTextMessage(getErrorMessage(error))
            }
        }
    }
}
