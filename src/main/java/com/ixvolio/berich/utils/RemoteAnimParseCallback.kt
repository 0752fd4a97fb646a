/*
 * Adapts SVGA parse completion to AnimLoadCallback: a decoded entity goes to onSuccess, a parse
 * error to onFailure, and a null callback ignores both.
 */
package com.ixvolio.berich.utils

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class RemoteAnimParseCallback(private val callback: SVGAAnimUtil.AnimLoadCallback?) :
    SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        callback?.onSuccess(videoItem)
    }

    override fun onError() {
        callback?.onFailure()
    }
};
