/*
 * Process-wide singleton that runs a camera on one background HandlerThread and passes its preview
 * frames to a caller's listener. openCamera creates the thread, then posts work that builds
 * FUCamera1 or FUCamera2 from the CameraConfig and starts preview; switch, focus, exposure and
 * close are posted to the same handler, so they run in call order. previewListener keeps the
 * latest frame and either forwards it at once or starts a thread that re-delivers it at the
 * configured fps.
 */
package camera.faceunity

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Log
import com.faceunity.core.camera.CameraConfig
import com.faceunity.core.camera.FUCamera1
import com.faceunity.core.camera.FUCamera2
import com.faceunity.core.enumeration.CameraTypeEnum
import com.faceunity.core.utils.FULogger
import com.faceunity.core.camera.PreviewFrame
import com.faceunity.core.camera.PreviewFrameListener

/**
 * Manager for camera access, opens the camera and provides data
 */
class FaceCameraManager private constructor() {
    private var cameraThread: HandlerThread? = null
    private var cameraConfig: CameraConfig? = null
    private var previewCallback: PreviewFrameListener? = null

    /**
     * Null until the first openCamera; every public method that posts work returns silently while
     * it is null, so calls made before opening are dropped.
     */
    private var cameraHandler: Handler? = null
    private var fpsThread: Thread? = null

    /**
     * @return Current preview Texture
     */
 fun getPreviewTexture(): SurfaceTexture? {
        return if (camera != null)
            camera!!.surfaceTexture
        else
            null
    }
    /**
     * @return Current preview texture width
     */
    fun getFrameWidth(): Int {
        return if (previewData != null) previewData!!.width else 0
    }

    /**
     * @return Current preview texture Height
     */
    fun getFrameHeight(): Int {
        return if (previewData != null) previewData!!.height else 0
    }
    /**
     * Camera focus feature.
     *
     * @param viewWidth  Preview screen width
     * @param viewHeight Preview screen height
     * @param rawX       The real x screen position
     * @param rawY       The real y screen position
     * @param areaSize   Focus area size
     */
    fun focusAt(viewWidth: Int, viewHeight: Int, rawX: Float, rawY: Float, areaSize: Int) {
        FULogger.i("KIT_FaceUnityCamera",
            "handleFocus   viewWidth:" + viewWidth + "   viewHeight:" + viewHeight  + "   rawX:" + rawX + "  rawY:" + rawY + "  areaSize:" + areaSize
            )
        // Posted so the focus runs on the camera thread after any pending open or switch; the
        // camera is rechecked there because a close may have run first.
        if (cameraHandler == null) return
        cameraHandler!!.post {
            if (camera == null) return@post
            camera!!.focusAt(viewWidth, viewHeight, rawX, rawY, areaSize)
        }
    }

    /**
     * @return Camera exposure compensation value
     */
    fun getExposureCompensation(): Float {
        FULogger.i("KIT_FaceUnityCamera", "getExposureCompensation")
        return if (camera != null) camera!!.exposureCompensation else 0f
    }

    /**
     * Set camera exposure compensation
     *
     * @param exposureCompensation Camera exposure compensation value
     */
    fun setExposureCompensation(exposureCompensation: Float) {
        FULogger.i(
            "KIT_FaceUnityCamera",
            "setExposureCompensation  value:" + exposureCompensation
        )
        if (cameraHandler == null) return
        cameraHandler!!.post { camera?.exposureCompensation = (exposureCompensation) }
    }
    private var camera: CameraController? = null

    /**
     * Receives the preview frames of the current camera
     */
    private val previewListener = object : PreviewFrameListener {
        override fun onPreviewFrame(previewData: PreviewFrame) {
            if (!firstFrameSeen) {
                firstFrameSeen = true
            }
            // The latest frame is stored in every case so getFrameWidth, getFrameHeight and the
            // fps loop can read it.
            this@FaceCameraManager.previewData = previewData
            // pendingFrames holds the configured cameraFps; 0 or less forwards each frame
            // directly, while a positive value leaves delivery to the fps loop, which a frame
            // starts whenever it is not running and a camera was opened.
            if (pendingFrames <= 0) {
                FULogger.v("KIT_FaceUnityCamera", "onPreviewFrame")
                if (previewCallback != null) {
                    previewCallback!!.onPreviewFrame(previewData)
                }
            } else if (!fpsLooping && opened) {
                startFpsLooper()
            }
        }
    }

    companion object{
        @Volatile
        private var instance: FaceCameraManager? = null

        /**
         * Double-checked locking on the volatile field creates the manager at most once across
         * threads.
         */
        fun  getInstance(): FaceCameraManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = FaceCameraManager()
                    }
                }
            }
            return instance!!
        }

    }
    /**
     * Set on the calling thread and cleared on the camera thread once the switch finishes, so a
     * second switchCamera in between is rejected.
     */
    @Volatile
    private var switching = false

    /**
     * Marks that a camera has been opened; openCamera and closeCamera only close the existing
     * camera when it is set.
     */
    @Volatile
    private var firstFrameSeen = false

    private var pendingFrames = 0
    private var previewData: PreviewFrame? = null


    private val fpsLock = Any()
    private var fpsLooping = false


    private var opened = false

    /**
     * Switch camera.
     */
    fun switchCamera() {
        if (switching) {
            FULogger.e("KIT_FaceUnityCamera", "switchCamera so frequently")
            return
        }
        if (cameraHandler == null) return
        switching = true
        cameraHandler!!.post {
            FULogger.i("KIT_FaceUnityCamera", "switchCamera")
            if (camera != null) {
                camera!!.switchCamera()
            }
            firstFrameSeen = true
            switching = false
        }
    }

    /**
     * Method to create a new camera
     *
     * @param previewParams Config for the camera open.
     * @return Newly created camera
     */
    @Throws(CameraAccessException::class)
    private fun createCamera(previewParams: CameraConfig, frameRate: Int): CameraController? {
        // CAMERA1 selects FUCamera1, any other type FUCamera2; both report frames to
        // previewListener.
        val camera: CameraController = if (previewParams.cameraType == CameraTypeEnum.CAMERA1) {
            FUCamera1(previewListener)
        } else {
            FUCamera2(previewListener)
        }

        pendingFrames = previewParams.cameraFps
        camera.frameRate = frameRate
        camera.facing = previewParams.cameraFacing
        camera.previewHeight = previewParams.cameraHeight
        camera.previewWidth = previewParams.cameraWidth
        camera.cameraReady = previewParams.cameraReady
        camera.openCamera()
        return camera
    }

    /**
     * Open the camera.
     *
     * @param config   Config for the camera open.
     * @param callback Callback for camera preview frames.
     */
    fun openCamera(config: CameraConfig, frameRate: Int, callback: PreviewFrameListener?) {
        ensureCameraThread()
        if (cameraHandler == null) return
        cameraHandler!!.post {
            try {
                FULogger.i("KIT_FaceUnityCamera", "openCamera")
                // opened lets previewListener start the fps loop; it, the config and the callback
                // are set before creation, so they stay set if creation throws.
                opened = true
                cameraConfig = config
                previewCallback = callback
                // A camera left from an earlier open is closed before the replacement is built.
                if (firstFrameSeen) {
                    if (camera != null) camera!!.closeCamera()
                }
                camera = createCamera(config, frameRate)
                if (camera != null) {
                    camera!!.startPreview()
                }
                firstFrameSeen = true
            } catch (e: Exception) {
                // Errors are logged and swallowed so the camera thread keeps running; callers get
                // no failure signal.
                Log.e("KIT_FaceUnityCamera", "camera open error", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Close the camera.
     */
    fun closeCamera() {
        if (cameraHandler == null) return
        cameraHandler!!.post {
            try {
                FULogger.i("KIT_FaceUnityCamera", "closeCamera")
                // The fps thread is stopped first so it stops redelivering before the frame and
                // callback are cleared.
                stopFpsLooper()
                cameraConfig = null
                previewCallback = null
                previewData = null
                // Only closes when a camera was opened; firstFrameSeen is reset so a later
                // openCamera does not close again.
                if (firstFrameSeen) {
                    camera?.closeCamera()
                    camera = null
                    firstFrameSeen = false
                }
            } catch (e: Exception) {
                Log.e("KIT_FaceUnityCamera", "camera close error", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Initialize camera manager thread.
     */
    private fun ensureCameraThread() {
        if (cameraHandler == null) {
            cameraThread = HandlerThread(
                "KIT_FaceUnityCamera-CAMERA", Process.THREAD_PRIORITY_BACKGROUND
            )
            cameraThread!!.start()
            cameraHandler = Handler(cameraThread!!.getLooper())
        }
    }

    /**
     * Re-delivers the last preview frame at the given rate, clamped to 10..100 fps
     *
     * @param fps Camera fps
     */
    private fun fpsLoop(fps: Int) {
        // Clamps fps to 10..100 and turns it into a period by integer division: 30 gives 33 ms, 5
        // or 0 become 10 giving 100 ms, and 200 becomes 100 giving 10 ms.
        val period = 1000L / 10.coerceAtLeast(100.coerceAtMost(fps))
        var lastHit: Long = 0
        var wantsHit = true
        // Runs until stopFpsLooper clears fpsLooping; its interrupt cuts a sleep short so the loop
        // can see that.
        while (fpsLooping) {
            // The first pass delivers at once; later passes sleep only the part of the period not
            // already spent since the previous delivery.
            if (wantsHit) {
                wantsHit = false
            } else {
                try {
                    val wait = period - (System.currentTimeMillis() - lastHit)
                    if (wait > 0) {
                        Thread.sleep(wait)
                    }
                } catch (ex: InterruptedException) {
                    /* nop */
                }
            }
            lastHit = System.currentTimeMillis()
            // Frame and callback are copied to locals because closeCamera may null the fields on
            // the camera thread between the check and the call.
            val data = previewData
            val callback = previewCallback
            if (data != null && fpsLooping) {
                FULogger.v("KIT_FaceUnityCamera", "onPreviewFrame")
                if (callback != null) {
                    callback.onPreviewFrame(data)
                }
            }
        }
    }


    /**
     * Starts the thread that repeats preview frames at the configured fps
     */
    private fun startFpsLooper() {
        FULogger.i("KIT_FaceUnityCamera", "startFPSLooper")
        synchronized(fpsLock) {
            fpsLooping = true
            // Only one loop thread is created; a second start while it exists just keeps
            // fpsLooping true.
            if (fpsThread == null) {
                fpsThread = Thread { fpsLoop(pendingFrames) }
                fpsThread!!.start()
            }
        }
    }

    /**
     * Fps looper stop method
     */
    private fun stopFpsLooper() {
        FULogger.i("KIT_FaceUnityCamera", "stopFPSLooper")
        synchronized(fpsLock) {
            fpsLooping = false
            // The interrupt wakes a sleeping loop; the field is cleared so the next start builds a
            // new thread.
            if (fpsThread != null) {
                fpsThread!!.interrupt()
            }
            fpsThread = null
        }
    }
}
