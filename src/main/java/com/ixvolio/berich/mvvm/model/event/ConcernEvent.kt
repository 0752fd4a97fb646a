/*
 * Carries a user id and a followed flag for that user.
 */
package com.ixvolio.berich.mvvm.model.event

class ConcernEvent(val uid: String?, val followed: Boolean)
