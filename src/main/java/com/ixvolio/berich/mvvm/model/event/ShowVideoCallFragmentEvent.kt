/*
 * Carries a single show flag and nothing else, as one Boolean.
 */
package com.ixvolio.berich.mvvm.model.event

class ShowVideoCallFragmentEvent(val show: Boolean)
