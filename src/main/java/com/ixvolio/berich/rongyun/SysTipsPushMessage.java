/*
 * Holds a system tip as an IM message content whose text goes through MessageJson under the JSON
 * key content, for received bytes and for a Parcel alike. ISPERSISTED stores it in the
 * conversation without raising the unread count.
 */
package com.ixvolio.berich.rongyun;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A system tip shown across the chat: content is its (HTML) text. */
@MessageTag(value = "RCD:SysTipsMsg", flag = MessageTag.ISPERSISTED)
public class SysTipsPushMessage extends MessageContent {
    private final String content;

    public SysTipsPushMessage(byte[] data) {
        // Missing or malformed payloads give null content.
        content = MessageJson.read(data, "content");
    }

    @Override
    public byte[] encode() {
        return MessageJson.write("content", content);
    }

    public String getContent() {
        return content;
    }

    public static final Creator<SysTipsPushMessage> CREATOR = new Creator<SysTipsPushMessage>() {
        @Override
        public SysTipsPushMessage createFromParcel(Parcel source) {
            return new SysTipsPushMessage(source.createByteArray());
        }

        @Override
        public SysTipsPushMessage[] newArray(int size) {
            return new SysTipsPushMessage[size];
        }
    };
}
