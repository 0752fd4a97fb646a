package com.ixvolio.berich.mvvm.model.event

/** type: 1 gold, 2 diamond, 3 score; value: the new balance as shown. */
class UpdateAccountEvent(val type: Int, val value: String?)
