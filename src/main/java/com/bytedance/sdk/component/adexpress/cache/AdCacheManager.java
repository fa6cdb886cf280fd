/*
 * Keeps cache items in a database reached through AdConfigManager and mirrors them in an in-memory
 * LruCache keyed by each item's new key, so repeat lookups can skip the database. The read paths
 * (queryAsSet, getItem, loadAll) check memory first where they can, build items from cursor rows
 * on a miss, and put those items into memory. The first loadAll call also fills keyIndex, a map
 * from new key to CacheIndex that mirrors entries in the index store. save picks update or insert
 * by looking for an existing row, then refreshes memory and, unless told otherwise, the index.
 * deleteAll removes each key from memory, database and index in turn. All memory-cache access is
 * guarded by the shared lock object.
 */
package com.bytedance.sdk.component.adexpress.cache;

import app.codec.text.strings.StringCodec;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.config.AdConfigManager;
import com.bytedance.sdk.component.adexpress.model.CacheIndex;
import com.bytedance.sdk.component.adexpress.model.CacheItem;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.protect.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdCacheManager {
    /**
     * The memoryCache field initializer reads this value when the single instance is built, so
     * changing it afterwards does not resize the existing cache.
     */
    public static int maxSize = 2000;
    private static volatile AdCacheManager instance;
    /**
     * Every get, put and remove on memoryCache in this class runs inside a block synchronized on
     * this object.
     */
    private final Object lock = new Object();
    /**
     * loadAll sets this flag to true. The value it held before that call decides whether keyIndex
     * is built, so only the first call builds the index.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    // 内存缓存：LRU，每项计为 1，最多 maxSize 项
    private LruCache<String, CacheItem> memoryCache = new LruCache<String, CacheItem>((maxSize)) {

        // LruCache compares the sum of these sizes with maxSize. Because each entry weighs 1, the
        // limit counts entries: with 2000, a 2001st distinct key evicts the least recently used
        // entry.
        @Override
        public int sizeOf(String key, CacheItem value) {
            return weigh(key, value);
        }

        public int weigh(String key, CacheItem value) {
            return 1;
        }
    };

    /**
     * Gets every new key that is put into memory. Nothing in this class removes keys from it,
     * including deleteAll.
     */
    private Set<String> cachedIds = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Stays null until loadAll or save creates it, and each of them does so only when an index
     * store exists. Readers therefore check for null first, and volatile lets other threads see
     * the created map.
     */
    private volatile ConcurrentHashMap<String, CacheIndex> keyIndex;

    private AdCacheManager() {
    }

    /**
     * Empty keys are ignored. The size check skips taking the lock when the cache holds nothing.
     */
    private void removeFromMemory(String newKey) {
        if (TextUtils.isEmpty(newKey))
            return;
        if (memoryCache != null) {
            if (memoryCache.size() > 0) {
                synchronized (lock) {
                    memoryCache.remove(newKey);
                }
            }
        }
    }

    /**
     * Double-checked locking. Because instance is volatile, a thread that sees a non-null value
     * also sees a fully constructed object.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the index-store entry, using the CacheIndex id together with the key, only when that
     * id is non-empty and a store exists, and then drops the map entry. Any Throwable is
     * swallowed, so the caller's loop in deleteAll keeps going.
     */
    public void removeIndex(String newKey) {
        try {
            if (keyIndex == null || keyIndex.isEmpty()) {
                return;
            }
            CacheIndex index = keyIndex.get(newKey);
            if (index == null) {
                return;
            }
            String id = index.getId();
            if (!TextUtils.isEmpty(id) && AdConfigManager.getInstance().getIndexStore() != null) {
                AdConfigManager.getInstance().getIndexStore().delete(id, newKey);
            }
            keyIndex.remove(newKey);
        } catch (Throwable throwable) {
        }
    }
    // 按 id 查询缓存项；每行先查内存缓存，未命中则从游标构建

    public Set<CacheItem> queryAsSet(String id) {
        // Returns null for an empty id or a missing database, and an empty set when no rows match
        // the id. An exception while iterating ends the loop silently and returns the items
        // gathered so far; the finally block still closes the cursor.
        if (TextUtils.isEmpty(id))
            return null;
        if (AdConfigManager.getInstance().getDatabase() == null)
            return null;
        Set<CacheItem> set = new HashSet<>();
        Cursor cursor = AdConfigManager.getInstance().getDatabase().query(StringDecoder.decode(new byte[]{}, 100), null, StringDecoder.decode(new byte[]{}, 23), new String[]{id}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String newKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 215)));
                        if (!TextUtils.isEmpty(newKey)) {
                            CacheItem item;
                            //step: 先查内存
                            synchronized (lock) {
                                item = memoryCache.get(newKey);
                            }
                            // On a memory hit the cached object is used as-is, even if its fields
                            // differ from the current row.
                            if (item != null) {
                                set.add(item);
                            } else {
                                //step: 内存未命中则从游标读取其余列
                                String oldKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 52)));
                                String separateKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 66)));
                                String ext = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 241)));
                                String sub_end = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 219)));
                                Long updateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 159)));
                                // The id comes from the method argument rather than from a column.
                                item = new CacheItem().setId(id).setNewKey(newKey).setOldKey(oldKey).setSeparateKey(separateKey).setExt(ext).setSubEnd(sub_end).setUpdateTime(updateTime);
                                set.add(item);

                                //step: 放入内存缓存
                                synchronized (lock) {
                                    // Once cached here, a later getItem for the same key returns
                                    // this object without querying the database.
                                    memoryCache.put(newKey, item);
                                }
                                cachedIds.add(newKey);
                            }

                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return set;
    }

    /**
     * Decodes the name again on every call; nothing is cached.
     */
    public static String getTableName() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 66));
        return sb.toString();
    }

    // 获取单个缓存项；优先检查内存缓存，未命中则查数据库
    public CacheItem getItem(String newKey) {
        if (TextUtils.isEmpty(newKey))
            return null;
        // The database check comes before the memory lookup, so when there is no database even a
        // cached key returns null.
        if (AdConfigManager.getInstance().getDatabase() == null) {
            return null;
        }
        CacheItem item = null;
        //step: 先查内存
        synchronized (lock) {
            item = memoryCache.get(String.valueOf(newKey));
        }
        if (item != null)
            return item;
        //step: 内存未命中则查数据库
        Cursor cursor = AdConfigManager.getInstance().getDatabase().query(StringDecoder.decode(new byte[]{}, 176), null, StringCodec.decode(new byte[]{}, 149), new String[]{newKey}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 205)));
                        String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 40)));
                        String key2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 200)));
                        String key3 = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 207)));
                        String key4 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 125)));
                        String key5 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 199)));
                        Long key6 = cursor.getLong(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 45)));
                        item = new CacheItem().setId(id).setNewKey(key).setOldKey(key2).setSeparateKey(key3).setExt(key4).setSubEnd(key5).setUpdateTime(key6);

                        //step: 放入内存缓存
                        synchronized (lock) {
                            // Caches under the key read from the row, not under the argument.
                            memoryCache.put(key, item);
                        }
                        cachedIds.add(key);

                    } while (cursor.moveToNext());
                }
            } catch (Throwable e) {
                LogUtils2.error(StringDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 212), e);
                // The finally block still closes the cursor after this return.
                return null;
            } finally {
                cursor.close();
            }
        }
        return item;
    }

    public List<CacheItem> loadAll() {
        if (AdConfigManager.getInstance().getDatabase() == null) {
            return null;
        }
        // The flag is read before it is set. For example, the first call reads false, builds
        // keyIndex and leaves true behind; later calls read true and only refresh memory and the
        // result list.
        boolean refreshIndex = loading.get();
        loading.set(true);
        List<CacheItem> result = new ArrayList<>();
        // With no selection, the query returns every row of the table.
        Cursor cursor = AdConfigManager.getInstance().getDatabase().query(StringCodec.decode(new byte[]{}, 29), null, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    //step:构建缓存项 item
                    String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 120)));
                    String key = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 138)));
                    String key2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 118)));
                    String key3 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 65)));
                    String key4 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 149)));
                    String key5 = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 97)));
                    Long key6 = cursor.getLong(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 243)));
                    result.add(new CacheItem().setId(id).setNewKey(key).setOldKey(key2).setSeparateKey(key3).setExt(key4).setSubEnd(key5).setUpdateTime(key6));
                    //step:放入内存缓存
                    synchronized (lock) {
                        // The last element of result is the item added just above.
                        memoryCache.put(key, result.get(result.size() - 1));
                    }
                    cachedIds.add(key);

                    //step:处理索引：新键(newKey)映射到 CacheIndex，仅首次加载时执行
                    if (!refreshIndex) {
                        if (AdConfigManager.getInstance().getIndexStore() == null)
                            continue;

                        if (keyIndex == null) {
                            keyIndex = new ConcurrentHashMap<>();
                        }
                        // Rows with a null key are skipped because ConcurrentHashMap rejects null
                        // keys.
                        if (!(key != null && !keyIndex.contains(key)))
                            continue;
                        keyIndex.put(key, new CacheIndex(id, key, key2));
                    }
                }
            } catch (Throwable e) {
                // Rows read before the failure stay in the returned list.
                LogUtils2.error(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 8), e);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    // 保存缓存项到数据库或更新（若已存在）
    public void save(CacheItem item, boolean isUpdate) {
        // Returns silently for a null item, a missing database or an empty new key; nothing is
        // written in these cases.
        if (item == null) {
            return;
        }
        if (AdConfigManager.getInstance().getDatabase() == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getNewKey())) {
            return;
        }

        Cursor cursor = AdConfigManager.getInstance().getDatabase().query(StringCodec.decode(new byte[]{}, 225), null, StringCodec.decode(new byte[]{}, 200), new String[]{item.getNewKey()}, null, null, null);
        //判断是否应为更新本地已经存在的元素
        boolean isUpdate2 = cursor != null && cursor.getCount() > 0;
        String oldKey = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst())
                    oldKey = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 240)));
                cursor.close();
            } catch (Throwable e) {
            }
        }
        //区域：内容数据
        ContentValues values = new ContentValues();
        values.put(StringCodec.decode(new byte[]{}, 43), item.getId());
        values.put(StringDecoder.decode(new byte[]{}, 198), item.getNewKey());
        values.put(StringCodec.decode(new byte[]{}, 16), item.getOldKey());
        values.put(StringDecoder.decode(new byte[]{}, 228), item.getSeparateKey());
        values.put(StringDecoder.decode(new byte[]{}, 36), item.getExt());
        values.put(StringDecoder.decode(new byte[]{}, 226), item.getSubEnd());
        values.put(StringDecoder.decode(new byte[]{}, 208), item.getUpdateTime());

        if (isUpdate2) {
            AdConfigManager.getInstance().getDatabase().update(StringDecoder.decode(new byte[]{}, 75), values, StringCodec.decode(new byte[]{}, 114), new String[]{item.getNewKey()});
        } else {
            AdConfigManager.getInstance().getDatabase().insert(StringDecoder.decode(new byte[]{}, 238), values);
        }

        // 更新内存缓存与已缓存ID集合
        synchronized (lock) {
            // Memory is updated after either database path, so the next getItem returns this exact
            // object.
            memoryCache.put(item.getNewKey(), item);
        }

        cachedIds.add(item.getNewKey());
        //region 处理索引：新键(newKey)映射到 CacheIndex

        if (!isUpdate) {
            try {
                if (AdConfigManager.getInstance().getIndexStore() != null) {
                    if (keyIndex == null) {
                        keyIndex = new ConcurrentHashMap<>();
                    }
                    CacheIndex index = new CacheIndex(item.getId(), item.getNewKey(), item.getOldKey());
                    keyIndex.put(item.getNewKey(), index);
                    //step: 删除旧记录对应的索引数据
                    if (oldKey != null) {
                        AdConfigManager.getInstance().getIndexStore().delete(oldKey, index.getNewKey());
                    }
                    //step: 写入新的索引数据
                    AdConfigManager.getInstance().getIndexStore().update(item.getId(), index);
                }
            } catch (Throwable e) {
            }
        }
        //endregion

    }

    /**
     * Returns early for a null or empty set, or a missing database.
     */
    public void deleteAll(Set<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        if (AdConfigManager.getInstance().getDatabase() == null) {
            return;
        }
        // For each key, removal happens from memory first, then from the database, then from the
        // index. There is no try block around the database delete, so an exception there stops
        // processing of the remaining keys.
        String[] unavailableKeys = keys.toArray(new String[keys.size()]);
        if (unavailableKeys.length > 0) {
            for (int i = 0; i < unavailableKeys.length; i++) {
                //step:从内存表中删除缓存
                removeFromMemory(unavailableKeys[i]);
                //step:从数据库表中删除缓存
                AdConfigManager.getInstance().getDatabase().delete(StringCodec.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 241), new String[]{unavailableKeys[i]});

                //step:从索引中删除缓存
                removeIndex(unavailableKeys[i]);
            }
        }
    }

}
