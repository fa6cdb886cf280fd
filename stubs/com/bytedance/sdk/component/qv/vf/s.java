// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.qv.vf.s, which this repository lacks: a named in-memory store of string sets (device2.mp.vf hands one out per name).
package com.bytedance.sdk.component.qv.vf;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class s {
    private final Map<String, Set<String>> sets = new ConcurrentHashMap<>();

    public Set<String> s(String key, Set<String> fallback) {
        Set<String> v = sets.get(key);
        return v == null ? fallback : new HashSet<>(v);
    }

    public void vf(String key, Set<String> value) {
        sets.put(key, new HashSet<>(value));
    }

    public void vf(String key) {
        sets.remove(key);
    }

    public void vf() {
        sets.clear();
    }
}
