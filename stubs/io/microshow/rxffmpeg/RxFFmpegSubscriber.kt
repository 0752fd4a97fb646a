// Stand-in for RxFFmpeg's RxFFmpegSubscriber (not served): what a command run reports.
package io.microshow.rxffmpeg

abstract class RxFFmpegSubscriber {
    abstract fun onFinish()
    abstract fun onProgress(progress: Int, progressTime: Long)
    abstract fun onCancel()
    abstract fun onError(message: String?)
}
