// Stand-in for the ad SDK class com.bytedance.sdk.component.fc.cy.vf_2, which this repository lacks: values kept per key in memory for a later click.
package com.bytedance.sdk.component.fc.cy;

public class vf_2 {
    private static final vf_2 INSTANCE = new vf_2();
    private final java.util.Map<String, java.util.Map<String, Object>> values = new java.util.HashMap<>();

    public static vf_2 vf() {
        return INSTANCE;
    }

    public synchronized java.util.Map<String, Object> vf(String key) {
        java.util.Map<String, Object> map = values.get(key);
        if (map == null) {
            map = new java.util.HashMap<>();
            values.put(key, map);
        }
        return map;
    }
}
