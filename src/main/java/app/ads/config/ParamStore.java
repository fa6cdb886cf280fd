/*
 * Read-only string parameters that are lookups by key, filled from a map or from JSON. get never
 * returns null. A missing map or key gives an empty string. The three getters each read one fixed
 * decoded key.
 */
package app.ads.config;

import ad.box.util.RemoteConfigManager;
import app.codec.StringCipher;
import app.codec.StringDecoder;

import java.util.HashMap;

public class ParamStore {
    private HashMap<String, String> values = null;

    public ParamStore() {
    }

    /**
     * Keeps the caller's map reference, so later changes to that map are visible through get.
     */
    public ParamStore(HashMap<String, String> values) {
        this.values = values;
    }

    public String getFirst() {
        String key = StringDecoder.decode(new byte[]{}, 127);
        return this.get(key);
    }

    public String getSecond() {
        String key = StringCipher.decode(new byte[]{}, 192);
        return this.get(key);
    }

    public String get(String key) {
        String value = "";
        HashMap<String, String> map;
        if (this.values != null) {
            map = this.values;
            value = map.get(key);
        }

        // Converts a missing key (HashMap.get returns null) into an empty string.
        if (value == null) {
            value = "";
        }

        return value;
    }

    public String getThird() {
        String key = StringCipher.decode(new byte[]{}, 134);
        return this.get(key);
    }

    /**
     * Accepts the parsed map only when it contains the required decoded key. Otherwise the
     * previous values remain and false is returned.
     */
    public boolean load(String json) {
        HashMap<String, String> map = RemoteConfigManager.parseJsonToMap(json);
        String key = StringDecoder.decode(new byte[]{}, 53);
        boolean found = map.containsKey(key);
        if (found) {
            this.values = map;
        }

        return found;
    }
}
