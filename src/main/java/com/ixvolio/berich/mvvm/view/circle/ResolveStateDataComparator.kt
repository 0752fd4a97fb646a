package com.ixvolio.berich.mvvm.view.circle

import com.ixvolio.berich.mvvm.model.MomentStateOrLikeBean

/**
 * Same order as for likes: larger like_time first, and equal times return 0.
 */
internal object ResolveStateDataComparator : (MomentStateOrLikeBean, MomentStateOrLikeBean) -> Int {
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
