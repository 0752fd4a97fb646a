/*
 * Pairs a request with a parser so that callers can await the parsed answer in a coroutine.
 * RequestBuilder forwards every Await call to the await built from the param and the parser. Each
 * factory and extension below only builds one of these.
 */
package app.common

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser

/** A request and the parser of its answer; awaiting it sends the request. Failures are thrown. */
class RequestBuilder<T>(param: Param, parser: Parser<T>) : Await<T> by param.toAwait(parser) {
    /**
     * awaitResult and awaitExecute are the same await under two names.
     */
    suspend fun awaitResult(): T = await()

    suspend fun awaitExecute(): T = await()

    companion object {
        fun <T> toAwait(param: Param, parser: Parser<T>) = RequestBuilder(param, parser)
        fun <T> build(param: Param, parser: Parser<T>) = RequestBuilder(param, parser)
        fun <T> request(param: Param, parser: Parser<T>) = RequestBuilder(param, parser)
        fun <T> create(param: Param, parser: Parser<T>) = RequestBuilder(param, parser)
        fun <T> rxHttp(param: Param, parser: Parser<T>) = RequestBuilder(param, parser)
    }
}

fun <T> Param.asParser(parser: Parser<T>) = RequestBuilder(this, parser)

fun <T> Param.asFlow(parser: Parser<T>) = RequestBuilder(this, parser)
