/*
 * Wraps the user's bag items as a nullable list, null by default.
 */
package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import com.ixvolio.berich.local.table.UserBagData

@Keep
data class MyBackpackData (var user_bag:List<UserBagData>? = null)
