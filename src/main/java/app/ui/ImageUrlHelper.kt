package app.ui

/** The storage host that uploaded files are served from (ws_upload_domain of the device config). */
object ImageUrlHelper {
    var uploadDomain: String = ""
        private set

    fun setDomain(domain: String) {
        uploadDomain = domain
    }
}
