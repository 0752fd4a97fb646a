package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** One of the user's own phrases; status 0 passed, 2 refused, 3 deleted here; localIndex is its place in the list. */
@Keep
data class UserOftenWordsBean(var id: String? = null, var content: String? = null, var status: Int = 0, var localIndex: Int = 0)
