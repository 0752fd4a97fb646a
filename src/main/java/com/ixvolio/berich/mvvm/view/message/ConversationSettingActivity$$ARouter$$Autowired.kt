/*
 * Copies route extras from the launching intent of a ConversationSettingActivity into its six
 * annotated fields. Each field keeps its current value when its extra is absent. The cast fails
 * for any other target.
 */
package com.ixvolio.berich.mvvm.view.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.common.ActivityHelper

public class `ConversationSettingActivity$$ARouter$$Autowired` : ISyringe
{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?)
    {
        serializationService = ActivityHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ConversationSettingActivity

    // For the four strings, a null extras bundle leaves the field unchanged through the elvis
    // fallback. A missing key does the same, because getString returns the given default.
    substitute.userId = substitute.intent.extras?.getString(
    "USER_ID",
    substitute.userId
) ?: substitute.userId
    substitute.userName = substitute.intent.extras?.getString(
    "name",
    substitute.userName
) ?: substitute.userName
    substitute.avatarUrl = substitute.intent.extras?.getString(
    "avatar",
    substitute.avatarUrl
) ?: substitute.avatarUrl
    substitute.remarkName = substitute.intent.extras?.getString(
    "remark_name",
    substitute.remarkName
) ?: substitute.remarkName
    substitute.isBlack = substitute.intent.getIntExtra(
    "is_black",
    substitute.isBlack
    )
    substitute.inVisible = substitute.intent.getIntExtra(
    "in_visible",
    substitute.inVisible
    )
    }
}
