package com.ixvolio.berich.mvvm.view

import com.ixvolio.berich.mvvm.model.OtherUserInfoData
import http.HttpParamFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import o0OO0oOo.OooOo_2
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
suspend fun MainActivity.getUserInfoCoroutine(uid: String, callType: Int) {
    OooOo_2.OooO00o(
        HttpParamFactory.create("GetOtherUserInfo")
            .add("toUid", uid),
        BaseRxHttp.OooO00o.OooO00o<OtherUserInfoData>(typeOf<OtherUserInfoData>().javaType)
    ).runCatching {
        OooO00o()

    }.onSuccess {
        // Only a successful response reaches handleOtherUserInfo, together with the callType
        // passed in.
        handleOtherUserInfo(it, callType)
    }.onFailure {
        // failures are ignored
    }
}
