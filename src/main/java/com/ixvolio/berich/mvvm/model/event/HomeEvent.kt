package com.ixvolio.berich.mvvm.model.event

/** index: the tab to show. */
class HomeEvent(val index: Int)
