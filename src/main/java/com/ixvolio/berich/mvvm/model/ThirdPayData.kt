package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** WeChat pay parameters, passed on to the PayReq unchanged. */
@Keep
data class ThirdPayData(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    @SerializedName("package") var packagex: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
)
