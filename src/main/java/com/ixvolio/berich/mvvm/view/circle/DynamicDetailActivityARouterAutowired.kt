/*
 * Router injector that fills DynamicDetailActivity.dynamicBean from the intent's Parcelable extra
 * under the key "item" when inject is called.
 */
package com.ixvolio.berich.mvvm.view.circle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.ixvolio.berich.mvvm.model.DynamicListBean
import app.common.ActivityHelper

/**
 * 动态详情页的路由参数注入
 */
class `DynamicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ActivityHelper.getInstance().navigation(SerializationService::class.java)
        val activity = o as DynamicDetailActivity
        // The cast throws if o is not a DynamicDetailActivity, and a missing extra leaves
        // dynamicBean null.
        activity.dynamicBean = activity.getIntent().getParcelableExtra<DynamicListBean>("item")
    }
}
