/*
 * Carries a user id together with an intimacy value for that user.
 */
package com.ixvolio.berich.mvvm.model.event

class IntimacyEvent(val userId: String?, val intimacy: Int)
