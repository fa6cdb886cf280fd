/*
 * Keeps string-keyed boolean flags in a preference store, each saved as a JSON object holding the
 * value and the time it was written, and mirrors the fresh ones in an in-memory map. setFlag
 * writes to the store and marks the mirror stale. getFlags reloads through loadEntries only while
 * that mark is set, and otherwise hands out a copy of memoryCache. getFlag always reads one entry
 * straight from the store. The nested CacheHolder opens the store once and may copy entries from
 * an older file into it, under keys built by buildKey.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.codec.Base64Codec;
import com.bytedance.sdk.component.prefs.store.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.storage.SharedPrefs;
import com.strings.codec.core.TextDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BooleanCache {

    private BooleanCache() {
    }

    /**
     * Starts true so the first getFlags call loads from the store. setFlag sets it again after
     * each write, and getFlags clears it once a load has run.
     */
    private static AtomicBoolean needsRefresh = new AtomicBoolean(true);
    /**
     * Holds only the entries that were no older than the expire value passed to the most recent
     * load; getFlags returns copies, never this map itself.
     */
    public static volatile Map<String, Boolean> memoryCache = new ConcurrentHashMap<>();

    /**
     * 从本地缓存中加载key-value,并把数据放入内存中
     *
     * @param expire 过期的时长
     * @return 加载到的数据
     */
    public static Map<String, Boolean> loadEntries(long expire) {

        // Collects the entries to return; it keeps what was gathered even when an exception later
        // stops the loop, so callers may get a partial result.
        Map<String, Boolean> cache = new HashMap<>();
        try {
            PreferenceStore preferenceStore = CacheHolder.getStore();

            Map<String, ?> allSettings = preferenceStore.getAll();
            if (allSettings != null && !allSettings.isEmpty()) {
                // An entry whose value is not JSON, or lacks the timestamp or value field, throws.
                // That ends the whole loop and skips the memoryCache refresh below.
                for (Map.Entry<String, ?> entry : allSettings.entrySet()) {

                    JSONObject json = new JSONObject(entry.getValue().toString());

                    long timestamp = json.getLong(TextDecoder.decode(new byte[]{}, 81));
                    long currentTime = System.currentTimeMillis();
                    long diff = currentTime - timestamp;
                    String key = entry.getKey();
                    // 72 hours is 259,200,000 ms. An entry written 80 hours ago (288,000,000 ms)
                    // is deleted from the store. One written 10 hours ago stays on disk and is
                    // kept in memory only if 36,000,000 does not exceed expire.
                    if (diff > 72L * 60 * 60 * 1000) {
                        //先判断当前数据是否超过72小时
                        removeFlag(key);
                    } else {
                        //把未超过expire的数据存入内存
                        if (diff <= expire) {
                            // parseBoolean gives true only for the text true, ignoring case, so an
                            // entry saved with a null value reads back as false.
                            cache.put(key, Boolean.parseBoolean(json.get(TextDecoder.decode(new byte[]{}, 92)).toString()));
                        }
                    }
                }
                //重新刷新数据。
                if (memoryCache == null) {
                    memoryCache = new ConcurrentHashMap<>();
                } else {
                    memoryCache.clear();
                }
                // The mirror is replaced only when the store returned at least one entry. With an
                // empty store it keeps whatever it held before, even though the returned map is
                // empty.
                memoryCache.putAll(cache);
            }
        } catch (Throwable t) {
        }
        return cache;
    }


    /**
     * 保存key-value
     */
    public static void setFlag(String key, Boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // A null value is saved as an empty string, which both readers turn into false.
            String strValue = (value == null) ? "" : value.toString();
            JSONObject json = new JSONObject();
            json.put(TextDecoder.decode(new byte[]{}, 117), strValue);
            json.put(TextDecoder.decode(new byte[]{}, 109), System.currentTimeMillis());
            //不管key是否已存在都直接操作，因为第二次的值总是会覆盖上一次的。
            CacheHolder.getStore().putString(key, json.toString());
            // Marks the mirror stale so the next getFlags call reloads; the write itself does not
            // touch memoryCache.
            needsRefresh.set(true);
        } catch (Throwable t) {
            // ignore
        }
    }


    /**
     * Returns a fresh map on every call. The second check under the class lock lets only one
     * thread reload after a write; a thread that then finds the flag cleared copies memoryCache
     * instead. expire matters only on a reloading call, so a later call with a different expire
     * still gets the set filtered by the earlier one.
     */
    public static Map<String, Boolean> getFlags(long expire) {
        try {
            if (needsRefresh.get()) {
                synchronized (BooleanCache.class) {
                    if (needsRefresh.get()) {
                        Map<String, Boolean> result = loadEntries(expire);
                        needsRefresh.set(false);
                        return result;
                    }
                }
            }
            return new HashMap<>(memoryCache);
        } catch (Throwable t) {
            // Any failure yields an empty map rather than null.
            return new HashMap<>();
        }
    }


    /**
     * Returns null for a missing or empty entry and for text that is not a JSON object.
     */
    private static JSONObject readEntry(String key) {
        String value = CacheHolder.getStore().getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (Throwable t) {
        }
        return null;
    }


    /**
     * Reads the store directly, bypassing memoryCache and needsRefresh, so it sees a write at
     * once. It returns null for an empty key, a missing or malformed entry, an entry older than
     * expire milliseconds, or any exception.
     */
    public static Boolean getFlag(String key, long expire) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            JSONObject json = readEntry(key);
            if (json == null) {
                return null;
            }
            long timestamp = json.getLong(TextDecoder.decode(new byte[]{}, 47));
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - timestamp;
            return diff <= expire ? Boolean.parseBoolean(json.getString(StringDecoder.decode(new byte[]{}, 254))) : null;
        } catch (Throwable t) {
            return null;
        }
    }

    private static void removeFlag(String key) {
        //从磁盘中移除数据
        CacheHolder.getStore().remove(key);
    }


    /**
     * Opens the store once, when the class is first used, and on that first use may migrate
     * entries from an older file.
     */
    public static final class CacheHolder {
        private static final PreferenceStore store;

        static {
            // The store is assigned before the migration callback is registered, so getStore
            // inside the callback already returns it.
            store = SharedPrefs.open(TextDecoder.decode(new byte[]{}, 240));
            // 执行一些迁移操作
            File boolSpsFile = SharedPrefs.getFile(TextDecoder.decode(new byte[]{}, 108));
            if (boolSpsFile.exists() && boolSpsFile.length() > 0) {
                store.loadAll(new PreferenceStore.Callback2<Map<String, ?>>() {
                    @Override
                    public void onLoaded(Map<String, ?> allFlags) {
                        // 已执行迁移操作
                        boolean existMigrated = getStore().contains(TextDecoder.decode(new byte[]{}, 135));
                        LogUtils2.debug(StringDecoder.decode(new byte[]{}, 238),
                                StringDecoder.decode(new byte[]{}, 235));
                        // The migration is skipped when the store already holds the marker key.
                        // Otherwise the store is emptied first, so only migrated entries remain.
                        if (!existMigrated) { // 避免反复拷贝
                            getStore().clear();
                            Base64Codec base64 = new Base64Codec();
                            Set<String> keys = allFlags.keySet();
                            // Each legacy key and value are Base64 decoded. Only keys containing a
                            // certain fragment are kept and parsed as a Uri, and the value JSON's
                            // field named by the full key is written under the shorter buildKey
                            // form. A failure inside the inner try skips just that entry.
                            for (String base64Key : keys) {
                                // 过滤某些非法参数
                                if (base64Key.contains(StringDecoder.decode(new byte[]{}, 196))) {
                                    continue;
                                }
                                Object base64Value = allFlags.get(base64Key);
                                if (base64Value != null) {
                                    String valueStr = String.valueOf(base64.decodeValue(base64Value));
                                    String key = base64.decodeString(base64Key);
                                    if (key != null && key.contains(StringDecoder.decode(new byte[]{}, 181))) {
                                        try {
                                            Uri uri = Uri.parse(key);
                                            JSONObject json = new JSONObject(valueStr);
                                            // opt returns null for a missing field, and
                                            // String.valueOf then stores the text null.
                                            Object newValue = json.opt(key);
                                            // 重新写入
                                            getStore().putString(buildKey(uri), String.valueOf(newValue));
                                        } catch (Exception e) {
                                            // ignore
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        public static PreferenceStore getStore() {
            return store;
        }
    }


    /**
     * 构建缓存的Key
     *
     * @param uri
     * @return 缓存的Key
     */
    public static String buildKey(Uri uri) {
        // Joins the scheme, a separator and the host, then the port when present and the path.
        // Query and fragment are left out, so two URIs that differ only there map to the same key;
        // a null scheme or host is appended as the text null.
        if (uri == null) {
            return "";
        }
        StringBuilder key = new StringBuilder();
        key.append(uri.getScheme()).append(StringDecoder.decode(new byte[]{}, 58))
                .append(uri.getHost());
        int port = uri.getPort();
        // getPort returns -1 when the URI has no port, so only an explicit port is added.
        if (port > 0) {
            AppUtils.appendDecoded(new byte[]{}, 141, key, port);
        }
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            key.append(path);
        }
        return key.toString();
    }
}
