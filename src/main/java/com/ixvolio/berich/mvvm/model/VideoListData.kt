package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** remainInvInt: invitations left today. */
@Keep
data class VideoListData(var list: List<VideoListBean>? = null, var nextIndex: Int = 0, var remainInvInt: Int = 0)
