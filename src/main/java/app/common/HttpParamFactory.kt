package app.common

import rxhttp.wrapper.param.RxHttp

/**
 * Makes the app's requests: every name builds the signed, encrypted form POST of the API method [url]
 * (com/ixvolio/berich/http/PostEncryptFormParam.kt).
 */
class HttpParamFactory {
    companion object {
        val instance get() = this
        val factory get() = this
        val http get() = this

        fun create(url: String) = RxHttp.postEncryptForm(url)
        fun post(url: String) = create(url)
        fun request(url: String) = create(url)
        fun newRequest(url: String) = create(url)
        fun newParam(url: String) = create(url)
        fun postForm(url: String) = create(url)
        fun api(url: String) = create(url)
        fun get(url: String) = create(url)
        fun httpGet(url: String) = create(url)
        fun of(url: String) = create(url)
        fun rxHttp(url: String) = create(url)
        fun buildHttpParam(url: String) = create(url)
        fun createParam(url: String) = create(url)
        fun getUserPropGiftBagList(url: String) = create(url)
    }
}
