package com.ixvolio.berich.mvvm.view.mine

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the reported user's id (extra "USER_ID") into ReportActivity; a missing extra leaves the default. */
class `ReportActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ReportActivity
        substitute.userId = substitute.intent.extras?.getString("USER_ID", substitute.userId) ?: substitute.userId
    }
}
