/*
 * Draws gift messages in a chat list and gives their one-line summary. The chat kit calls
 * isMessageViewType to find the provider that claims a message. It then inflates a row with
 * onCreateMessageContentViewHolder and fills it in bindMessageContentViewHolder. The row and the
 * summary both go through giftOf, which reads the gift id from the message's JSON content and
 * looks it up in the local gift table.
 */
package app.chat.message

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.rongyun.GiftPushMessage

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

import permission.LevelConfigLookup

/**
 * Shows a gift message as the gift's picture and name, found in the local gift table by the id in
 * its content.
 */
class GiftMessageItemProvider : BaseMessageItemProvider<GiftPushMessage>() {

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is GiftPushMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rc_gift_message_item, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        parent: ViewHolder,
        viewHolder: ViewHolder?,
        data: GiftPushMessage,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // A gift missing from the local table still shows as a gift, without a picture.
        val gift = giftOf(data)
        // "礼物" is the fallback label when the gift can't be found.
        parent.getView<TextView>(R.id.tv_name).text = gift?.gift_name ?: "礼物"
        val ivGift = parent.getView<ImageView>(R.id.iv_gift_pic)
        // Rows are reused, so the picture must be cleared when no gift is found; otherwise a
        // recycled row would keep the previous gift's picture.
        if (gift != null) Glide.with(ivGift).load(gift.gift_url).into(ivGift) else ivGift.setImageDrawable(null)
    }

    override fun getSummarySpannable(context: Context?, data: GiftPushMessage?): Spannable? {
        // A null message gives no summary, while a gift missing from the table gives the prefix
        // with an empty name after it.
        return data?.let { SpannableString("[礼物]" + (giftOf(it)?.gift_name ?: "")) }
    }

    private fun giftOf(data: GiftPushMessage): SysGiftDataItemListBean? {
        val content = data.content
        // Null or empty content skips the lookup entirely; otherwise the "id" field of the JSON,
        // for example 12 in {"id":12}, is the key looked up.
        return if (content.isNullOrEmpty()) null else LevelConfigLookup.getGiftItem(JsonUtils.getInt(content, "id"))
    }
}
