/*
 * When the router injects SetAgentPwdTwoActivity, this copies the "pwd" intent extra into its
 * password, leaving the current value when the extra is missing. It also looks up the router's
 * serialization service on each call.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.common.ActivityHelper

public class `SetAgentPwdTwoActivity$$ARouter$$Autowired`() : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ActivityHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetAgentPwdTwoActivity
        // The first password under the route key "pwd"; a missing extra leaves it "".
        substitute.password = substitute.getIntent().getStringExtra("pwd") ?: substitute.password
    }
}
