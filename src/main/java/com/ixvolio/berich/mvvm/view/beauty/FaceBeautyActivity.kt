/*
 * Lets the user pick one beauty level on a seek bar and see it live. The level lives in this
 * activity's field. FaceBeautyDataFactory reads it through its callback and, on each apply, writes
 * level / 100 into the shared FaceBeauty that BeautyRenderer renders with. Camera frames pass
 * through that renderer, are turned into bitmaps and land in the preview image. The level stored
 * by BeautyStorage seeds the seek bar on create, and onDestroy writes the current level back.
 */
package com.ixvolio.berich.mvvm.view.beauty

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.base.ui.BaseActivity
import camera.faceunity.BeautyConfig
import camera.faceunity.BeautyRenderer
import camera.faceunity.BeautyStorage
import camera.faceunity.FaceCameraManager
import com.faceunity.core.camera.CameraConfig
import com.faceunity.core.camera.PreviewFrame
import com.faceunity.core.camera.PreviewFrameListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.faceunity.ui.control.FaceBeautyControlView
import com.ixvolio.berich.R
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * Beauty settings: the level the calls' beauty filter starts from, saved as SingleCallActivity saves it; the front
 * camera's frames, through the beauty renderer, show as the preview while the screen is in front.
 */
@Route(path = "/mine/FaceBeautyActivity")
class FaceBeautyActivity : BaseActivity() {
    /**
     * This is both the seek bar's progress and the factory's level. getCurrentLevel clamps it to
     * 0..100 when reading, so a stored 130 would apply as intensity 1.0.
     */
    private var level = 0
    private val beautyData = FaceBeautyData()
    /**
     * Only getLevel and onLevelChanged matter here. Every category reads and writes the same
     * level, and the panel's category and item picks are ignored.
     */
    private val beautyDataFactory = FaceBeautyDataFactory(object : FaceBeautyDataFactory.Callback {
        override fun onCategoryChanged(category: String?) {}
        override fun onItemSelected(category: String?, itemName: String?) {}
        override fun getLevel(category: String?): Int = level
        override fun onLevelChanged(category: String?, level: Int) {
            this@FaceBeautyActivity.level = level
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_beauty)
        title = "美颜设置"
        // The level saved last time, 0 when none is.
        level = SPStaticUtils.getString(BeautyStorage.KEY_BEAUTY_PARAMS, "").takeIf { it.isNotEmpty() }
            ?.let { JSONObject(it).optInt("level", 0) } ?: 0
        findViewById<FaceBeautyControlView>(R.id.beauty_control).bindDataFactory(beautyDataFactory)
        val tvLevel = findViewById<TextView>(R.id.tv_level)
        tvLevel.text = "美颜 $level"
        findViewById<SeekBar>(R.id.seek_level).run {
            progress = level
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Each move applies at once: progress 40 sets intensity 0.4 on all four items from
                // FaceBeautySource.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    level = progress
                    tvLevel.text = "美颜 $level"
                    beautyDataFactory.applyBeautyParams()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        // Applies the saved level once, so the preview starts from it before the seek bar is
        // touched.
        beautyDataFactory.applyBeautyParams()
    }

    private val previewListener = object : PreviewFrameListener {
        override fun onPreviewFrame(previewData: PreviewFrame) {
            // Frames the renderer returns as null are dropped. Each other frame's NV21 bytes are
            // compressed to a JPEG at quality 80 and decoded into a bitmap, and only
            // setImageBitmap is posted to the UI thread.
            val image = BeautyRenderer.getInstance().renderFrame(previewData.buffer, previewData.width, previewData.height)?.image ?: return
            val jpeg = ByteArrayOutputStream().also {
                YuvImage(image.buffer, ImageFormat.NV21, image.width, image.height, null).compressToJpeg(Rect(0, 0, image.width, image.height), 80, it)
            }.toByteArray()
            val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
            runOnUiThread { findViewById<ImageView>(R.id.iv_preview).setImageBitmap(bitmap) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera opens in onResume and closes in onPause, so frames arrive only while the
        // screen is in front.
        FaceCameraManager.getInstance().openCamera(CameraConfig(), 30, previewListener)
    }

    override fun onPause() {
        super.onPause()
        FaceCameraManager.getInstance().closeCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Persists only when BeautyConfig.saveEnabled is set, and stores the level as clamped by
        // getCurrentLevel.
        if (BeautyConfig.saveEnabled) {
            BeautyStorage.saveBeautyParams(beautyData, FaceBeautyDataFactory.faceBeauty, FaceBeautySource.getBeautyItems(), beautyDataFactory.getCurrentLevel())
        }
    }
}
