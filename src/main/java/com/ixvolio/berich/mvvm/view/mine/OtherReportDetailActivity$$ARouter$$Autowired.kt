package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.template.ISyringe

/** What arouter-compiler generates for OtherReportDetailActivity: its report_id from the intent. */
class `OtherReportDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as OtherReportDetailActivity
        substitute.reportId = substitute.intent.getIntExtra("report_id", substitute.reportId)
    }
}
