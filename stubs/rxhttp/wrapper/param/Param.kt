// Stands in for RxHttp (not served): a request param — its url, parameters and body — sent with OkHttp.
package rxhttp.wrapper.param

import android.os.Handler
import android.os.Looper
import app.common.ApiConfig
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.exception.HttpStatusCodeException

abstract class Param(url: String, val method: Method) {
    /** The url as the param was created with it, e.g. the bare API method name "GetDeviceConfig". */
    val simpleUrl: String = url

    /** The body parameters in the order added; adding a key again replaces its value, a null value is left out. */
    val bodyParam: MutableMap<String, Any?> = LinkedHashMap()
    private val queryParam = LinkedHashMap<String, Any?>()
    private var request: Request? = null

    fun add(key: String, value: Any?): Param {
        if (value != null) bodyParam[key] = value
        return this
    }

    fun addAll(map: Map<String, *>): Param {
        map.forEach { (key, value) -> add(key, value) }
        return this
    }

    fun addQuery(key: String, value: Any?): Param {
        queryParam[key] = value
        return this
    }

    abstract fun getRequestBody(): RequestBody

    /** ApiConfig.baseUrl + the url, unless the url is already absolute; query parameters appended. */
    fun getUrl(): String {
        val full = if (simpleUrl.startsWith("http")) simpleUrl
        else ApiConfig.baseUrl.trimEnd('/') + "/" + simpleUrl.trimStart('/')
        val builder = full.toHttpUrl().newBuilder()
        queryParam.forEach { (key, value) -> builder.addQueryParameter(key, value?.toString() ?: "") }
        return builder.build().toString()
    }

    /** Built once, so a retry sends the same request again instead of adding the common fields twice. */
    fun buildRequest(): Request = request ?: Request.Builder().url(getUrl())
        .method(method.name, getRequestBody()).build().also { request = it }

    fun newCall(): Call = client.newCall(buildRequest())

    /** Executes the call; a response with a status outside 2xx throws HttpStatusCodeException. */
    fun execute(): okhttp3.Response {
        val response = newCall().execute()
        if (!response.isSuccessful) {
            response.close()
            throw HttpStatusCodeException(response)
        }
        return response
    }

    /** Downloads the response body to [destPath]; emits the path. */
    fun toDownloadObservable(destPath: String): Download = Download(this, destPath)

    class Download(private val param: Param, private val destPath: String) {
        /** Progress in percent goes to [progress] on the main thread, and so does the result. */
        fun onMainProgress(progress: (Int) -> Unit): Observable<String> = Observable.fromCallable {
            val main = Handler(Looper.getMainLooper())
            param.execute().use { response ->
                val body = response.body!!
                val total = body.contentLength()
                val file = File(destPath)
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) main.post { progress((done * 100 / total).toInt()) }
                        }
                    }
                }
            }
            destPath
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private val client = OkHttpClient()
        internal val gson = Gson()
    }
}

/** The parameters go as an application/x-www-form-urlencoded body. */
open class FormParam(url: String, method: Method) : Param(url, method) {
    override fun getRequestBody(): RequestBody {
        val form = FormBody.Builder()
        bodyParam.forEach { (key, value) -> form.add(key, value.toString()) }
        return form.build()
    }
}

/** The parameters go as one JSON object. */
open class JsonParam(url: String, method: Method) : Param(url, method) {
    override fun getRequestBody(): RequestBody =
        gson.toJson(bodyParam).toRequestBody("application/json; charset=utf-8".toMediaType())
}
