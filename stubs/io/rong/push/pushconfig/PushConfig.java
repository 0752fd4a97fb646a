// Stand-in for RongCloud Push: the app key and the vendor push channels that are turned on, with their keys.
package io.rong.push.pushconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PushConfig {
    private final String appKey;
    /** Each channel that is turned on, mapped to its key (or "" where the channel takes none). */
    private final Map<String, String> channels;

    private PushConfig(String appKey, Map<String, String> channels) {
        this.appKey = appKey;
        this.channels = Collections.unmodifiableMap(channels);
    }

    public static class Builder {
        private String appKey;
        private final Map<String, String> channels = new LinkedHashMap<>();

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            channels.put("MI", appId + ":" + appKey);
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            channels.put("OPPO", appKey + ":" + appSecret);
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            return enable(enable, "VIVO");
        }

        public Builder enableHWPush(boolean enable) {
            return enable(enable, "HW");
        }

        private Builder enable(boolean enable, String channel) {
            if (enable) channels.put(channel, "");
            else channels.remove(channel);
            return this;
        }

        public PushConfig build() {
            return new PushConfig(appKey, new LinkedHashMap<>(channels));
        }
    }
}
