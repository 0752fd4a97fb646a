/*
 * Shows two switches for foreground message alerts, each set from a stored preference that falls
 * back to the Rong IM feature config. switch3 is tied to the soundInForeground key and also
 * updates the Rong config, while switch4 only stores the vibrateInForeground key.
 */
package com.ixvolio.berich.mvvm.view.mine

import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityNoticeSettingBinding
import io.rong.imkit.config.RongConfigCenter

@Route(path = "/mine/NoticeSettingActivity")
class NoticeSettingActivity : BaseBindingActivity<ActivityNoticeSettingBinding>() {
    override fun getLayout(): Int {
        return R.layout.activity_notice_setting
    }

    override fun initView() {
        setCenterTitle("新消息通知")
        val voice =
            SPStaticUtils.getBoolean(
                "vibrateInForeground",
                RongConfigCenter.featureConfig().isVibrateInForeground()
            )
        val vibrate =
            SPStaticUtils.getBoolean(
                "soundInForeground",
                RongConfigCenter.featureConfig().isSoundInForeground()
            )
        // Initial states are set before the listeners are attached, so they cause no write.
        binding.switch3.isChecked = vibrate
        binding.switch4.isChecked = voice

        binding.switch3.setOnCheckedChangeListener { compoundButton, b ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            RongConfigCenter.featureConfig().setSoundInForeground(b)
            SPStaticUtils.put("soundInForeground", b)
        }
        binding.switch4.setOnCheckedChangeListener { compoundButton, b ->
            if (!compoundButton.isPressed) {
                return@setOnCheckedChangeListener
            }
            SPStaticUtils.put("vibrateInForeground", b)
        }
    }

}
