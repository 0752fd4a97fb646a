// Stand-in for FaceUnity's camera module (a device): the cameras open and preview as asked, but no camera is here, so
// they deliver no frames. FUCamera1 / FUCamera2 sit on the app's own CameraController, as the app's camera manager uses them.
package com.faceunity.core.camera

import camera.faceunity.CameraController
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.CameraTypeEnum

/** How a camera is opened: its API, frame rate for re-delivery (0 or less: none), facing and preview size. */
class CameraConfig(
    var cameraType: CameraTypeEnum = CameraTypeEnum.CAMERA1,
    var cameraFps: Int = -1,
    var cameraFacing: CameraFacingEnum = CameraFacingEnum.CAMERA_FRONT,
    var cameraWidth: Int = 1280,
    var cameraHeight: Int = 720,
    var cameraReady: Boolean = false
)

/** One preview frame: NV21 bytes and their size. */
class PreviewFrame(val buffer: ByteArray, val width: Int, val height: Int)

interface PreviewFrameListener {
    fun onPreviewFrame(previewData: PreviewFrame)
}

/** A camera with no device behind it: it previews or not, and has no frames for [listener]. */
abstract class PlainCamera(@Suppress("unused") listener: PreviewFrameListener) : CameraController() {
    override var exposureCompensation: Float = 0f

    override fun focusAt(viewWidth: Int, viewHeight: Int, rawX: Float, rawY: Float, areaSize: Int) {}

    override fun openCamera() {}

    override fun startPreview() {
        previewing = true
    }

    override fun closeCamera() {
        previewing = false
    }
}

class FUCamera1(listener: PreviewFrameListener) : PlainCamera(listener)

class FUCamera2(listener: PreviewFrameListener) : PlainCamera(listener)
