/*
 * Abstract camera base: subclasses supply open, close, preview, focus and exposure, while the
 * shared fields hold preview size, facing, orientation, frame rate and texture state. switchCamera
 * relies on the subclass's closeCamera and startPreview and marks the switch in progress with the
 * switching flag.
 */
package camera.faceunity

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import com.faceunity.core.enumeration.CameraFacingEnum

/**
 * Base class used to broker common camera control methods
 */
abstract class CameraController {
    abstract fun focusAt(viewWidth: Int, viewHeight: Int, rawX: Float, rawY: Float, areaSize: Int)

    abstract var exposureCompensation: Float

    /**
     * Start Camera
     */
    @Throws(CameraAccessException::class)
    abstract fun openCamera()

    /**
     * Close Camera
     */
    abstract fun closeCamera()

    /**
     * Start Preview
     */
    abstract fun startPreview()

    /**
     * Switch between the front and back camera
     */
    fun switchCamera() {
        switching = true
        // Flips front to back or back to front, then takes the stored orientation for the new
        // side, 270 for front and 90 for back by default.
        facing = if (facing == CameraFacingEnum.CAMERA_FRONT) CameraFacingEnum.CAMERA_BACK else CameraFacingEnum.CAMERA_FRONT
        orientation = if (facing == CameraFacingEnum.CAMERA_FRONT) frontOrientation else backOrientation
        closeCamera()
        startPreview()
        switching = false
    }

    var cameraReady: Boolean = false
        set

    var textureId: Int = 0
    var frameCount: Int = 0
    var previewing: Boolean = false
    var switching: Boolean = false
    var surfaceTexture: SurfaceTexture? = null
    var facing: CameraFacingEnum = CameraFacingEnum.CAMERA_FRONT
    var previewWidth: Int = 1280
    var previewHeight: Int = 720
    var orientation: Int = 270
    var backOrientation: Int = 90
    var frontOrientation: Int = 270
    var frameRate: Int = 100

    companion object {
    }
}
