/*
 * Carries a single integer hint_type code and nothing else at all.
 */
package com.ixvolio.berich.mvvm.model.event

class TimeLessThanOneEvent(val hint_type: Int)
