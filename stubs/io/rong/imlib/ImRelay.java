// Stand-in for RongCloud IM: how the SDK reaches its server, here the IM server stand-in that the backend stand-in
// runs at ApiConfig.baseUrl under paths of its own (im/connect, im/send, im/poll, im/upload), over loopback HTTP.
package io.rong.imlib;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.common.ApiConfig;

final class ImRelay {
    /** The server answered and refused (its code is the message). */
    static class Refused extends IOException {
        Refused(String code) {
            super(code);
        }
    }

    private ImRelay() {
    }

    /** Posts the form (names and values in turn) to the path and gives the answer's Data. */
    static JSONObject call(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.INSTANCE.getBaseUrl() + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(60000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
        }
        try {
            JSONObject envelope = new JSONObject(answer.toString("UTF-8"));
            if (!"0".equals(envelope.optString("Code"))) throw new Refused(envelope.optString("Code"));
            return envelope.getJSONObject("Data");
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
