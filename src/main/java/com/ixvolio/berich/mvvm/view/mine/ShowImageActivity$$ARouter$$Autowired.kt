/*
 * Fills a ShowImageActivity's routed fields from its launch Intent: "uid" into userId and
 * "position" into position, each keeping the field's current value when the extra is absent, and
 * "picUrls" into picUrls.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShowImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ShowImageActivity
        substitute.userId = if (substitute.intent.extras == null) substitute.userId
        else substitute.intent.extras!!.getString("uid", substitute.userId)
        substitute.position = substitute.intent.getIntExtra(
            "position",
            substitute.position
        )
        // Unlike the other fields, picUrls has no fallback: the extra must be present and hold an
        // ArrayList of strings.
        substitute.picUrls = substitute.intent.getSerializableExtra("picUrls") as ArrayList<String>
    }
}
