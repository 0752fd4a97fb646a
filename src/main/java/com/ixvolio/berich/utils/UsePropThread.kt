/*
 * Background thread that waits 666 ms, then looks up the message by uid and lets
 * UsePropMessageCallback mark it chat_free.
 */
package com.ixvolio.berich.utils

import io.rong.imlib.RongIMClient

class UsePropThread(private val uid: String) : Thread() {
    override fun run() {
        super.run()
        try {
            sleep(666)
            RongIMClient.getInstance().getMessageByUid(uid, UsePropMessageCallback())
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
    }
}
