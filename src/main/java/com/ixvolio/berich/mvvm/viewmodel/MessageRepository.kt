package com.ixvolio.berich.mvvm.viewmodel

import app.common.HttpParamFactory
import com.ixvolio.berich.mvvm.model.HomePageData
import rxhttp.toAwait

/** Profile requests of the profile page, against the backend. */
object MessageRepository {
    /** The user's profile as the server holds it now; null when it can't be read. */
    suspend fun requestUserInfo(uid: String): HomePageData? =
        runCatching { HttpParamFactory.post("GetHomePage").add("toUid", uid).toAwait<HomePageData>().await() }.getOrNull()
}
