/*
 * Copies intent extras into RecordVoiceGreetActivity's @Autowired fields when ARouter injects it:
 * the booleans "audio" and "isUpdate" and the string "audioId". Each field keeps its current value
 * when its extra is absent.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecordVoiceGreetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as RecordVoiceGreetActivity
        target.isAudio = target.getIntent().getBooleanExtra("audio", target.isAudio)
        target.isUpdate = target.getIntent().getBooleanExtra("isUpdate", target.isUpdate)
        // getExtras can be null, so the check keeps audioId at its default instead of
        // dereferencing null.
        target.audioId = if (target.getIntent().getExtras() == null) target.audioId else target
            .getIntent().getExtras()!!.getString("audioId", target.audioId)
    }
}
