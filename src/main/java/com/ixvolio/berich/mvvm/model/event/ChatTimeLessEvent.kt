package com.ixvolio.berich.mvvm.model.event

/** value: seconds of chat time left. */
class ChatTimeLessEvent(val value: Int)
