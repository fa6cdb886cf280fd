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


    public RemoteConfig() {
    }

    // Fills the fields from the map, using the defaults for missing keys
    public RemoteConfig(HashMap<String, String> map) {
        if (map == null) {
            return;
        }
        this.url = readValue(map, StringDecoder.decode(new byte[]{}, 104), "");
        this.appKey = readValue(map, TextDecoder.decode(new byte[]{}, 180), "");
        this.region = readValue(map, StringDecoder.decode(new byte[]{}, 11), "");
        this.label = readValue(map, StringDecoder.decode(new byte[]{}, 179), "");
        this.token = readValue(map, TextDecoder.decode(new byte[]{}, 67), "");
        this.retryCount = Integer.parseInt(readValue(map, StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 32)));
        this.timeout = Integer.parseInt(readValue(map, TextDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 217)));
        this.version = Integer.parseInt(readValue(map, StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 249)));
    }

    private String readValue(HashMap<String, String> hashMap, String str, String str2) {
        return hashMap.containsKey(str) ? hashMap.get(str) : str2;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setAppKey(String str) {
        this.appKey = str;
    }

    public String getUrl() {
        return this.url;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setRegion(String str) {
        this.region = str;
    }

    public String getLabel() {
        return this.label;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setLoaded(boolean z) {
        this.loaded = z;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setVersion(int i) {
        this.version = i;
    }

    public void setTimeout(int i) {
        this.timeout = i;
    }

    public String getRegion() {
        return this.region;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setLabel(String str) {
        this.label = str;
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
