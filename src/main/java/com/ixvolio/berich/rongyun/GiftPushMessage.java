/*
 * Carries a gift message as an IM message content. MessageJson stores its one field under the JSON
 * key content, both for received bytes and for bytes restored from a Parcel. The ISCOUNTED flag
 * makes the IM library store it and count it as unread.
 */
package com.ixvolio.berich.rongyun;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A gift sent in a chat: content is JSON with the gift's id. */
@MessageTag(value = "RCD:GiftMsg", flag = MessageTag.ISCOUNTED)
public class GiftPushMessage extends MessageContent {
    private final String content;

    public GiftPushMessage(byte[] data) {
        content = MessageJson.read(data, "content");
    }

    @Override
    public byte[] encode() {
        // A null content encodes as an empty JSON object, which decodes back to null.
        return MessageJson.write("content", content);
    }

    public String getContent() {
        return content;
    }

    public static final Creator<GiftPushMessage> CREATOR = new Creator<GiftPushMessage>() {
        @Override
        public GiftPushMessage createFromParcel(Parcel source) {
            return new GiftPushMessage(source.createByteArray());
        }

        @Override
        public GiftPushMessage[] newArray(int size) {
            return new GiftPushMessage[size];
        }
    };
}
