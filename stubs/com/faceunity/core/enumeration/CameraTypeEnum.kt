// Stand-in for FaceUnity: which camera API a camera is opened through.
package com.faceunity.core.enumeration

enum class CameraTypeEnum { CAMERA1, CAMERA2 }
