/*
 * Wraps the user's own phrases as a nullable list of UserOftenWordsBean items.
 */
package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

@Keep
data class UserOftenWordsData(var list: List<UserOftenWordsBean>? = null)
