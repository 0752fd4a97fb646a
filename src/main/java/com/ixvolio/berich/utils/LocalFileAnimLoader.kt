package com.ixvolio.berich.utils

import com.opensource.svgaplayer.SVGAParser
import java.io.FileInputStream

class LocalFileAnimLoader(
    private val filePath: String,
    private val parser: SVGAParser,
    private val fileName: String,
    private val callback: SVGAAnimUtil.AnimLoadCallback?,
) : Function1<String, Unit> {

    override fun invoke(filePath: String) {
        playFile(filePath)
    }

    /**
     * Parser errors reach onFailure through RemoteAnimParseCallback. Exceptions thrown while
     * opening the file are printed and reported the same way.
     */
    private fun playFile(path: String) {
        try {
            parser.decodeFromInputStream(
                FileInputStream(filePath),
                fileName,
                RemoteAnimParseCallback(callback),
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
            RemoteAnimParseCallback(callback).onError()
        }
    }
}
