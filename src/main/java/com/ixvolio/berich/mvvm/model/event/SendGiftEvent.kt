/*
 * Carries the target id, the sender's user id and the gift id.
 */
package com.ixvolio.berich.mvvm.model.event

class SendGiftEvent(val targetId: String?, val senderUserId: String?, val giftId: Int)
