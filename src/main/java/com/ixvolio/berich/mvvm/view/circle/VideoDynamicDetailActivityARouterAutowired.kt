package com.ixvolio.berich.mvvm.view.circle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.ixvolio.berich.mvvm.model.DynamicListBean
import app.common.ActivityHelper

/**
 * Injects the route extras (item, list, page, uid, single) into [VideoDynamicDetailActivity]; ARouter finds
 * this class by its name. A missing extra keeps the field's default.
 */
class `VideoDynamicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any) {
        serializationService = ActivityHelper.getInstance().navigation(SerializationService::class.java)
        val activity = o as VideoDynamicDetailActivity
        val intent = activity.intent
        activity.item = intent.getParcelableExtra<DynamicListBean>("item") ?: activity.item
        activity.list = intent.getParcelableArrayListExtra<DynamicListBean>("list") ?: activity.list
        activity.page = intent.getIntExtra("page", activity.page)
        activity.uid = intent.getStringExtra("uid") ?: activity.uid
        activity.single = intent.getBooleanExtra("single", activity.single)
    }
}
