// Stand-in for FaceUnity: which camera the beauty renderer's input comes from.
package com.faceunity.core.enumeration

enum class CameraFacingEnum { CAMERA_FRONT, CAMERA_BACK }
