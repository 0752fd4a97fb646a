package com.ixvolio.berich.mvvm.view.circle

import com.ixvolio.berich.mvvm.model.MomentStateOrLikeBean

/**
 * Puts the newest like_time first, so times 5 and 9 sort as 9, then 5. Equal times return 0.
 */
internal object ResolveLikeDataComparator :
    ((MomentStateOrLikeBean, MomentStateOrLikeBean) -> Int) {
    override fun invoke(data1: MomentStateOrLikeBean, data2: MomentStateOrLikeBean): Int {
        return if (data1.like_time < data2.like_time) {
            1
        } else if (data1.like_time > data2.like_time) {
            -1
        } else {
            0
        }
    }
}
