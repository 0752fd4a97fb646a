/*
 * Reports the saved location to the server. It reads longitude, latitude, city, province and city
 * code from SharedPreferences, sends them in a ReportLocation request and only logs the outcome.
 */
package com.ixvolio.berich.mvvm.view.mine

import app.common.PrefKeys
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import app.common.HttpParamFactory
import rxhttp.toAwait

//上传gps信息
suspend fun upGPSInfo() {
    // runCatching keeps any request or parse failure away from the caller, and the response body
    // is ignored.
    runCatching {
        HttpParamFactory.request("ReportLocation")
            .add("longitude", SPStaticUtils.getString(PrefKeys.locationLongitude))
            .add("latitude", SPStaticUtils.getString(PrefKeys.locationLatitude))
            .add("city", SPStaticUtils.getString(PrefKeys.locationCity))
            .add("provin", SPStaticUtils.getString(PrefKeys.locationProvince))
            .add("citycode", SPStaticUtils.getString(PrefKeys.locationCode))
            .toAwait<Any>()
            .await()
    }.onSuccess {
        LogUtils.d("ReportLocation done")
    }.onFailure {
        LogUtils.e("ReportLocation failed", it)
    }
}
