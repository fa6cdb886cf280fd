/*
 * Stores typed values in named SharedPreferences files, obtained through AutoService and
 * PreferenceStore, and mirrors them in an in-memory cache. The cache is a soft reference to a map
 * from file name to a map of key to value. put writes through the SharedPreferences editor and
 * then updates the cache. get answers from the cache first and falls back to a typed read that
 * also fills it. remove and clear change storage first and then the cached entries. Every path
 * passes the file name through normalizeKey, so an empty or null name always resolves to the same
 * default file.
 */
package com.bytedance.sdk.component.storage.prefs;

import guard.strings.codec.keyed.decoder.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.preference.PreferenceStore;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.textguard.codec.bytes.ByteDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefsStore {
    /**
     * Because the reference is soft, the garbage collector may drop the whole cache under memory
     * pressure, which is why every reader checks both cacheRef and cacheRef.get() for null.
     */
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cacheRef;

    private static void clearCacheEntry(String str) {
        if (cacheRef != null && cacheRef.get() != null && cacheRef.get().get(normalizeKey(str)) != null) {
            cacheRef.get().get(normalizeKey(str)).clear();
        }
    }

    private static SharedPreferences getPrefs(String str) {
        return AutoService.get(PreferenceStore.class).getSharedPreferences(normalizeKey(str));
    }

    /**
     * Maps an empty or null file name to one decoded default name, so that getPrefs and the cache
     * agree on which file an unnamed call uses.
     */
    private static String normalizeKey(String str) {
        return TextUtils.isEmpty(str) ? StringDecoder.decode(new byte[]{}, 246) : str;
    }

    private static void cacheValue(String str, String str2, Object obj) {
        // The cache is soft-referenced and may have been collected; recreate it lazily
        if (cacheRef == null || cacheRef.get() == null) {
            cacheRef = new SoftReference<>(new ConcurrentHashMap<>());
        }
        str = normalizeKey(str);
        ConcurrentHashMap<String, Map<String, Object>> concurrentHashMap = cacheRef.get();
        if (concurrentHashMap.get(str) == null) {
            concurrentHashMap.put(str, new HashMap<>());
        }
        concurrentHashMap.get(str).put(str2, obj);
    }

    public static synchronized <T> void put(String str, String str2, T t) {
        SharedPreferences prefs = getPrefs(str);
        if (prefs == null) {
            return;
        }
        // A write is skipped when the cache already holds an equal value, which saves the editor
        // work. For example, put(a, k, 5) called twice writes once, as long as the cache survived
        // in between. t must be non-null, because equals is called on it.
        if (t.equals(getCachedValue(str, str2))) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        // Only Boolean, String, Integer, Long and Float values reach the editor. The checks are
        // separate ifs, but at most one of them can match a given object.
        if (t instanceof Boolean) {
            edit.putBoolean(str2, ((Boolean)t).booleanValue());
        }
        if (t instanceof String) {
            edit.putString(str2, (String)t);
        }
        if (t instanceof Integer) {
            edit.putInt(str2, ((Integer)t).intValue());
        }
        if (t instanceof Long) {
            edit.putLong(str2, ((Long)t).longValue());
        }
        if (t instanceof Float) {
            edit.putFloat(str2, ((Float)t).floatValue());
        }
        // apply writes to disk in the background. The cache is updated afterwards, so that later
        // equal puts are skipped and get calls are served from memory.
        edit.apply();
        cacheValue(str, str2, t);
    }

    private static Object getCachedValue(String str, String str2) {
        if (cacheRef == null || cacheRef.get() == null || cacheRef.get().get(normalizeKey(str)) == null) {
            return null;
        }
        return cacheRef.get().get(normalizeKey(str)).get(str2);
    }

    private static String getString(String str, String str2, String str3) {
        SharedPreferences prefs = getPrefs(str);
        if (prefs == null) {
            return str3;
        }
        return prefs.getString(str2, str3);
    }

    /**
     * Reads key str2 as the type named by str3, which is matched case-insensitively against
     * decoded type names. It returns null when the key is absent or when str3 matches none of the
     * names. Two of the names lead to a string read. str3 must be non-null whenever the key
     * exists.
     */
    private static Object getTypedDefault(String str, String str2, String str3) {
        str = normalizeKey(str);
        // Because presence is checked first, the false, 0 and 0.0 defaults below never stand in
        // for a missing key, and a missing key yields null instead.
        if (!contains(str, str2)) {
            return null;
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 193))) {
            return getString(str, str2, null);
        }
        if (str3.equalsIgnoreCase(ByteDecoder.decode(new byte[]{}, 73))) {
            return Boolean.valueOf(getBoolean(str, str2, false));
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 160))) {
            return Integer.valueOf(getInt(str, str2, 0));
        }
        if (str3.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 163))) {
            return Long.valueOf(getLong(str, str2, 0L));
        }
        if (str3.equalsIgnoreCase(ByteDecoder.decode(new byte[]{}, 29))) {
            return Float.valueOf(getFloat(str, str2, 0.0F));
        }
        if (str3.equalsIgnoreCase(ByteDecoder.decode(new byte[]{}, 34))) {
            return getString(str, str2, null);
        }
        return null;
    }

    /**
     * The result is always String.valueOf, so a missing key comes back as the text "null". A null
     * read is cached as a null map value, which getCachedValue cannot tell apart from a miss, so
     * such keys are read again on every call.
     */
    public static String get(String str, String str2, String str3) {
        Object cachedValue = getCachedValue(str, str2);
        if (cachedValue != null) {
            return String.valueOf(cachedValue);
        }
        Object typedDefault = getTypedDefault(str, str2, str3);
        cacheValue(str, str2, typedDefault);
        return String.valueOf(typedDefault);
    }

    /**
     * Any Throwable is swallowed, so callers never learn whether the removal failed.
     */
    public static void remove(String str, String str2) {
        try {
            SharedPreferences prefs = getPrefs(str);
            if (prefs == null) {
                return;
            }
            SharedPreferences.Editor edit = prefs.edit();
            edit.remove(str2);
            edit.apply();
            if (!(cacheRef == null || cacheRef.get() == null)) {
                str = normalizeKey(str);
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Map<String, Object> map = cacheRef.get().get(str);
                // An absent or empty cached map holds nothing for this key, so the cache is left
                // unchanged.
                if (!(map == null || map.size() == 0)) {
                    map.remove(str2);
                    if (!(cacheRef == null || cacheRef.get() == null)) {
                        cacheRef.get().put(str, map);
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }

    private static int getInt(String str, String str2, int i) {
        SharedPreferences prefs = getPrefs(str);
        if (prefs != null) {
            return prefs.getInt(str2, i);
        }
        return i;
    }

    private static float getFloat(String str, String str2, float f) {
        SharedPreferences prefs = getPrefs(str);
        if (prefs != null) {
            return prefs.getFloat(str2, f);
        }
        return f;
    }

    private static boolean getBoolean(String str, String str2, boolean z) {
        SharedPreferences prefs = getPrefs(str);
        if (prefs == null) {
            return z;
        }
        return prefs.getBoolean(str2, z);
    }

    private static long getLong(String str, String str2, long j) {
        SharedPreferences prefs = getPrefs(str);
        if (prefs == null) {
            return j;
        }
        return prefs.getLong(str2, j);
    }

    /**
     * A null SharedPreferences counts as the key being absent.
     */
    public static boolean contains(String str, String str2) {
        SharedPreferences prefs = getPrefs(str);
        return prefs != null && prefs.contains(str2);
    }

    /**
     * Unlike the reads, this method does not null-check getPrefs, so it requires the file to
     * resolve. The cached map for the file is emptied only after the apply.
     */
    public static void clear(String str) {
        SharedPreferences.Editor edit = getPrefs(str).edit();
        edit.clear();
        edit.apply();
        clearCacheEntry(str);
    }

    public static Map<String, ?> getAll(String str) {
        return getPrefs(str).getAll();
    }
}
