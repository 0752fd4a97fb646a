/*
 * Lists the user's common phrases with an audit state taken from status: 0 shows an in-review
 * note, 1 hides the note and shows the drag handle, and any other value shows a rejected note
 * together with an edit button.
 */
package com.ixvolio.berich.mvvm.view.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.UserOftenWordsBean
import app.adapter.BaseListAdapter

/**
 * 常用语
 */
class UserWordsAdapter : BaseListAdapter<UserOftenWordsBean, BaseViewHolder>(R.layout.item_user_words) {

    /**
     * tv_edit is the only child click id, and it is visible only for rejected items.
     */
    init {
        addChildClickViewIds(R.id.tv_edit)
    }

    override fun convert(holder: BaseViewHolder, item: UserOftenWordsBean) {
        holder.setText(R.id.tv_content,item.content)
        // Each branch sets tv_edit and iv_drag, and each decides tv_audit's visibility, so a
        // recycled holder does not keep another status's views; status 1 leaves the old tv_audit
        // text in place but removes the view.
        when(item.status){
            //审核中
            0 ->{
                // setVisible(false) leaves these views invisible but still taking space, so the
                // row layout does not shift between statuses.
                holder.setVisible(R.id.tv_edit,false)
                holder.setGone(R.id.tv_audit,false)
                holder.setText(R.id.tv_audit,context.getString(R.string.in_review))
                holder.setTextColor(R.id.tv_audit, ColorUtils.getColor(R.color.color_666666))
                holder.setVisible(R.id.iv_drag,false)
            }
            //已通过
            1 ->{
                holder.setVisible(R.id.tv_edit,false)
                holder.setGone(R.id.tv_audit,true)
                holder.setVisible(R.id.iv_drag,true)
            }
            else ->{
                holder.setGone(R.id.tv_audit,false)
                holder.setVisible(R.id.tv_edit,true)
                holder.setText(R.id.tv_audit,context.getString(R.string.text_rejected))
                holder.setTextColor(R.id.tv_audit, ColorUtils.getColor(R.color.color_EE4A4C))
                holder.setVisible(R.id.iv_drag,false)
            }
        }
    }
}
