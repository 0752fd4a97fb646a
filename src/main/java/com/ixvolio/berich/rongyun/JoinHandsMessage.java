/*
 * Holds a join-hands message as an IM message content whose payload goes through MessageJson under
 * the JSON key content. Received bytes and a Parcel's byte array are parsed the same way.
 * ISCOUNTED makes the IM library store it and count it as unread.
 */
package com.ixvolio.berich.rongyun;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A join-hands message: content is its JSON payload. */
@MessageTag(value = "RCD:JoinHandsMsg", flag = MessageTag.ISCOUNTED)
public class JoinHandsMessage extends MessageContent {
    private final String content;

    public JoinHandsMessage(byte[] data) {
        // A payload that is not a JSON object yields null content, not an exception.
        content = MessageJson.read(data, "content");
    }

    @Override
    public byte[] encode() {
        return MessageJson.write("content", content);
    }

    public String getContent() {
        return content;
    }

    public static final Creator<JoinHandsMessage> CREATOR = new Creator<JoinHandsMessage>() {
        @Override
        public JoinHandsMessage createFromParcel(Parcel source) {
            return new JoinHandsMessage(source.createByteArray());
        }

        @Override
        public JoinHandsMessage[] newArray(int size) {
            return new JoinHandsMessage[size];
        }
    };
}
