package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** Recharge packages and the pay channels (0 hides a channel) from GetSysPayData. */
@Keep
data class PaySysData(var wx_pay_type: Int = 0, var ali_pay_type: Int = 0, var sysRechargeData: List<RechargeData>? = null)
