/*
 * Sets the order in which the album grid shows medals.
 */
package com.ixvolio.berich.mvvm.view.message

import com.ixvolio.berich.mvvm.model.SysLoverSpaceMedal

// Orders medals by is_get, highest first.
class MedalGetComparator: Comparator<SysLoverSpaceMedal> {
    override fun compare(o1: SysLoverSpaceMedal, o2: SysLoverSpaceMedal): Int {
        // Swapping the arguments reverses the ascending order of Integer.compare.
        return Integer.compare(o2.is_get,o1.is_get)
    }
}
