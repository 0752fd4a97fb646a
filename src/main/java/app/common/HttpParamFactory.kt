package app.common

import com.ixvolio.berich.http.PostEncryptFormParam
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.param.RxHttp

/**
 * Makes the app's requests: every name builds the signed, encrypted form POST of the API method [url]
 * (com/ixvolio/berich/http/PostEncryptFormParam.kt); `post` leaves a form that its caller signed already
 * as it is (the web pages' requests, H5ViewModel.getDataHelpH5), since a second signature would sign the first.
 */
class HttpParamFactory {
    companion object {
        val instance get() = this
        val factory get() = this
        val http get() = this

        fun create(url: String) = RxHttp.postEncryptForm(url)
        fun post(url: String): Param = SignOnceFormParam(url)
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

/** The signed, encrypted form, unless the caller has added the common fields and `sig` itself. */
private class SignOnceFormParam(url: String) : FormParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody =
        if (bodyParam.containsKey("sig")) super.getRequestBody()
        else PostEncryptFormParam(simpleUrl).also { it.addAll(bodyParam) }.getRequestBody()
}
