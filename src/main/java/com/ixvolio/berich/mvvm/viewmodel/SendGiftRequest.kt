/*
 * Sends a gift with the same to_uid, gift_id and gift_cnt body to one of two endpoints picked by
 * toBag, then suspends until the reply arrives. Success dismisses the gift shop dialog, and
 * failures are routed by error code to a recharge dialog, the excessive-gift or VIP-gift prompts,
 * or sendTextMessage.
 */
package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentManager
import app.ui.dialog.GiftShopDialogFragment
import app.ui.dialog.RechargeDialogFragment
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

internal suspend fun sendGiftRequest(
    toBag: Boolean,
    toId: String,
    giftId: Int,
    count: Int,
    dialog: GiftShopDialogFragment,
    viewModel: PersonCenterViewModel,
    fragmentManager: FragmentManager
) {
    // For example, toBag = true posts to "/v1/city/send_bag_gift", and false posts to
    // "PreGiftPrivateMessage".
    val url = if (toBag) "/v1/city/send_bag_gift" else "PreGiftPrivateMessage"
    // Only the await is caught; errors while building the request propagate.
    val request = with(RxHttp.postJson(url)) {
        add("to_uid", toId)
        add("gift_id", giftId)
        add("gift_cnt", count)
    }.toAwait<Any>()
    runCatching {
        request.await()
    }.onSuccess {
        dialog.dismiss()
    }.getOrElse {
        when (getErrorCode(it)) {
            "4013" -> {
                // Code "4013" shows a new recharge dialog with an empty tag, and the gift dialog
                // stays open behind it.
                RechargeDialogFragment(true).show(fragmentManager, "")
            }
            "4112" -> {
                viewModel.showExcessiveGiftDialog(dialog)
            }
            "4049" -> {
                viewModel.showVipGiftDialog(dialog)
            }
            else -> {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
}
