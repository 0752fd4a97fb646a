// Stands in for RxHttp (not served): a request that is sent when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
