/*
 * Carries one user's profile and status fields as a row for a list adapter.
 */
package com.ixvolio.berich.mvvm.model

import app.adapter.ListItem

data class SeeMineData(
    var uid: String ?,
    var name: String ?,
    var headUrl: String ?,
    var desc: String ?,
    var time: Long = 0,
    var sex:Int = 0,
    var age: String ?,
    var humanStatus:Int = 0,
    var vipState:Int = 0,
    var superVipState:Int = 0
):ListItem
{
    // Always 9, whatever the field values.
    override val itemType: Int get() {
        return 9
    }

}
