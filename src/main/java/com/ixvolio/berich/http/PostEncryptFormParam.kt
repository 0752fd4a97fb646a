/*
 * Builds a signed POST form body. Common parameters from RequestHelper become form fields and are
 * merged with the body parameters into one map. That map is signed, and the signature is added as
 * "sig" before FormParam encodes everything.
 */
package com.ixvolio.berich.http

import app.common.RequestHelper
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

class PostEncryptFormParam(url: String) : FormParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody {

        val helper = RequestHelper
        // The text after the first slash is used here and again when signing. For example,
        // "api/user/login" gives "user/login".
        val params = helper.buildRequestParams(simpleUrl.substring(simpleUrl.indexOf("/") + 1))
        for (entry in params) {
            add(entry.key, entry.value.toString())
        }

        // 获取原始请求参数
        val bodyParam = bodyParam
        bodyParam?.run {
            for (pair in bodyParam) {
                params[pair.key] = pair.value.toString()
            }
        }
        // 用 sign 作为参数
        val sig = helper.signParams(params, simpleUrl.substring(simpleUrl.indexOf("/") + 1))
        add("sig", sig)
        return super.getRequestBody()
    }


}
