package com.ixvolio.berich.mvvm.model.event

/** effectiveTime: seconds the prop lasts. */
class UsePropEvent(val targetId: String?, val propName: String, val effectiveTime: Int)
