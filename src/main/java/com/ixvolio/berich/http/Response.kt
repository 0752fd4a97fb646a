/*
 * Holds the reply envelope that ResponseParser reads; Code defaults to "0".
 */
package com.ixvolio.berich.http

class Response<T> {
    var Data: T? = null
        private set

    var ErrMsg: String? = null
        private set

    val Code: String = "0"

    var ErrExtMsg: String? = null
        private set

}
