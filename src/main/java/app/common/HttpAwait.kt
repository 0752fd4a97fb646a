package app.common

import rxhttp.await
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.Param

/** The request, typed: Data of the answer as [T]. */
inline fun <reified T> Param.executeFlow(): Await<T> = toAwait<T>()

/** Sends the request and gives Data as [T]; a failure is thrown. */
suspend inline fun <reified T> Param.awaitResult(): T = await<T>()
