package com.ixvolio.berich.rongyun;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** The custom messages travel as one JSON object in UTF-8, e.g. {"content":"..."}. */
final class MessageJson {
    private MessageJson() {
    }

    /** The text under key, or null when it is missing or the bytes are not such an object. */
    static String read(byte[] data, String key) {
        if (data == null) return null;
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            return json.isNull(key) ? null : json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    static byte[] write(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
