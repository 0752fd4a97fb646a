/*
 * Carries only the uid of the user concerned, which may be null.
 */
package com.ixvolio.berich.mvvm.model.event

class LoverSuccEvent(val uid: String?)
