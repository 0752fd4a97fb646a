/*
 * Carries a moment's id, reaction count, chosen reaction id, like flag and like count, as
 * DynamicDetailActivity posts them after a reaction.
 */
package com.ixvolio.berich.mvvm.model.event

class DynamicStateOrLikeEvent(val mid: String?, val states: Int, val stateId: Int, val isLike: Int, val likes: Int)
