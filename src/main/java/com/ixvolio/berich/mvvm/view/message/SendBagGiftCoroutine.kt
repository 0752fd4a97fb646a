/*
 * Posts a bag-gift form with the target user, gift id and count, then awaits the response inside a
 * coroutine. On success, it dismisses the loading dialog. Error code "4112" opens the activity's
 * excessive-gift dialog, and any other error is passed to sendTextMessage with its message.
 */
package com.ixvolio.berich.mvvm.view.message

import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import app.common.RequestBuilder
import app.ui.dialog.GiftShopDialogFragment

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.wrapper.param.BaseRxHttp

internal class SendBagGiftCoroutine(
    private val targetUid :String,
    private val giftId : Int,
    private val giftCount : Int ,
    private val loadingDialog : GiftShopDialogFragment,
    private val activity: SingleCallActivity
) {

    suspend fun send(){
        val request = HttpParamFactory.postForm("PreSubBagGift")
            .add("to_uid", targetUid)
            .add("gift_id", giftId)
            .add("gift_cnt", giftCount)
        val awaitRequest = RequestBuilder.toAwait(request, BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
        // Failures are captured in the result rather than thrown, so on error the loading dialog
        // stays open and the error branch below handles them.
        val response = runCatching {
            awaitRequest.await()
        }
        if (response.isSuccess) {
            loadingDialog.dismiss()
        }

        response.exceptionOrNull()?.let { error ->
            when (getErrorCode(error)) {
                "4112" -> {
                    SingleCallActivity.showExcessiveGiftDialog(activity)
                }
                else -> sendTextMessage(getErrorMessage(error))
            }
        }
    }

}
