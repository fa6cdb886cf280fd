// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.prefs.store.PreferenceStore, which this repository lacks: a key-value store kept in memory.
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
    public synchronized java.util.Set getStringSet(String key, java.util.Set def) {
        Object v = values.get(key);
        return v instanceof java.util.Set ? (java.util.Set) v : def;
    }
    public synchronized boolean getBoolean(String key, boolean def) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }
    public synchronized void putStringSet(String key, java.util.Set value) { values.put(key, value); }
    public synchronized void putBoolean(String key, boolean value) { values.put(key, value); }
}
