// Stands in for JiGuang's one-tap verification SDK (not served): the settings of one loginAuth.
package cn.jiguang.verifysdk.api

class LoginSettings {
    var authPageEventListener: AuthPageEventListener? = null
    var isAutoFinish: Boolean = true
    var timeout: Int = 0
}
