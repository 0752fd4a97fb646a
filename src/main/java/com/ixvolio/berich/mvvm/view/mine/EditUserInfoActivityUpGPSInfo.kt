package com.ixvolio.berich.mvvm.view.mine

import app.common.PrefKeys
import common.ReportLog
import http.HttpParamFactory
import rxhttp.toAwait

//上传gps信息
suspend fun upGPSInfo() {
    // Failures are caught here, so callers never see an exception from this report.
    runCatching {
        // Location values missing from preferences are sent as empty strings rather than left out.
        HttpParamFactory.request("ReportLocation")
            .add("longitude", PrefKeys.locationLongitude.orEmpty())
            .add("latitude", PrefKeys.locationLatitude.orEmpty())
            .add("city", PrefKeys.locationCity.orEmpty())
            .add("provin", PrefKeys.locationProvince.orEmpty())
            .add("citycode", PrefKeys.locationCode.orEmpty())
            .toAwait<Any>()
            .await()
    }.onSuccess {
        ReportLog.log()
    }.onFailure {
        ReportLog.log()
    }
}
