/*
 * Copies routing extras into an H5Activity: "load_web_url" and "has_title" overwrite url and
 * hasTitle when present, and each field keeps its current value when its extra or the whole extras
 * bundle is absent.
 */
package com.ixvolio.berich.mvvm.view.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `H5Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: H5Activity = target as H5Activity
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString("load_web_url", substitute.url)
        substitute.hasTitle = substitute.intent.getIntExtra("has_title", substitute.hasTitle)
    }
}
