/*
 * Carries a user's uid, name, age, head url and video_message_price for a call invite.
 */
package com.ixvolio.berich.mvvm.model.event

class CallInviteEvent(val uid: Int, val name: String?, val age: String?, val head_url: String?, val video_message_price: Int)
