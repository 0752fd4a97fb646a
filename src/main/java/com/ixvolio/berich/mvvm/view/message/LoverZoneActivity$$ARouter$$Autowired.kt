/*
 * Copies values from the launching intent into a LoverZoneActivity's route-injected fields,
 * keeping each field's current value whenever its key is absent.
 */
package com.ixvolio.berich.mvvm.view.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.common.ActivityHelper

class `LoverZoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ActivityHelper.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LoverZoneActivity
        // When the intent has no extras bundle, the string fields are left untouched; getString
        // also falls back to the current value when only the key is missing.
        target.uid = if (target.intent.extras == null) target.uid else target.intent.extras!!.getString("uid", target.uid)
        target.level = target.intent.getIntExtra("level", target.level)
        target.mineHeadUrl = if (target.intent.extras == null) target.mineHeadUrl else target.intent.extras!!.getString("mineHeadUrl", target.mineHeadUrl)
        target.otherHeadUrl = if (target.intent.extras == null) target.otherHeadUrl else target.intent.extras!!.getString("otherHeadUrl", target.otherHeadUrl)
    }
}
