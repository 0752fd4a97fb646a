/*
 * Background thread that waits 666 ms, then looks up the message by uid so UseScoreMessageCallback
 * can attach the score extra; an interrupt rethrows as RuntimeException.
 */
package com.ixvolio.berich.utils

import io.rong.imlib.RongIMClient

class UseScoreThread(private val uid: String, private val useScore: String) : Thread() {
    override fun run() {
        super.run()
        try {
            sleep(666)
            RongIMClient.getInstance().getMessageByUid(uid, UseScoreMessageCallback(useScore))
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
    }
}
