// Stands in for JiGuang's one-tap verification SDK (not served): events of the carrier's auth page.
package cn.jiguang.verifysdk.api

abstract class AuthPageEventListener {
    abstract fun onEvent(cp: Int, msg: String)
}
