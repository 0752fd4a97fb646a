package com.ixvolio.berich.mvvm.model.event

/** states: 1 = paid. */
class PayState(val states: Int)
