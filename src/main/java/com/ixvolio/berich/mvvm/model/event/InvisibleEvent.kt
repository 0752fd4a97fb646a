/*
 * Carries a user id together with that user's in_visible flag.
 */
package com.ixvolio.berich.mvvm.model.event

class InvisibleEvent(val uid: String?, val in_visible: Int)
