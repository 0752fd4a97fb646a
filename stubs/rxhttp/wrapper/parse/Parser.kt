// Stands in for RxHttp (not served): turns an OkHttp response into a result.
package rxhttp.wrapper.parse

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: okhttp3.Response): T
}

/** A parser for the type given, or, with no argument, for the type argument of the subclass. */
abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    constructor() {
        types = arrayOf((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
