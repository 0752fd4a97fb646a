/*
 * Wraps a nullable list of recommended users together with an integer nextIndex.
 */
package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

@Keep
data class RecommendListData(var list: List<RecommendListBean>? = null, var nextIndex: Int = 0)
