package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** The quick phrases offered in a chat (GetUserShortcutWord). */
@Keep
data class QuickShortWord(var list: List<String>? = null)
