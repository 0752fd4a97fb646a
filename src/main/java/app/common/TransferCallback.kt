package app.common

/**
 * Reports the progress and the final outcome of a transfer, identified by its url.
 * Callers override onComplete or onSuccess (code 0 with the file URL as data); onSuccess falls back to onComplete.
 */
interface TransferCallback {
    fun onProgress(progress: Long, total: Long, url: String?)
    fun onComplete(state: Int, message: String, url: String?) {}
    fun onSuccess(state: Int, message: String, url: String?) = onComplete(state, message, url)
    fun onFailure(state: Int, message: String?)
}
