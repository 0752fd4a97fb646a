/*
 * Carries the id of the user concerned, which may be null.
 */
package com.ixvolio.berich.mvvm.model.event

class VideoViolationEvent(val userId: String?)
