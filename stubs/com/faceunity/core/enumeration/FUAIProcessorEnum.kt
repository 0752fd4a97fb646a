// Stand-in for FaceUnity: the kind of tracking a track-status report is about.
package com.faceunity.core.enumeration

enum class FUAIProcessorEnum { FACE_PROCESSOR }
