/*
 * Holds the friend rows a response carries; list stays null when absent.
 */
package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

@Keep
data class FriendData(var list: List<FriendListBean>? = null)
