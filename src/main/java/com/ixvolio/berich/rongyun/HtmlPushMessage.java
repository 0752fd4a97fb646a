/*
 * Holds a rich-text notice as an IM message content. MessageJson reads and writes its HTML under
 * the JSON key content, for received bytes and for a Parcel alike. The IM library stores it and
 * counts it as unread.
 */
package com.ixvolio.berich.rongyun;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A rich-text notice: content is HTML whose links name an action. */
@MessageTag(value = "RCD:HtmlMsg", flag = MessageTag.ISCOUNTED)
public class HtmlPushMessage extends MessageContent {
    private final String content;

    public HtmlPushMessage(byte[] data) {
        content = MessageJson.read(data, "content");
    }

    @Override
    public byte[] encode() {
        return MessageJson.write("content", content);
    }

    public String getContent() {
        return content;
    }

    public static final Creator<HtmlPushMessage> CREATOR = new Creator<HtmlPushMessage>() {
        @Override
        public HtmlPushMessage createFromParcel(Parcel source) {
            // The parcel must hold the JSON bytes as one byte array.
            return new HtmlPushMessage(source.createByteArray());
        }

        @Override
        public HtmlPushMessage[] newArray(int size) {
            return new HtmlPushMessage[size];
        }
    };
}
