/*
 * Copies the "url" string extra from an activity's intent into ShowVideoActivity.videoUrl when
 * inject is called with that activity.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.common.ActivityHelper

/**
 * Injects the "url" extra into [ShowVideoActivity]; ARouter finds this class by its name.
 */
class `ShowVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(`object`: Any?) {
        serializationService = ActivityHelper.getInstance().navigation(SerializationService::class.java);
        val substitute = `object` as ShowVideoActivity?;
        // If there are no extras, or no "url" key, videoUrl keeps its current value.
        substitute!!.videoUrl = if (substitute.intent.extras == null) substitute.videoUrl else substitute.intent.extras!!.getString("url", substitute.videoUrl);
    }

}
