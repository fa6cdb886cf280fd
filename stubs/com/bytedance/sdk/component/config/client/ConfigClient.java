// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.config.client.ConfigClient, which the first commit lacks: the settings key-value store that AdSettings reads (the same store as storage.kv.PreferenceStore), one per name.
package com.bytedance.sdk.component.config.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigClient extends com.bytedance.sdk.component.storage.kv.PreferenceStore {
    private static final Map<String, ConfigClient> CLIENTS = new ConcurrentHashMap<>();

    public static ConfigClient newRequest(String name) {
        String key = name == null ? "" : name;
        ConfigClient client = CLIENTS.get(key);
        if (client == null) {
            client = new ConfigClient();
            CLIENTS.put(key, client);
        }
        return client;
    }
}
