package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** A pay discount: on when sys_pay_dis_switch is "1", for the channels named in sys_pay_dis_pfs. */
@Keep
data class PayTypeConfigData(
    var sys_pay_dis_switch: String = "",
    var sys_pay_dis_pfs: String = "",
    var sys_pay_dis_tips: String = ""
)
