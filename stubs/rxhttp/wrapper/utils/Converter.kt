// Stands in for RxHttp (not served): reads a response body as JSON of rawType<types>.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass

private val gson = Gson()

fun <R> okhttp3.Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    gson.fromJson(body!!.string(), TypeToken.getParameterized(rawType.java, *types).type)
