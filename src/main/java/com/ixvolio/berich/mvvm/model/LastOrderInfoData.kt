package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/**
 * The last order (CheckPayStatus): status 2 failed, 3 paid; coins in fen. An award is a gift (4),
 * a prop (5) or coins (1), score (2), diamonds (3).
 */
@Keep
data class LastOrderInfoData(
    var status: Int = 0,
    var gold_value: Int = 0,
    var fir_value: Int = 0,
    var dis_value: Int = 0,
    var pf: String? = null,
    var award_list: List<Award>? = null
) {
    @Keep
    data class Award(var awardType: Int = 0, var awardId: Int = 0, var awardCnt: Int = 0)
}
