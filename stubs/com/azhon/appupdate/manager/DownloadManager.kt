// Stand-in for AppUpdate's DownloadManager (not served): a plain stand-in that fetches the new APK into the
// app's cache folder; there is no installer to hand it to.
package com.azhon.appupdate.manager

import android.app.Activity
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

class DownloadManager private constructor(private val builder: Builder) {
    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var forced = false

        /**
         * These setters ignore their arguments, so no notification, toast, dialog or install page
         * comes with the download, which AppUpdate's manager provides.
         */
        fun enableLog(enable: Boolean) = this
        fun jumpInstallPage(jump: Boolean) = this
        fun showNotification(show: Boolean) = this
        fun showBgdToast(show: Boolean) = this
        fun showNewerToast(show: Boolean) = this
        fun forcedUpgrade(forced: Boolean) = apply { this.forced = forced }
        fun apkUrl(url: String) = apply { apkUrl = url }
        fun apkName(name: String) = apply { apkName = name }
        fun smallIcon(icon: Int) = this
        fun apkVersionCode(code: Int) = this
        fun apkVersionName(name: String) = this
        fun apkDescription(description: String) = this
        fun dialogButtonColor(color: Int) = this
        fun build(): DownloadManager = DownloadManager(this)
    }

    /** The file the APK goes to. */
    val apkFile: File get() = File(builder.activity.cacheDir, builder.apkName)

    fun download() {
        val url = builder.apkUrl
        if (url.isEmpty()) return
        thread(name = "apk-download") {
            runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP ${response.code}" }
                    apkFile.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            }.onFailure { Log.w("DownloadManager", "download of $url failed", it) }
        }
    }
}
