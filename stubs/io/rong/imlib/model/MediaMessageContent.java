// Stand-in for RongCloud IM: a message content with a file, sent from its local uri; the IM server keeps the file
// and the message then carries the address it is served at (mediaUrl).
package io.rong.imlib.model;

import android.net.Uri;

import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private final Uri localUri;
    private Uri mediaUrl;

    protected MediaMessageContent(Uri localUri, Uri mediaUrl) {
        this.localUri = localUri;
        this.mediaUrl = mediaUrl;
    }

    /** Reads the two uris that writeMedia wrote. */
    protected MediaMessageContent(JSONObject json) {
        this(Uri.parse(json.optString("localPath")), json.optString("remoteUrl").isEmpty() ? null : Uri.parse(json.optString("remoteUrl")));
    }

    public Uri getLocalUri() {
        return localUri;
    }

    /** Where the IM server serves the file; null until it is sent. */
    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /** Encodes the two uris, then the fields given as name, value, name, value... */
    protected byte[] writeMedia(Object... namesAndValues) {
        Object[] all = new Object[namesAndValues.length + 4];
        all[0] = "localPath";
        all[1] = String.valueOf(localUri);
        all[2] = "remoteUrl";
        all[3] = mediaUrl == null ? "" : mediaUrl.toString();
        System.arraycopy(namesAndValues, 0, all, 4, namesAndValues.length);
        return MessageContent.writeJson(all);
    }
}
