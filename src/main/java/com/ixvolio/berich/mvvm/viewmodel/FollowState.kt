package com.ixvolio.berich.mvvm.viewmodel

import com.ixvolio.berich.mvvm.model.HomePageData

/** Relation to another user, as HomePageData.state holds it. */
object FollowState {
    const val none = 0
    const val followed = 1
    const val followedMe = 2
    const val followedEachOther = 3
    const val blacklist = 4
}

fun HomePageData.getFollowState(): Int = state
