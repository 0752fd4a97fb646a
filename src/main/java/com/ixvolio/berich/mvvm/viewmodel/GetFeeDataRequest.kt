/*
 * Fetches the message price for fromUid as MsgPriceData and passes it to showVideoFeeDialog. If
 * the request fails for any reason, it falls back to canCall with the same user and fragment
 * manager, so no error message is shown for a pricing failure.
 */
package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentManager
import com.ixvolio.berich.mvvm.model.MsgPriceData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun PersonCenterViewModel.getFeeDataRequest(
    fromUid: String,
    viewModel: PersonCenterViewModel,
    parentFragmentManager: FragmentManager
) {
    runCatching {
        return@runCatching RxHttp.postEncryptForm("GetMessagePrice")
            .add("toUid", fromUid)
            .toAwait(BaseRxHttp.wrapResponseParser<MsgPriceData>(typeOf<MsgPriceData>().javaType))
            .await()
    }.onSuccess {
        viewModel.showVideoFeeDialog(it, fromUid, parentFragmentManager)
    }.onFailure {
        viewModel.canCall(fromUid, parentFragmentManager)
    }
}
