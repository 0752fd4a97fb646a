package com.ixvolio.berich.mvvm.model

/** The result map of an Alipay payment; resultStatus "9000" is success. */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = rawResult?.get("resultStatus")
    var result: String? = rawResult?.get("result")
    var memo: String? = rawResult?.get("memo")
}
