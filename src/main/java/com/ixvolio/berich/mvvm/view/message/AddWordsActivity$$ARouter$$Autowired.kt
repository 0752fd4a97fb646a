/*
 * Copies the route extras "id" and "content" into AddWordsActivity's wordId and wordContent when
 * ARouter injects it.
 */
package com.ixvolio.berich.mvvm.view.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.common.ActivityHelper

class `AddWordsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ActivityHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddWordsActivity

        // Fields
        substitute.wordId = substitute.intent.extras?.getString("id", substitute.wordId)?:substitute.wordId
        // With no extras bundle, or no string under the key, the field keeps the value it already
        // held.
        substitute.wordContent = substitute.intent.extras?.getString("content", substitute.wordContent)?:substitute.wordContent
    }
}
