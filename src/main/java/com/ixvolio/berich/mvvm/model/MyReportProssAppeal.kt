/*
 * Holds an appeal's description, update time, state, name and id as list row type 51.
 */
package com.ixvolio.berich.mvvm.model

import app.adapter.ListItem

class MyReportProssAppeal(var desc: String?, var update_time: Long, var appeal_state:Int?, var name:String?, var id:Int?): ListItem {

    override val itemType: Int get() {
        return 51
    }
}
