/*
 * Copies the reason and phone intent extras into an UnbindPhoneActivity passed in as a plain
 * object, keeping each field's current value when the intent has no extras or lacks that key.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UnbindPhoneActivity$$ARouter$$Autowired`  : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation<SerializationService?>(SerializationService::class.java)
        // The cast throws if any other object is passed.
        val t = `object` as UnbindPhoneActivity

        t.reason =
            if (t.getIntent().getExtras() == null) t.reason else t.getIntent().getExtras()!!
                .getString("reason", t.reason)

        t.phone =
            if (t.getIntent().getExtras() == null) t.phone else t.getIntent().getExtras()!!
                .getString("phone", t.phone)
    }
}
