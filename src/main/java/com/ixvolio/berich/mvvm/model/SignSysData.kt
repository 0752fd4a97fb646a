/*
 * Holds one day entry plus UI flags; isDialog and day choose its list view type.
 */
package com.ixvolio.berich.mvvm.model

import app.adapter.ListItem

data class SignSysData(
    var day: Int = 0,
    var type: Int = 0,
    var id: Int = 0,
    var cnt: Int = 0,
    var image: String ?,

    var isSign: Boolean = false,
    var isSelect: Boolean = false,
    var isDialog: Boolean = false
) : ListItem
{
    override val itemType: Int get() {
        // Day 7 gets its own type: 34 in a dialog and 44 otherwise, while other days give 33 or
        // 43.
        if(isDialog)
        {
            return if(day == 7) 34 else 33
        }
        else
        {
            return if(day == 7) 44 else 43
        }
    }

}
