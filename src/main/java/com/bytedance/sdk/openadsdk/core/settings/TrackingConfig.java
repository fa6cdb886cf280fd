/*
 * Holds five tracking values read from a JSON object and can write them back out as JSON.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.codec.text.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingConfig {
    private int code;
    private int count;
    private long duration;
    private int status;
    private int flags;

    /**
     * A null input gives null, and each missing key becomes 0 through the optInt and optLong
     * defaults.
     */
    public static TrackingConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        TrackingConfig config = new TrackingConfig();
        config.code = json.optInt(TextDecoder.decode(new byte[]{}, 48));
        config.count = json.optInt(StringDecoder.decode(new byte[]{}, 5));
        config.duration = json.optLong(StringDecoder.decode(new byte[]{}, 101));
        config.status = json.optInt(StringDecoder.decode(new byte[]{}, 225));
        config.flags = json.optInt(TextDecoder.decode(new byte[]{}, 121));
        return config;
    }

    public long getDuration() {
        return duration;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * A JSONException is logged and the object is returned holding only the keys written before
     * it.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, 191), code);
            json.put(StringDecoder.decode(new byte[]{}, 138), count);
            json.put(StringDecoder.decode(new byte[]{}, 143), duration);
            json.put(TextDecoder.decode(new byte[]{}, 122), status);
            json.put(TextDecoder.decode(new byte[]{}, 52), flags);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        return json;
    }

}
