/*
 * Holds remote configuration values: strings, integer settings, two flags and a timestamp. The map
 * constructor fills only the string and integer fields, looking each one up under a key produced
 * by a decoder call. The enabled, loaded and timestamp fields change only through their setters.
 * Getters and setters read and write fields directly without validation.
 */
package app.remote.config;

import app.codec.StringDecoder;
import com.lib.codec.text.TextDecoder;

import java.util.HashMap;

public class RemoteConfig {
    private String url;
    private String appKey;
    private String region;
    private String label;
    private int version;
    private boolean enabled;
    private boolean loaded;
    private long timestamp;
    private int retryCount;
    private String token;
    private int timeout;


    /**
     * Leaves every field at its Java default, for callers that fill the object through setters.
     */
    public RemoteConfig() {
    }

    // Fills the fields from the map, using the defaults for missing keys
    public RemoteConfig(HashMap<String, String> map) {
        // A null map keeps the Java defaults: null strings, zero integers, false flags.
        if (map == null) {
            return;
        }
        // A missing key gives an empty string rather than null. A key present with a null value
        // still yields null, because readValue checks only containsKey.
        this.url = readValue(map, StringDecoder.decode(new byte[]{}, 104), "");
        this.appKey = readValue(map, TextDecoder.decode(new byte[]{}, 180), "");
        this.region = readValue(map, StringDecoder.decode(new byte[]{}, 11), "");
        this.label = readValue(map, StringDecoder.decode(new byte[]{}, 179), "");
        this.token = readValue(map, TextDecoder.decode(new byte[]{}, 67), "");
        // The looked-up value, or the decoded default, goes through Integer.parseInt. A
        // non-numeric or null value throws NumberFormatException, so the constructor fails and no
        // object is returned.
        this.retryCount = Integer.parseInt(readValue(map, StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 32)));
        this.timeout = Integer.parseInt(readValue(map, TextDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 217)));
        this.version = Integer.parseInt(readValue(map, StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 249)));
    }

    /**
     * Presence decides, not the value: for a map holding the key with a null value, this returns
     * null instead of defaultValue.
     */
    private String readValue(HashMap<String, String> hashMap, String key, String defaultValue) {
        return hashMap.containsKey(key) ? hashMap.get(key) : defaultValue;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUrl() {
        return this.url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLabel() {
        return this.label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getRegion() {
        return this.region;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getVersion() {
        return this.version;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getToken() {
        return this.token;
    }
}
