// Stands in for RxHttp (not served): await a param through a parser, off the main thread; retry.
package rxhttp

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser

fun <T> Param.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        execute().use { parser.onParse(it) }
    }
}

/** Awaits again, up to [times] more times, [period] ms apart, while [test] accepts the failure. */
fun <T> Await<T>.retry(times: Long, period: Long, test: (Throwable) -> Boolean): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        var left = times
        while (true) {
            try {
                return this@retry.await()
            } catch (e: Throwable) {
                if (e is CancellationException || left-- <= 0 || !test(e)) throw e
                delay(period)
            }
        }
    }
}
