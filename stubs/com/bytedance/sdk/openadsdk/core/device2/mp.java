// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.mp, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device2;

public class mp {
    private static final java.util.Map<String, com.bytedance.sdk.component.qv.vf.s> STORES = new java.util.concurrent.ConcurrentHashMap<>();

    public static com.bytedance.sdk.component.qv.vf.s vf(String p0) {
        String key = p0 == null ? "" : p0;
        com.bytedance.sdk.component.qv.vf.s store = STORES.get(key);
        if (store == null) {
            store = new com.bytedance.sdk.component.qv.vf.s();
            STORES.put(key, store);
        }
        return store;
    }
}
