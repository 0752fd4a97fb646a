// Stands in for RxHttp (not served): the server answered, but with an error code.
package rxhttp.wrapper.exception

import java.io.IOException

class ParseException(val errorCode: String, message: String?, val response: okhttp3.Response?) : IOException(message)
