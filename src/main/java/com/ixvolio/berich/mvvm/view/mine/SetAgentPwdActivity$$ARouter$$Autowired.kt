/*
 * ARouter injector that sets isClose on SetAgentPwdActivity from the "isClose" intent extra.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.common.ActivityHelper

public class `SetAgentPwdActivity$$ARouter$$Autowired`() : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ActivityHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetAgentPwdActivity
        // The field's current value is the fallback, so a missing extra leaves it false.
        substitute.isClose = substitute.getIntent()
            .getBooleanExtra("isClose", substitute.isClose)

    }
}
