package com.ixvolio.berich.mvvm.view.beauty

/** The beauty items the panel offers, by the name of the renderer setting each one drives. */
object FaceBeautySource {
    private val beautyItems = listOf("blur_intensity", "color_intensity", "red_intensity", "eye_bright_intensity")

    @JvmStatic
    fun getBeautyItems(): List<String> = beautyItems
}
