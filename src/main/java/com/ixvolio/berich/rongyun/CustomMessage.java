/*
 * Wraps the server's control push as an IM message content whose single field is read and written
 * by MessageJson under the JSON key content. A Parcel is restored the same way. The NONE flag
 * means the IM library neither stores it nor counts it as unread.
 */
package com.ixvolio.berich.rongyun;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** The server's control push: content is JSON (Tk, operation, value…) that RongMessageInterceptor acts on; never shown. */
@MessageTag(value = "ServerPush", flag = MessageTag.NONE)
public class CustomMessage extends MessageContent {
    private final String content;

    public CustomMessage(byte[] data) {
        // Missing or malformed bytes leave content null instead of throwing.
        content = MessageJson.read(data, "content");
    }

    @Override
    public byte[] encode() {
        return MessageJson.write("content", content);
    }

    public String getContent() {
        return content;
    }

    public static final Creator<CustomMessage> CREATOR = new Creator<CustomMessage>() {
        @Override
        public CustomMessage createFromParcel(Parcel source) {
            return new CustomMessage(source.createByteArray());
        }

        @Override
        public CustomMessage[] newArray(int size) {
            return new CustomMessage[size];
        }
    };
}
