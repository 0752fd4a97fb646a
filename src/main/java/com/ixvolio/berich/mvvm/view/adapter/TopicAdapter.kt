/*
 * Lists topic strings in tv_topic and registers each row's iv_send view for child clicks.
 */
package com.ixvolio.berich.mvvm.view.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import app.adapter.BaseListAdapter

/**
 * 话题选择
 */
class TopicAdapter : BaseListAdapter<String, BaseViewHolder>(R.layout.item_topic) {

    init {
        addChildClickViewIds(R.id.iv_send)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_topic, item)
    }
}
