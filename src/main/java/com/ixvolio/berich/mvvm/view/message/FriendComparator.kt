/*
 * Orders FriendListBean items by favors, largest first, with null favors counted as 0, so 300,
 * null and 900 sort to 900, 300, null.
 */
package com.ixvolio.berich.mvvm.view.message

import com.ixvolio.berich.mvvm.model.FriendListBean

/**
 * 按亲密度进行降序排序
 */
internal val FriendComparator: Comparator<FriendListBean> =
    Comparator { data1, data2 ->
        //按亲密度降序排序
        val favors1 = data1.favors?.toLong() ?: 0L
        val favors2 = data2.favors?.toLong() ?: 0L
        if (favors1 < favors2) {
            1
        } else if (favors1 > favors2) {
            -1
        } else {
            0
        }
    }
