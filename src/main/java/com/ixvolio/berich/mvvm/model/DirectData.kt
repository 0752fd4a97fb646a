package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** What users I invited (directly or through others) paid, and what it brought me in diamonds (fen). */
@Keep
data class DirectData(
    var direct_pay_diamond: Int = 0,
    var direct_pay_vip_diamond: Int = 0,
    var indirect_pay_diamond: Int = 0,
    var indirect_pay_vip_diamond: Int = 0,
    var direct_person: Int = 0,
    var direct_pay: Int = 0,
    var direct_pay_vip: Int = 0,
    var indirect_person: Int = 0,
    var indirect_pay: Int = 0,
    var indirect_pay_vip: Int = 0
)
