/*
 * Loads the user's voice and video call switches with GetMessagePrice. It sends each change the
 * user makes with SetPrivateMessageSwitch, using type "audio" or "video" and switch 1 or 0. Both
 * listeners are set before the loaded state is applied, so onSwitch must filter out changes that
 * do not come from a press. A failed request puts the switch back and shows the error.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.widget.CompoundButton
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import app.common.HttpParamFactory
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityMaleFeeSettingBinding
import com.ixvolio.berich.mvvm.model.MsgPriceData
import kotlinx.coroutines.launch
import rxhttp.toAwait

/** Whether the user takes voice and video calls: the switches of ChargeSettingActivity without its prices. */
@Route(path = "/mine/MaleFeeSettingActivity")
class MaleFeeSettingActivity : BaseBindingActivity<ActivityMaleFeeSettingBinding>() {
    private val switchVoice get() = binding.root.findViewById<Switch>(R.id.switch_voice)
    private val switchVideo get() = binding.root.findViewById<Switch>(R.id.switch_video)

    override fun getLayout(): Int = R.layout.activity_male_fee_setting

    override fun initView() {
        setCenterTitle("通话设置")
        // Only a touch sends the switch; setting it from the loaded state does not.
        switchVoice.setOnCheckedChangeListener { v, checked -> onSwitch(v, "audio", checked) }
        switchVideo.setOnCheckedChangeListener { v, checked -> onSwitch(v, "video", checked) }
        lifecycleScope.launch {
            runCatching { HttpParamFactory.request("GetMessagePrice").toAwait<MsgPriceData>().await() }
                .onSuccess {
                    // Only the value 1 turns a switch on; any other value, or a failed load,
                    // leaves it off.
                    switchVoice.isChecked = it.audio_switch == 1
                    switchVideo.isChecked = it.video_switch == 1
                }.onFailure { sendTextMessage(getErrorMessage(it)) }
        }
    }

    private fun onSwitch(view: CompoundButton, type: String, checked: Boolean) {
        // isPressed is false when the check change is made from code, such as applying the loaded
        // state, so such changes send nothing.
        if (!view.isPressed) return
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.request("SetPrivateMessageSwitch").add("type", type).add("switch", if (checked) 1 else 0)
                    .toAwait<Any>().await()
            }.onFailure {
                // Reverting sets the switch from code, and onSwitch ignores that change unless the
                // view is still pressed.
                view.isChecked = !checked
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
}
