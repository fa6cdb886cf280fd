package com.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values of the app's remote config, by key. They come from the app's config server, which
 * this build has none of: until one is fetched, every key reads as empty.
 */
public final class RemoteConfig {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private RemoteConfig() {
    }

    public static String fetchValue(String key) {
        String value = VALUES.get(key);
        return value == null ? "" : value;
    }
}
