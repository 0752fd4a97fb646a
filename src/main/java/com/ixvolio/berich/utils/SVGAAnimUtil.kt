/*
 * Loads SVGA animations through a file cache kept under the app's external files directory and
 * keyed by the MD5 hex of the URL. loadSvgaAnim parses a cached file when one exists, or else
 * hands off to downloadAnim. downloadAnim saves the URL to the cache path and then parses it
 * through LocalFileAnimLoader. A failed local parse deletes the file and re-enters downloadAnim
 * through LocalAnimParseCallback. Results reach the caller only through AnimLoadCallback.
 */
package com.ixvolio.berich.utils

import android.content.Context
import android.text.TextUtils
import app.common.HttpParamFactory
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.internal.and

object SVGAAnimUtil {
    fun loadSvgaAnim(
        context: Context?,
        svgaParser: SVGAParser,
        url: String,
        callback: AnimLoadCallback?
    ) {
        // An empty URL returns without calling the callback, whereas downloadAnim reports
        // onFailure for the same input.
        if (TextUtils.isEmpty(url)){
            return
        }
        // The name is the 32-character lowercase hex digest, so the same URL always maps to the
        // same cache file.
        val fileName = String.format("%s", md5(url))
        val fileDir = getGiftCacheDir(context)
        val file = File(fileDir, fileName)
        if (!file.exists()) {//如果文件不存在，则下载
            downloadAnim(context, fileName, svgaParser, url, callback)
        }else{
            try {
                svgaParser.decodeFromInputStream(
                    FileInputStream(file), file.absolutePath,
                    LocalAnimParseCallback(callback, file, context, fileName, svgaParser, url),
                    true)
            }catch (e: Exception){
                e.printStackTrace()
                // An exception while opening the cached file reports onFailure directly and does
                // not fall back to a download.
                callback?.onFailure()
            }
        }
    }

    fun getGiftCacheDir(context: Context?): String {
        val path =
            "${context?.getExternalFilesDir(null)?.absolutePath}/giftResourcezip"
        val file = File(path)
        if (!file.exists()) {
            // The folder is created on first use so downloads have somewhere to write, and the
            // path is returned whether or not mkdirs succeeds.
            file.mkdirs()
        }
        return path
    }

    fun downloadAnim(
        context: Context?,
        name: String,
        svgaParser: SVGAParser,
        url: String,
        callback: AnimLoadCallback?
    ) {
        if (TextUtils.isEmpty(url)) {
            callback?.onFailure()
            return
        }
        if (TextUtils.isEmpty(name)) {
            callback?.onFailure()
            return
        }
        // loadSvgaAnim passes the MD5 name here, so this is the same path it checks with exists().
        val fileName = getGiftCacheDir(context) + "/" + name

        val onDownloaded = LocalFileAnimLoader(fileName, svgaParser, name, callback)
        val onDownloadError = DownloadErrorHandler(callback)
        // A finished download goes to LocalFileAnimLoader for parsing, and a download error goes
        // to DownloadErrorHandler, which reports onFailure.
        HttpParamFactory.create(url)
            .toDownloadObservable(fileName)
            .onMainProgress { }
            .subscribe({ onDownloaded(it) }, { onDownloadError(it) })
    }


    fun md5(string: String): String {
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        var md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
            val bytes = md5.digest(string.toByteArray())
            val result = StringBuilder()
            for (b in bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so the hex is "ff"
                // and not "ffffffff". A one-digit result such as "a" is padded to "0a" to keep two
                // characters per byte.
                var temp = Integer.toHexString(b and 0xff)
                if (temp.length == 1) {
                    temp = "0$temp"
                }
                result.append(temp)
            }
            return result.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable.
        return ""
    }


    /**
     * Receives either a decoded entity or a failure signal that carries no detail.
     */
    interface AnimLoadCallback {
        fun onSuccess(videoItem: SVGAVideoEntity)
        fun onFailure()
    }
}
