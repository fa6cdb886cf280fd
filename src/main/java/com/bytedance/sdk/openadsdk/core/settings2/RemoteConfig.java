/*
 * Holds one remotely supplied configuration entry: a name, an enabled flag, a timeout, a nested
 * extras object and an active flag. fromJson fills it from a JSONObject and falls back to
 * ConfigDefaults for the timeout and the active flag. toString writes the same fields out as JSON
 * and logs, rather than throws, on failure.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.textguard.codec.runtime.StringDecoder;

import org.json.JSONObject;

import text.protect.codec.decode.runtime.StringCodec;

public final class RemoteConfig {
    /**
     * Taken from the shared default when the object is constructed, so a later change to
     * ConfigDefaults does not affect existing instances.
     */
    private boolean active = ConfigDefaults.defaultEnabled;
    private JSONObject extras;
    private boolean enabled;
    private String name;
    private long timeoutMillis = 0;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCodec.decode(new byte[]{}, 132), this.name);
            json.put(StringDecoder.decode(new byte[]{}, 56), this.enabled);
            json.put(StringDecoder.decode(new byte[]{}, 101), this.timeoutMillis);
            // A null name or null extras is left out of the output, because put with a null value
            // removes the key.
            json.put(StringDecoder.decode(new byte[]{}, 139), this.extras);
            json.put(StringCodec.decode(new byte[]{}, 158), this.active);
        } catch (Exception e) {
            LogUtils2.printError(StringDecoder.decode(new byte[]{}, 4), e);
        }
        // If a put fails, the fields written before the failure are still returned.
        return json.toString();
    }

    public static RemoteConfig fromJson(JSONObject json) {
        RemoteConfig remoteConfig = new RemoteConfig();
        // A null object gives an instance with null name and extras, enabled false, timeout 0 and
        // active from ConfigDefaults.
        if (json != null) {
            remoteConfig.setName(json.optString(StringCodec.decode(new byte[]{}, 102)));
            remoteConfig.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 104), false);
            // A missing field falls back to ConfigDefaults.defaultTimeout, widened from int to
            // long.
            remoteConfig.timeoutMillis = json.optLong(StringDecoder.decode(new byte[]{}, 217), ConfigDefaults.defaultTimeout);
            remoteConfig.extras = json.optJSONObject(StringCodec.decode(new byte[]{}, 190));
            // This second setName overwrites the name set above. Because optString gives an empty
            // string for a missing key, the name ends up as this field's value or as empty.
            remoteConfig.setName(json.optString(StringDecoder.decode(new byte[]{}, 210)));
            remoteConfig.active = json.optBoolean(StringCodec.decode(new byte[]{}, 44), ConfigDefaults.defaultEnabled);
        }
        return remoteConfig;
    }

    public JSONObject getExtras() {
        return this.extras;
    }

    public String getName() {
        return this.name;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return this.active;
    }

}
