// Stand-in for FaceUnity: the beauty effect's settings, each a named intensity from 0 to 1, that the renderer applies.
package com.faceunity.core.model.facebeauty

class FaceBeauty {
    var enable: Boolean = true
    val params: MutableMap<String, Double> = linkedMapOf()
}
