package camera.faceunity

import com.faceunity.core.entity.FURenderOutputData
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.model.facebeauty.FaceBeauty

/**
 * Puts the beauty effect on the camera frames of a video call and reports to a listener: prepared on the first frame,
 * the frame rate every [FPS_FRAMES] frames when marking is on, and released.
 */
class BeautyRenderer private constructor() {

    interface Listener {
        fun onPrepare()
        fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int)
        fun onFpsChanged(fps: Double, callTime: Double)
        fun onRelease()
    }

    /** The beauty settings that the next frames get. */
    var faceBeauty: FaceBeauty? = null
    private var inputTextureType = FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE
    private var markFpsEnabled = false
    private var listener: Listener? = null
    private var deviceOrientation = 0
    private var inputOrientation = 0
    private var prepared = false
    private var fpsFrames = 0
    private var fpsStart = 0L
    private var renderNanos = 0L

    fun setInputTextureType(type: FUInputTextureEnum) {
        inputTextureType = type
    }

    fun setMarkFpsEnabled(enabled: Boolean) {
        markFpsEnabled = enabled
    }

    fun bindListener(listener: Listener) {
        this.listener = listener
    }

    fun setDeviceOrientation(orientation: Int) {
        deviceOrientation = orientation
    }

    fun setInputOrientation(orientation: Int) {
        inputOrientation = orientation
    }

    /** Renders one NV21 frame; null when there is no frame. */
    fun renderFrame(data: ByteArray?, width: Int, height: Int): FURenderOutputData? {
        if (data == null) return null
        if (!prepared) {
            prepared = true
            listener?.onPrepare()
        }
        val start = System.nanoTime()
        // FaceUnity's SDK draws the effect into the picture; its stand-in gives the picture back as it came.
        val output = FURenderOutputData(FURenderOutputData.FUImageBuffer(width, height, data))
        if (markFpsEnabled) markFps(start)
        return output
    }

    private fun markFps(start: Long) {
        val now = System.nanoTime()
        if (fpsFrames == 0) fpsStart = start
        renderNanos += now - start
        if (++fpsFrames < FPS_FRAMES) return
        val seconds = (now - fpsStart) / 1e9
        listener?.onFpsChanged(if (seconds > 0) fpsFrames / seconds else 0.0, renderNanos / 1e6 / fpsFrames)
        fpsFrames = 0
        renderNanos = 0L
    }

    fun release() {
        if (prepared) {
            prepared = false
            listener?.onRelease()
        }
        listener = null
        fpsFrames = 0
        renderNanos = 0L
    }

    companion object {
        private const val FPS_FRAMES = 10
        private val shared by lazy { BeautyRenderer() }

        @JvmStatic
        fun getInstance(): BeautyRenderer = shared
    }
}
