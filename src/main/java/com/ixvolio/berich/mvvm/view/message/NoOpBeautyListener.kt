/*
 * A beauty listener that ignores both toggle and level changes, so neither callback has any
 * effect.
 */
package com.ixvolio.berich.mvvm.view.message

import com.ixvolio.berich.mvvm.view.beauty.FaceBeautyDataFactory

internal class NoOpBeautyListener : FaceBeautyDataFactory.BeautyListener {
    override fun onToggle(enabled: Boolean) = Unit
    override fun onLevelChanged(level: Int) = Unit
}
