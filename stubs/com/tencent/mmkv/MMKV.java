// Stand-in for Tencent's MMKV key-value store, whose native library does not load on the JVM:
// the same calls keep and return values in plain Java, one map per store id, for this process.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();

    public static String rootDir;

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    /**
     * Only the path is set: no native library is loaded and no directory is made.
     */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        return STORES.computeIfAbsent(id, key -> new MMKV());
    }

    /**
     * The mode is ignored, so MULTI_PROCESS_MODE shares nothing across processes as MMKV does.
     */
    public static MMKV mmkvWithID(String id, int mode) {
        return mmkvWithID(id);
    }

    private MMKV put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public boolean encode(String key, boolean value) { put(key, value); return true; }
    public boolean encode(String key, int value) { put(key, value); return true; }
    public boolean encode(String key, long value) { put(key, value); return true; }
    public boolean encode(String key, float value) { put(key, value); return true; }
    public boolean encode(String key, double value) { put(key, value); return true; }
    public boolean encode(String key, String value) { put(key, value); return true; }
    public boolean encode(String key, byte[] value) { put(key, value == null ? null : value.clone()); return true; }

    public boolean encode(String key, Parcelable value) {
        if (value == null) { put(key, null); return true; }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        put(key, parcel.marshall());
        parcel.recycle();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) { return get(key, defaultValue); }
    /**
     * A key stored as another type throws ClassCastException here, while MMKV decodes its stored
     * bytes instead.
     */
    public int decodeInt(String key, int defaultValue) { return get(key, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return get(key, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return get(key, defaultValue); }
    public double decodeDouble(String key, double defaultValue) { return get(key, defaultValue); }
    public String decodeString(String key, String defaultValue) { return get(key, defaultValue); }
    public byte[] decodeBytes(String key) { byte[] bytes = get(key, null); return bytes == null ? null : bytes.clone(); }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> type) {
        byte[] bytes = get(key, null);
        if (bytes == null) return null;
        try {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            T value = type.cast(creator.createFromParcel(parcel));
            parcel.recycle();
            return value;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public void clearAll() { values.clear(); }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) put(entry.getKey(), entry.getValue());
        return all.size();
    }

    /**
     * This returns a copy of every entry, while MMKV's getAll throws
     * UnsupportedOperationException.
     */
    @Override public Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return get(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return get(key, defValues); }
    @Override public int getInt(String key, int defValue) { return get(key, defValue); }
    @Override public long getLong(String key, long defValue) { return get(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return get(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return get(key, defValue); }
    @Override public boolean contains(String key) { return values.containsKey(key); }
    @Override public Editor edit() { return this; }
    /**
     * Registration does nothing here, while MMKV throws UnsupportedOperationException for both
     * listener calls.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public Editor putString(String key, String value) { return put(key, value); }
    /**
     * The set is kept as given, not copied, so later changes to it show through; MMKV encodes it
     * when stored.
     */
    @Override public Editor putStringSet(String key, Set<String> value) { return put(key, value); }
    @Override public Editor putInt(String key, int value) { return put(key, value); }
    @Override public Editor putLong(String key, long value) { return put(key, value); }
    @Override public Editor putFloat(String key, float value) { return put(key, value); }
    @Override public Editor putBoolean(String key, boolean value) { return put(key, value); }
    @Override public Editor remove(String key) { values.remove(key); return this; }
    @Override public Editor clear() { values.clear(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
