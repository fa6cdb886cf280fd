/*
 * Keeps JSON-array strings of cache index entries in one of two SharedPreferences stores, chosen
 * per call by a cross flag, or in ProviderStore when ConfigManager reports cross-process mode.
 * Every read and write goes through getValue and putValue. update appends an entry, and delete
 * removes the first entry whose id field matches; store and removeEntry route to them with the
 * local store. getAdsJson and readResourceEntries return the stored snapshot at once while a pool
 * task rebuilds it from ExpressCacheManager or WebResourceCache and writes it back when it
 * differs, so a caller sees the data from the previous refresh.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.WebResourceCache;
import com.bytedance.sdk.component.adexpress.model.CacheIndex;
import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.storage.prefs.ProviderStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.ExpressCacheManager;
import com.strings.runtime.decoder.StringDecoder;

import obfuscation.runtime.strings.cipher.StringCipher;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 管理本地模板资源和 web 资源等,支持进程缓存机制.
 */
public class AdCacheStore {
    /**
     * Used when a call passes cross as true; assigned once in the constructor, like localPrefs.
     */
    private volatile SharedPreferences crossProcessPrefs;
    /**
     * 本进程使用的 SharedPreferences.
     */
    private volatile SharedPreferences localPrefs;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile AdCacheStore instance;

    public static AdCacheStore getInstance() {
        if (instance == null) {
            synchronized (AdCacheStore.class) {
                if (instance == null) {
                    instance = new AdCacheStore();
                }
            }
        }
        return instance;
    }

    public AdCacheStore() {
        // Both preference files are opened through PluginDirs with SdkContext's context and mode
        // 0; the constructor is public, so instances made outside getInstance open their own
        // handles.
        localPrefs  = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, 187), 0);
        crossProcessPrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringDecoder.decode(new byte[]{}, 240), 0);
    }

    /**
     * Removes the first element whose matching field equals {@code sliceId}
     * from the JSON array stored under {@code entryId}.
     */
    public void delete(String entryId, String sliceId, boolean isCrossProcess) {
        // Either id empty makes this a no-op with no read.
        if (TextUtils.isEmpty(sliceId) || TextUtils.isEmpty(entryId)) return;

        try {
            // 1. 获取对应分类的缓存数据
            final String data = getValue(entryId, null, isCrossProcess);
            if (TextUtils.isEmpty(data)) return;

            // 2. 解析为 JSONArray
            final JSONArray array = new JSONArray(data);
            if (array.length() <= 0) return;

            // 3. 遍历查找目标 ID
            int targetIndex = -1;
            for (int i = 0; i < array.length(); i++) {
                final JSONObject item = array.optJSONObject(i);
                // getString throws when an element lacks the field, which jumps to the catch and
                // ends the whole delete without writing, even if a later element would match.
                if (item != null && sliceId.equals(item.getString(StringCipher.decode(new byte[]{}, 195)))) {
                    targetIndex = i;
                    // Only the first match is removed; duplicates added by update stay.
                    break;
                }
            }

            // 4. 执行删除操作
            if (targetIndex != -1) {
                // Nothing is written when no element matches, so the stored string is left as it
                // was.
                array.remove(targetIndex);
                // 5. 保存更新后的数据
                putValue(entryId, array.toString(), isCrossProcess);
            }

        } catch (Exception e) {
            // 异常捕获,避免缓存操作崩溃
        }
    }

    public JSONArray getAdsJson(String id, int value) {
        if (TextUtils.isEmpty(id)) return null;
        // When shouldTrigger rejects the value, the store is bypassed and the result is built
        // synchronously from ExpressCacheManager.
        if (!ConfigManager.getInstance().shouldTrigger(value)) return queryExpressAds(id);
        try {
            // Read before the task is submitted, so the refresh below never changes what this call
            // returns.
            String data = getValue(id, null, true);
            ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 174)) {
                @Override
                public void run() {
                    try {
                        Set<CacheEntry> s = ExpressCacheManager.getInstance().getAds(id);
                        JSONArray a = new JSONArray();
                        boolean valid = s != null && s.size() > 0;
                        if (valid) {
                            for (CacheEntry e : s) {
                                if (e != null) {
                                    JSONObject o = new JSONObject();
                                    // Only keys that split into exactly two parts are kept, and
                                    // only their second part is stored; keys giving one or three
                                    // parts are dropped.
                                    String[] ks = e.getKey().split(StringDecoder.decode(new byte[]{}, 215));
                                    if (ks.length == 2) {
                                        o.put(StringCipher.decode(new byte[]{}, 9), ks[1]);
                                        o.put(StringDecoder.decode(new byte[]{}, 44), e.getValue());

                                        a.put(o);
                                    }
                                }
                            }
                        }
                        // The rebuilt string is never null, so the second test alone decides: a
                        // stored null with no entries gives "[]" != null and writes "[]", after
                        // which this method returns an empty array instead of null.
                        if ((data == null && valid) || !a.toString().equals(data)) {
                            putValue(id, a.toString(), true);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            // An empty or absent snapshot gives null; a corrupt one throws inside JSONArray and
            // also ends as null.
            if (TextUtils.isEmpty(data)) return null;
            return new JSONArray(data);
        } catch (Exception e) {
            // ignored
        }
        return null;
    }

    public void update(String name, CacheIndex item, boolean cross) {
        // A null item or key, or an empty name, leaves the store untouched.
        if (item == null || item.getKey() == null) return;

        if (TextUtils.isEmpty(name)) return;

        try {
            String cacheData = getValue(name, null, cross);
            JSONArray entryArray;

            // Only null starts a fresh array; an empty or malformed string makes the JSONArray
            // constructor throw, and the catch drops the update.
            if (cacheData == null) {
                entryArray = new JSONArray();
            } else {
                entryArray = new JSONArray(cacheData);
            }

            // 构造新的 JSON 对象
            JSONObject newEntry = new JSONObject();
            newEntry.put(StringDecoder.decode(new byte[]{}, 254), item.getKey());
            newEntry.put(StringDecoder.decode(new byte[]{}, 149), item.getValue());
            // Appended without checking for an existing key, so repeated calls for one key store
            // several entries.
            entryArray.put(newEntry);

            // 保存更新后的缓存数据
            putValue(name, entryArray.toString(), cross);
        } catch (Exception e) {
            // ignored
        }
    }


    /**
     * Reads a string from the local or cross-process store, returning {@code def} on failure.
     */
    public String getValue(String name, String def, boolean cross) {
        try {
            final SharedPreferences targetPrefs;
            final String namespace;

            if (cross) {
                targetPrefs = crossProcessPrefs;
                namespace = StringDecoder.decode(new byte[]{}, 146);
            } else {
                targetPrefs = localPrefs;
                namespace = StringDecoder.decode(new byte[]{}, 15);
            }

            // Cross-process mode overrides the choice above: the value comes from ProviderStore
            // under the namespace, and targetPrefs is not read.
            if (ConfigManager.getInstance().isCrossProcess()) {
                return ProviderStore.getString(namespace, name, def);
            }

            return targetPrefs.getString(name, def);
        } catch (Throwable ignored) {
            // Any Throwable, including a failure inside ProviderStore, yields def.
            return def;
        }
    }


    /**
     * 存储索引对象
     */
    public void store(String key, CacheIndex item) {
        // Always uses the local store, never the cross-process one.
        update(key, item, false);
    }

    /**
     * 清除指定键
     */
    public void removeEntry(String key, String field) {
        // Removes from the local store only, matching store.
        delete(key, field, false);
    }

    /**
     * Same snapshot-then-refresh flow as getAdsJson, but it always uses the local store and copies
     * each entry's key whole instead of splitting it.
     */
    public JSONArray readResourceEntries(String key, int quotaLimit) {
        try {
            String cached = getValue(key, null, false); // 从SharedPreferences取缓存
            ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 22)) {
                @Override
                public void run() {
                    try {
                        Set<CacheItem> s = WebResourceCache.loadEntries(key, false);
                        JSONArray a = new JSONArray();
                        boolean valid = s != null && s.size() > 0;
                        if (valid) {
                            for (CacheItem e : s) {
                                if (e != null) {
                                    JSONObject o = new JSONObject();
                                    o.put(StringDecoder.decode(new byte[]{}, 237), e.getKey());
                                    o.put(StringDecoder.decode(new byte[]{}, 142), e.getValue());
                                    a.put(o);
                                }
                            }
                        }
                        // As in getAdsJson, any difference between the rebuilt string and the
                        // snapshot triggers a write, including writing "[]" when the source is
                        // empty.
                        if ((cached == null && valid) || !a.toString().equals(cached)) {
                            putValue(key, a.toString(), false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            if (TextUtils.isEmpty(cached)) return null;
            return new JSONArray(cached);
        } catch (Exception e) {
            // ignored
        }
        return null;
    }

    /**
     * Queries and returns cached ad resources for the given category.
     *
     * This method fetches all express ad entries from the cache using the given category,
     * then converts them into JSONArray format.
     */
    public JSONArray queryExpressAds(String category) {
        // Runs synchronously and writes nothing to either store.
        try {
            // 1. 从缓存管理器获取指定分类的数据
            Set<CacheEntry> cacheEntries = ExpressCacheManager.getInstance().getAds(category);

            // Null for a null or empty set; entries that exist but all fail the two-part split
            // give an empty array instead.
            if (cacheEntries == null || cacheEntries.size() == 0) {
                return null;
            }

            // 2. 遍历封装为 JSONArray
            JSONArray resultArray = new JSONArray();
            for (CacheEntry entry : cacheEntries) {
                if (entry == null) continue;

                JSONObject obj = new JSONObject();
                String[] keys = entry.getKey().split(StringDecoder.decode(new byte[]{}, 154));

                if (keys.length == 2) {
                    obj.put(StringCipher.decode(new byte[]{}, 234), keys[1]);
                    obj.put(StringDecoder.decode(new byte[]{}, 111), entry.getValue());
                    resultArray.put(obj);
                }
            }
            return resultArray;
        } catch (Exception e) {
            // 3. 日志输出以及兜底 fallback
            LogUtils2.error(StringCipher.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 48), e);
        }
        return null;
    }

    /**
     * Stores a string in the local or cross-process store.
     *
     * When cross-process mode is enabled, the value is written through {@link ProviderStore}.
     */
    public void putValue(String index, String content, boolean cross) {
        try {
            final SharedPreferences targetPrefs;
            final String namespace;

            if (cross) {
                targetPrefs = crossProcessPrefs;
                namespace = StringCipher.decode(new byte[]{}, 146);
            } else {
                targetPrefs = localPrefs;
                namespace = StringCipher.decode(new byte[]{}, 24);
            }

            // Same routing as getValue: in cross-process mode the ProviderStore namespace is used
            // and targetPrefs is ignored.
            if (ConfigManager.getInstance().isCrossProcess()) {
                // 跨进程存储
                ProviderStore.putString(namespace, index, content);
                return;
            }
            SharedPreferences.Editor editor = targetPrefs.edit();
            editor.putString(index, content);
            // apply updates the in-memory map at once and writes to disk later, so a following
            // getValue in this process sees the new value, while disk errors go unreported.
            editor.apply();
        } catch (Throwable ignored) {
            // ignored
        }
    }
}
