// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.device2.ParamMap, which this repository does not hold: a parameter map that callers fill in a chain (add/put/with) and hand on.
package com.bytedance.sdk.openadsdk.core.device2;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamMap<K, V> {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public ParamMap<K, V> add(String key, Object value) { values.put(key, value); return this; }
    public ParamMap<K, V> put(String key, Object value) { values.put(key, value); return this; }
    public ParamMap<K, V> with(String key, Object value) { values.put(key, value); return this; }
    public ParamMap<K, V> withAll(Map map) { if (map != null) values.putAll(map); return this; }
    public Object get(String key) { return values.get(key); }
    public void remove(String key) { values.remove(key); }
    public Map<String, Object> toMap() { return values; }
}
