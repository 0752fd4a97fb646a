package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentManager
import com.ixvolio.berich.mvvm.model.MsgPriceData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import o0OO0oOo.OooOo_2
import o0OOO0O0.o00Oo0_2
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun PersonCenterViewModel.getFeeDataRequest(
    fromUid: String,
    viewModel: PersonCenterViewModel,
    parentFragmentManager: FragmentManager
) {
    runCatching {
        return@runCatching OooOo_2.OooO00o(
            o00Oo0_2.OooO0OO("GetMessagePrice")
                .OooOo0("toUid", fromUid),
            BaseRxHttp.OooO00o<MsgPriceData>(typeOf<MsgPriceData>().javaType)
        ).OooO00o()
    }.onSuccess {
        viewModel.callShowVideoFeeDialog(it, fromUid, parentFragmentManager)
    }.onFailure {
        // Any failure to fetch the price, whatever its cause, falls back to canCall, and no error
        // message is shown.
        viewModel.canCall(fromUid, parentFragmentManager)
    }
}
