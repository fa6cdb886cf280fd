// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.prefs.store.PreferenceStore, which the first commit lacks: a key-value store kept in memory.
package com.bytedance.sdk.component.prefs.store;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
    public interface Callback2<T> {
        void onLoaded(T values);
    }

    private final Map<String, Object> values = new HashMap<>();

    public synchronized Map getAll() { return new HashMap<>(values); }
    public synchronized void putString(String key, String value) { values.put(key, value); }
    public synchronized String getString(String key, String def) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : def;
    }
    public synchronized void remove(String key) { values.remove(key); }
    public synchronized boolean contains(String key) { return values.containsKey(key); }
    public synchronized void clear() { values.clear(); }
    public void loadAll(Callback2<Map<String, ?>> callback) {
        if (callback != null) {
            callback.onLoaded(getAll());
        }
    }
}
