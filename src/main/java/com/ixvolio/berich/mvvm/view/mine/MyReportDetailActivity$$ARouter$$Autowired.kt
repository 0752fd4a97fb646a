/*
 * Copies the launching intent's "report_id" int extra into reportId of the MyReportDetailActivity
 * given to inject, keeping the field's current value when the extra is absent; any other target
 * type fails the cast.
 */
package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.common.ActivityHelper

class `MyReportDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ActivityHelper.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as MyReportDetailActivity
        substitute.reportId =
            target.intent.getIntExtra("report_id", substitute.reportId)
    }

}
