package com.ixvolio.berich.mvvm.model.event

/** statue: 1 = lover space opened, 0 = closed. */
class LoverChange(val statue: Int, val uid: String?)
