package com.ixvolio.berich.utils

import io.rong.imlib.RongIMClient
import reactive.StreamObserver
import subscription.SubscriptionHandle

/**
 * Each emitted value causes the message with this uid to be marked FAILED.
 */
class RetryMessageObserver(private val uid: String) : StreamObserver<Any> {
    override fun onSubscribe(d: SubscriptionHandle) {

    }
    fun fetchMessageByUid(time: Long) {
        val instance = RongIMClient.getInstance()
        instance.getMessageByUid(uid, MarkSentFailedCallback())
    }
    override fun onNext(value: Any) {
        // The value must be a Number, otherwise the cast throws ClassCastException.
        val next = value as Number
        this.fetchMessageByUid(next.toLong())
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
