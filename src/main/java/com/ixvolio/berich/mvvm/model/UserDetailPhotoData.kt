package com.ixvolio.berich.mvvm.model

/** A picked photo (type 1) or the add button (type 2). */
data class UserDetailPhotoData(var url: String, var type: Int)
