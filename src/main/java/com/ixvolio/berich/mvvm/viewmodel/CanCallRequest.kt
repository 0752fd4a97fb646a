package com.ixvolio.berich.mvvm.viewmodel

import androidx.fragment.app.FragmentManager
import app.ui.dialog.RechargeDialogFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import o0OO0oOo.OooOo_2
import o0OOO0O0.o00Oo0_2
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
internal suspend inline fun PersonCenterViewModel.canCallRequest(
    fromUid: String,
    viewModel: PersonCenterViewModel,
    parentFragmentManager: FragmentManager
) {
    runCatching {
        var param = o00Oo0_2.OooO0OO("CallMessageAudioVideo")
        param = param.OooOo0("media_type", 2)
        param = param.OooOo0("to_uid", fromUid)
        param = param.OooOo0("is_caller", 1)
        return@runCatching OooOo_2.OooO00o(
            param,
            BaseRxHttp.OooO00o<Any>(typeOf<Any>().javaType)
        ).OooO00o()
    }.onSuccess {
        // followState becomes true on any success; the response body is ignored.
        viewModel.followState.value = true
    }.onFailure {
        val errorCode = common.getErrorCode(it)
        // The error code is compared as a string. "4013" opens the recharge dialog in place of the
        // error message.
        if (errorCode == "4013") {
            val rechargeDialogFragment = RechargeDialogFragment(true)
            rechargeDialogFragment.show(parentFragmentManager, "")
        } else {
            val errorMsg = common.getErrorMessage(it)
            common.sendTextMessage(errorMsg)
        }
    }
}
