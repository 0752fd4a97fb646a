// Stand-in for RongCloud IM: the base type of every message's content, registered with RongIMClient.registerMessageType.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Each type has a constructor taking the bytes encode() gives, and a CREATOR that reads them back from a parcel. */
public abstract class MessageContent implements Parcelable {
    private boolean destruct;

    public abstract byte[] encode();

    /** Whether the content is to be destroyed once read. */
    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    /** The JSON object that encode() wrote, or an empty one when the bytes hold none. */
    protected static JSONObject readJson(byte[] data) {
        try {
            return new JSONObject(data == null ? "{}" : new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Encodes the fields, given as name, value, name, value..., as a JSON object. */
    protected static byte[] writeJson(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) json.put((String) namesAndValues[i], namesAndValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
