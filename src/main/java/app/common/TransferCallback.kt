package app.common

/**
 * Reports the progress and the final outcome of a transfer, identified by its url.
 */
interface TransferCallback {
    fun onProgress(progress: Long, total: Long, url: String)
    fun onComplete(state: Int, message: String, url: String)
    fun onFailure(state: Int, message: String)
}
