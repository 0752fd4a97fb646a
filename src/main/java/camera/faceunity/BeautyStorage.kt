package camera.faceunity

import com.blankj.utilcode.util.SPStaticUtils
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.ixvolio.berich.mvvm.view.beauty.FaceBeautyData
import org.json.JSONObject

/** Keeps the beauty settings of the last video call in the app's preferences. */
object BeautyStorage {
    const val KEY_BEAUTY_PARAMS = "beauty_params"

    /** Stores whether beauty is on, the level, and each item's intensity, as one JSON object. */
    fun saveBeautyParams(data: FaceBeautyData?, faceBeauty: FaceBeauty, items: List<String>, level: Int) {
        val json = JSONObject()
        json.put("enabled", data?.enabled ?: faceBeauty.enable)
        json.put("level", level)
        for (item in items) json.put(item, faceBeauty.params[item] ?: 0.0)
        SPStaticUtils.put(KEY_BEAUTY_PARAMS, json.toString())
    }
}
