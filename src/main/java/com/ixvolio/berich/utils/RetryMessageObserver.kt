/*
 * Rx observer that, for every emitted value, looks up the message with the stored uid and marks it
 * as failed via MarkSentFailedCallback.
 */
package com.ixvolio.berich.utils

import io.rong.imlib.RongIMClient
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RetryMessageObserver(private val uid: String) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {

    }
    fun fetchMessageByUid(time: Long) {
        val instance = RongIMClient.getInstance()
        instance.getMessageByUid(uid, MarkSentFailedCallback())
    }
    override fun onNext(value: Any) {
        // Each emission must be a Number, or this cast throws.
        val next = value as Number
        this.fetchMessageByUid(next.toLong())
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
