/*
 * Holds one liked user's profile, age, status and VIP flags as a list row; numeric fields default
 * to zero.
 */
package com.ixvolio.berich.mvvm.model

import app.adapter.ListItem
import androidx.annotation.Keep

//我喜欢功过data
@Keep
data class MineLikeData(var uid:String?, var name:String?, var headUrl:String?, var desc:String?, var time:Long=0, var sex:Int = 0, var age:String?, var humanStatus:Int = 0, var counselorStatus:Int = 0, var vipState:Int=0, var superVipState:Int=0):
    ListItem {
    /**
     * Returns 5 for every instance to mark these rows.
     */
    override val itemType: Int get() {
        return 5
    }
}
