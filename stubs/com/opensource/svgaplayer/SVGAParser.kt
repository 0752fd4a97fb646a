// Stand-in for SVGAPlayer's SVGAParser: reads an animation file or URL off the main thread and accepts it when it has an SVGA file's header (zip or zlib); answers on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser(context: Context) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false) {
        worker.execute {
            val entity = try {
                parse(inputStream.readBytes(), cacheKey)
            } catch (e: Exception) {
                null
            } finally {
                if (closeInputStream) inputStream.close()
            }
            answer(entity, callback)
        }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        worker.execute {
            val entity = try {
                parse(url.openStream().use { it.readBytes() }, url.toString())
            } catch (e: Exception) {
                null
            }
            answer(entity, callback)
        }
    }

    /**
     * Unlike SVGAPlayer, which inflates the file and decodes its movie into sprites and images,
     * this only checks the first two bytes (zip "PK" or a zlib header) and keeps the raw bytes.
     */
    private fun parse(bytes: ByteArray, cacheKey: String): SVGAVideoEntity? {
        if (bytes.size < 2) return null
        val zip = bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()
        val zlib = bytes[0] == 0x78.toByte() && ((bytes[0].toInt() and 0xff) * 256 + (bytes[1].toInt() and 0xff)) % 31 == 0
        return if (zip || zlib) SVGAVideoEntity(cacheKey, bytes) else null
    }

    private fun answer(entity: SVGAVideoEntity?, callback: ParseCompletion?) {
        main.post { if (entity != null) callback?.onComplete(entity) else callback?.onError() }
    }

    private companion object {
        val worker = Executors.newSingleThreadExecutor { Thread(it, "svga-parser").apply { isDaemon = true } }
        val main = Handler(Looper.getMainLooper())
    }
}
