// Stands in for RxHttp's typed calls as rxhttp-compiler generates them for this app's ResponseParser (not
// served): each unwraps the app's {Code, Data, ErrMsg, ErrExtMsg} envelope.
@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.Param

inline fun <reified T> Param.toAwait(): Await<T> = toAwait(BaseRxHttp.wrapResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T> Param.toClass(): Await<T> = toAwait<T>()

suspend inline fun <reified T> Param.await(): T = toAwait<T>().await()

/** Sends the request on the IO scheduler and emits Data as [type]. */
fun <T> Param.toObservable(type: Type): Observable<T> = Observable.fromCallable {
    execute().use { BaseRxHttp.wrapResponseParser<T>(type).onParse(it) }
}.subscribeOn(Schedulers.io())
