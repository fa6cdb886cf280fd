// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.yq.vf_2 (a key-value store of SDK values), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.yq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class vf_2 {
    private static final vf_2 INSTANCE = new vf_2();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static vf_2 vf() {
        return INSTANCE;
    }

    /** The value under the key, or the fallback. */
    public String vf(String key, String fallback) {
        String value = key != null ? values.get(key) : null;
        return value != null ? value : fallback;
    }
}
