/*
 * Carries a single integer type code and nothing else at all.
 */
package com.ixvolio.berich.mvvm.model.event

class VideoEvent(val type: Int)
