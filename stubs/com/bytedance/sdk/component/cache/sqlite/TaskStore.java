// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.sqlite.TaskStore, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.cache.sqlite;

public interface TaskStore {
    void reportEvent(String p0, java.util.List<String> p1, boolean p2, java.util.Map<String, String> p3, org.json.JSONObject p4);
    void reportPending(String p0);
}
