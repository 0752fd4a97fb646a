// Stand-in for FaceUnity: the kind of texture the renderer's input frames come in.
package com.faceunity.core.enumeration

enum class FUInputTextureEnum { FU_ADM_FLAG_COMMON_TEXTURE }
