// Stands in for JiGuang's one-tap verification SDK (not served): the answer of loginAuth.
package cn.jiguang.verifysdk.api

import org.json.JSONObject

fun interface VerifyListener {
    fun onResult(code: Int, content: String?, operator: String?, json: JSONObject?)
}
