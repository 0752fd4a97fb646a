/*
 * Handles the parse result for an SVGA file already in the local cache. On success it forwards the
 * entity to the callback. On a parse error it removes the cached file and falls back to
 * SVGAAnimUtil.downloadAnim with the same name, parser and URL.
 */
package com.ixvolio.berich.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File

class LocalAnimParseCallback(
    private val callback: SVGAAnimUtil.AnimLoadCallback?,
    private val file: File,
    private val context: Context?,
    private val name: String,
    private val parser: SVGAParser,
    private val url: String
) : SVGAParser.ParseCompletion {
    override fun onError() {
        // Removing the unparseable copy means a later loadSvgaAnim call that checks file.exists()
        // goes to download instead of reparsing it.
        if (file.exists()) {
            file.delete()
        }
        SVGAAnimUtil.downloadAnim(context, name, parser, url, callback)
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        LogUtils.e("svgAnim----------local complete")
        callback?.onSuccess(videoItem)
    }
}
