// Stands in for RxHttp (not served): the server answered with an HTTP status outside 2xx.
package rxhttp.wrapper.exception

import java.io.IOException

class HttpStatusCodeException(response: okhttp3.Response) :
    IOException("${response.code} ${response.message} ${response.request.url}") {
    val statusCode: Int = response.code
}
