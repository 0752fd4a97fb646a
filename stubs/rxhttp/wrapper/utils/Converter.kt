// Stands in for RxHttp (not served): reads a response body as JSON of rawType<types>.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass

private val gson = Gson()

/** A primitive type argument (typeOf<Int>() gives int) is read as its boxed class, which Gson accepts as one. */
fun <R> okhttp3.Response.convertTo(rawType: KClass<*>, vararg types: Type): R = gson.fromJson(body!!.string(),
    TypeToken.getParameterized(rawType.java, *types.map { (it as? Class<*>)?.kotlin?.javaObjectType ?: it }.toTypedArray()).type)
