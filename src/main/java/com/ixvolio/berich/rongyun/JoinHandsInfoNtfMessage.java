/*
 * Holds a join-hands notice as an IM message content whose text lives under the JSON key message,
 * not the content key the sibling messages use. MessageJson reads and writes it for received bytes
 * and for a Parcel. ISPERSISTED makes the IM library store it without counting it as unread.
 */
package com.ixvolio.berich.rongyun;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/** A join-hands notice: message is HTML whose link (href="type*value") opens an action. */
@MessageTag(value = "RCD:JoinHandsNtf", flag = MessageTag.ISPERSISTED)
public class JoinHandsInfoNtfMessage extends MessageContent {
    private final String message;

    public JoinHandsInfoNtfMessage(byte[] data) {
        message = MessageJson.read(data, "message");
    }

    @Override
    public byte[] encode() {
        return MessageJson.write("message", message);
    }

    public String getMessage() {
        return message;
    }

    public static final Creator<JoinHandsInfoNtfMessage> CREATOR = new Creator<JoinHandsInfoNtfMessage>() {
        @Override
        public JoinHandsInfoNtfMessage createFromParcel(Parcel source) {
            return new JoinHandsInfoNtfMessage(source.createByteArray());
        }

        @Override
        public JoinHandsInfoNtfMessage[] newArray(int size) {
            return new JoinHandsInfoNtfMessage[size];
        }
    };
}
