package com.ixvolio.berich.mvvm.view.beauty

import camera.faceunity.BeautyRenderer
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.ui.infe.AbstractFaceBeautyDataFactory

/**
 * The beauty panel's data source: the level (0 to 100) comes from the callback, and applying it sets every beauty
 * item's intensity to level / 100 on the shared [faceBeauty], which the renderer uses.
 */
class FaceBeautyDataFactory(private val callback: Callback) : AbstractFaceBeautyDataFactory() {

    interface Callback {
        fun onCategoryChanged(category: String?)
        fun onItemSelected(category: String?, itemName: String?)
        fun getLevel(category: String?): Int
        fun onLevelChanged(category: String?, level: Int)
    }

    interface BeautyListener {
        fun onToggle(enabled: Boolean)
        fun onLevelChanged(level: Int)
    }

    fun getCurrentLevel(): Int = callback.getLevel(CATEGORY).coerceIn(0, 100)

    fun applyBeautyParams() {
        val intensity = getCurrentLevel() / 100.0
        for (item in FaceBeautySource.getBeautyItems()) faceBeauty.params[item] = intensity
        BeautyRenderer.getInstance().faceBeauty = faceBeauty
    }

    companion object {
        const val CATEGORY = "beauty"

        @JvmStatic
        val faceBeauty = FaceBeauty()
    }
}
