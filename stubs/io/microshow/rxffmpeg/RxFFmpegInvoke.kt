// Stand-in for RxFFmpeg's RxFFmpegInvoke (not served; FFmpeg is a native media engine): a plain stand-in that
// runs a command of the form `ffmpeg -i <input> ... <output>` by copying the input to the output unchanged.
package io.microshow.rxffmpeg

import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.concurrent.thread

class RxFFmpegInvoke private constructor() {
    /** One command, run when it is subscribed to; the subscriber hears on the main thread. */
    class Command(private val args: Array<String>) {
        fun subscribe(subscriber: RxFFmpegSubscriber) {
            val main = Handler(Looper.getMainLooper())
            thread(name = "ffmpeg") {
                val input = args.indexOf("-i").takeIf { it >= 0 }?.let { args.getOrNull(it + 1) }
                val output = args.lastOrNull()
                val error = runCatching {
                    requireNotNull(input) { "no input" }
                    require(output != null && output != input) { "no output" }
                    File(input).copyTo(File(output), overwrite = true)
                }.exceptionOrNull()
                main.post {
                    if (error != null) {
                        subscriber.onError(error.message)
                    } else {
                        subscriber.onProgress(100, 0)
                        subscriber.onFinish()
                    }
                }
            }
        }
    }

    fun runCommandRxJava(command: Array<String>): Command = Command(command)

    companion object {
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance
    }
}
