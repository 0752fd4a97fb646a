// Stands in for RxHttp's classes that rxhttp-compiler generates from this app's param and parser (not served).
package rxhttp.wrapper.param

import com.ixvolio.berich.http.PostEncryptFormParam
import com.ixvolio.berich.http.ResponseParser
import java.lang.reflect.Type
import rxhttp.wrapper.parse.Parser

object RxHttp {
    fun postForm(url: String) = FormParam(url, Method.POST)

    fun postJson(url: String) = JsonParam(url, Method.POST)

    fun postEncryptForm(url: String): Param = PostEncryptFormParam(url)
}

object BaseRxHttp {
    /** Parses the app's {Code, Data, ErrMsg, ErrExtMsg} envelope and gives Data as [type]. */
    fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
}
