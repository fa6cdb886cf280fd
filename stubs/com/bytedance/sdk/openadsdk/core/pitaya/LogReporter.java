// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.LogReporter, which this repository lacks: keeps the values that the pitaya plug-in saves, per key and bundle, and gives them back.
package com.bytedance.sdk.openadsdk.core.pitaya;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LogReporter {
    private static final LogReporter INSTANCE = new LogReporter();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static com.bytedance.sdk.openadsdk.core.pitaya.LogReporter getInstance() { return INSTANCE; }

    public void save(String key, String bundle, String value) {
        if (value == null) values.remove(key + '\n' + bundle);
        else values.put(key + '\n' + bundle, value);
    }

    public String query(String key, String bundle) { return values.get(key + '\n' + bundle); }

    public void log(String p0, String p1, String p2) { save(p0, p1, p2); }
    public String getValue(String p0, String p1) { return query(p0, p1); }
}
