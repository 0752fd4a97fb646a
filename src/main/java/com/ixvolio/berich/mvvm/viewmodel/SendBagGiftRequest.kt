/*
 * Posts a bag gift as a JSON body to "PreSubBagGift" and suspends until the reply arrives. On
 * success the gift shop dialog is dismissed; error code "4112" hands the dialog to the view
 * model's excessive-gift prompt, and any other failure goes to sendTextMessage.
 */
package com.ixvolio.berich.mvvm.viewmodel

import app.ui.dialog.GiftShopDialogFragment
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun sendBagGiftRequest(
    toId: String,
    giftId: Int,
    count: Int,
    dialog: GiftShopDialogFragment,
    viewModel: PersonCenterViewModel
) {
    // Only the await is caught; errors while building the request propagate.
    val request = with(RxHttp.postJson("PreSubBagGift")) {
        add("to_uid", toId)
        add("gift_id", giftId)
        add("gift_cnt", count)
    }.toAwait<Any>()
    runCatching {
        request.await()
    }.onSuccess {
        // The dialog is dismissed only on success, so after a failure it stays open.
        dialog.dismiss()
    }.getOrElse {
        if (getErrorCode(it) == "4112") {
            viewModel.showExcessiveGiftDialog(dialog)
        }else {
            sendTextMessage(getErrorMessage(it))
        }
    }
}
