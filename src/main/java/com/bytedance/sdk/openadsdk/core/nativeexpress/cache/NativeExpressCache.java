/*
 * Serves cache entries from a 20-slot in-memory LRU that sits in front of rows read and written
 * through ProviderClient, and keeps componentCache, a map from entry id to CacheIndex, used to
 * find the DiskCache record to remove or replace. The read paths (queryAll, getCached,
 * queryByCategory) check memory first where they can, otherwise build entries from cursor rows and
 * put them into the LRU. saveOrUpdate queries first to choose between update and insert, then
 * refreshes memory and, unless told not to, the index map and DiskCache. deleteAll undoes all
 * three layers for each id. Every LruCache access is wrapped in synchronized(lock).
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import app.codec.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.model.CacheIndex;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.DiskCache;
import com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderClient;
import com.app.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeExpressCache {

    /**
     * Created lazily by getInstance with double-checked locking; volatile so another thread never
     * sees a half-built instance.
     */
    private static volatile NativeExpressCache instance;

    /**
     * Read only when the LRU below is built, which happens on the first getInstance call, so a
     * later change does not resize the cache.
     */
    public static int maxSize = 20;
    private final Object lock = new Object();
    /**
     * sizeOf returns 1, so the capacity counts entries rather than bytes: with maxSize 20, putting
     * a 21st id evicts the least recently used one.
     */
    private final LruCache<String, CacheEntry> memoryCache = new LruCache<String, CacheEntry>(maxSize) {
        @Override
        public int sizeOf(String key, CacheEntry value) {
            return 1;
        }
    };
    /**
     * Stays null until queryAll's first pass or a saveOrUpdate without excludeComponent creates
     * it; readers must check for null.
     */
    private volatile ConcurrentHashMap<String, CacheIndex> componentCache;
    /**
     * Flips to true on the first queryAll, so only that call fills componentCache from the rows.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    private NativeExpressCache() {
    }

    public static NativeExpressCache getInstance() {
        if (instance == null) {
            synchronized (NativeExpressCache.class) {
                if (instance == null) {
                    instance = new NativeExpressCache();
                }
            }
        }
        return instance;
    }

    private void evictFromMemory(String id) {
        // The size check runs outside the lock as a shortcut; it only skips work when the LRU is
        // empty.
        if (TextUtils.isEmpty(id) || memoryCache.size() <= 0) {
            return;
        }
        synchronized (lock) {
            memoryCache.remove(id);
        }
    }

    public List<CacheEntry> queryAll() {
        // Read and set as two separate steps, so two threads making their first call at the same
        // moment could both see false and both fill the map.
        boolean needInitComponentCache = !loaded.get();
        loaded.set(true);
        ArrayList<CacheEntry> entries = new ArrayList<>();

        Cursor cursor = ProviderClient.query(
                SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, 193),
                null, null, null, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int id = cursor
                                .getColumnIndex(TextDecoder.decode(new byte[]{}, 248));
                        int version = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 248));
                        int content = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 221));
                        int extra = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 90));
                        int time = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 49));
                        // A continue inside do-while jumps to moveToNext, so a row missing any of
                        // these five columns is skipped rather than ending the loop.
                        if (id == -1 || version == -1 || content == -1 || time == -1 || extra == -1) {
                            continue;
                        }
                        // Category is the only optional column: when it is absent the entry gets a
                        // null category instead of the row being skipped.
                        int category = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 213));
                        String id_s = cursor.getString(id);
                        String version_s = cursor.getString(version);
                        String content_s = cursor.getString(content);
                        String extra_s = cursor.getString(extra);
                        String category_s = category == -1 ? null : cursor.getString(category);
                        Long time_s = cursor.getLong(time);

                        CacheEntry entry = new CacheEntry().setId(id_s).setVersion(version_s).setContent(content_s).setExtra(extra_s).setCategory(category_s).setTime(time_s);
                        entries.add(entry);

                        synchronized (lock) {
                            // Every row read is also cached, so a full scan warms the LRU; with
                            // more than 20 rows only the last 20 read remain.
                            memoryCache.put(id_s, entry);
                        }

                        if (needInitComponentCache) {
                            if (componentCache == null) {
                                componentCache = new ConcurrentHashMap<>();
                            }
                            if (id_s != null && !componentCache.contains(id_s)) {
                                componentCache.put(id_s, new CacheIndex(category_s, id_s, version_s));
                            }
                        }

                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // Errors are logged and swallowed, so the caller gets whatever rows were collected
                // before the failure, possibly none.
                LogUtils2.error(TextDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 120), th);
            } finally {
                cursor.close();
            }
        }
        return entries;
    }

    public static String getTableName() {
        return TextDecoder.decode(new byte[]{}, 194);
    }

    /**
     * Returns the entry only when its version equals the requested one; an empty id returns null
     * without touching memory or the provider.
     */
    public CacheEntry getCached(String id, String version) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        CacheEntry entry;
        synchronized (lock) {
            entry = memoryCache.get(id);
        }
        if (entry != null) {
            if (TextUtils.equals(version, entry.getVersion())) {
                return entry;
            } else {
                // A memory hit with another version is evicted and null is returned without asking
                // the provider. For example, cached version "2" and requested "3" gives null now,
                // and the next call misses memory and queries the provider.
                evictFromMemory(id);
            }
            return null;
        }

        Cursor cursor = ProviderClient.query(
                SdkContext.getContext(),
                TextDecoder.decode(new byte[]{}, 222),
                null,
                StringDecoder.decode(new byte[]{}, 195),
                new String[]{id, version},
                null, null, null);

        if (cursor == null) {
            return null;
        }

        CacheEntry entryInDb = null;
        try {
            if (cursor.moveToFirst()) {
                do {
                    int idIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 156));
                    int versionIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 114));
                    int contentIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 11));
                    int extraIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 129));
                    int timeIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 112));
                    if (idIndex == -1 || versionIndex == -1 || contentIndex == -1 || timeIndex == -1 || extraIndex == -1) {
                        // Returning from inside the try still runs the finally block, so the
                        // cursor is closed on this early exit.
                        return null;
                    }
                    int categoryIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 121));

                    String id_s = cursor.getString(idIndex);
                    String version_s = cursor.getString(versionIndex);
                    String content_s = cursor.getString(contentIndex);
                    String extra_s = cursor.getString(extraIndex);
                    String category_s = categoryIndex == -1 ? null : cursor.getString(categoryIndex);
                    Long time_s = cursor.getLong(timeIndex);

                    entryInDb = new CacheEntry().setId(id_s).setVersion(version_s).setContent(content_s).setExtra(extra_s).setCategory(category_s).setTime(time_s);
                    synchronized (lock) {
                        // Each matching row is cached; if several rows match, the last one read is
                        // both the cached and the returned entry.
                        memoryCache.put(id_s, entryInDb);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 139), th);
            // Any failure while reading yields null, even if an earlier row had already been read
            // into entryInDb.
            return null;
        } finally {
            cursor.close();
        }
        return entryInDb;
    }

    /**
     * Deletes the DiskCache record named by the stored index, but only when its table is
     * non-empty; the id is removed from the map either way. Exceptions are ignored, so a failed
     * delete leaves no trace.
     */
    public void removeComponentCache(String id) {
        try {
            if (componentCache == null || componentCache.isEmpty()) {
                return;
            }
            CacheIndex cacheIndex = componentCache.get(id);
            if (cacheIndex == null) {
                return;
            }
            String table = cacheIndex.getTable();
            if (!TextUtils.isEmpty(table)) {
                DiskCache.getInstance().delete(table, id, true);
            }
            componentCache.remove(id);
        } catch (Throwable ignore) {
        }
    }


    /**
     * excludeComponent true refreshes only the provider row and memory, leaving componentCache and
     * DiskCache untouched.
     */
    public void saveOrUpdate(CacheEntry entry, boolean excludeComponent) {
        if (entry == null) {
            return;
        }
        String id = entry.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        Cursor cursor = ProviderClient.query(
                SdkContext.getContext(),
                TextDecoder.decode(new byte[]{}, 188),
                null,
                StringDecoder.decode(new byte[]{}, 84),
                new String[]{entry.getId()},
                null, null, null);

        // A null cursor counts as "not present", so the entry is inserted rather than updated.
        boolean exists = cursor != null && cursor.getCount() > 0;
        String oldCategory = null;
        if (exists) {
            try {
                if (cursor.moveToFirst()) {
                    // If the column is missing, getColumnIndex returns -1 and getString throws;
                    // the catch leaves oldCategory null, so no old disk record is deleted later.
                    oldCategory = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 152)));
                }
                cursor.close();
            } catch (Throwable ignore) {
            }
        } else if (cursor != null) {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(TextDecoder.decode(new byte[]{}, 79), entry.getId());
        values.put(TextDecoder.decode(new byte[]{}, 124), entry.getVersion());
        values.put(TextDecoder.decode(new byte[]{}, 183), entry.getContent());
        values.put(TextDecoder.decode(new byte[]{}, 78), entry.getCategory());
        values.put(StringDecoder.decode(new byte[]{}, 7), entry.getTable());
        values.put(StringDecoder.decode(new byte[]{}, 88), entry.getExtra());

        if (exists) {
            ProviderClient.update(
                    SdkContext.getContext(),
                    StringDecoder.decode(new byte[]{}, 155),
                    values,
                    StringDecoder.decode(new byte[]{}, 145),
                    new String[]{entry.getId()});
        } else {
            ProviderClient.insert(
                    SdkContext.getContext(),
                    TextDecoder.decode(new byte[]{}, 55),
                    values);
        }

        synchronized (lock) {
            // The LRU is updated whatever the provider call did, so memory can hold an entry the
            // provider did not store.
            memoryCache.put(entry.getId(), entry);
        }

        if (excludeComponent) {
            return;
        }

        try {
            if (componentCache == null) {
                componentCache = new ConcurrentHashMap<>();
            }
            CacheIndex category = new CacheIndex(entry.getTable(), entry.getId(), entry.getVersion());
            componentCache.put(entry.getId(), category);
            if (oldCategory != null) {
                // The old record is deleted before the new one is written: when the old and new
                // tables are the same, doing it the other way round would delete the record that
                // was just written.
                DiskCache.getInstance().delete(oldCategory, category.getKey(), true);
            }
            DiskCache.getInstance().update(entry.getTable(), category, true);

        } catch (Throwable ignore) {
        }
    }

    /**
     * An empty category returns null rather than an empty set, so callers must handle both.
     */
    public Set<CacheEntry> queryByCategory(String category) {
        if (TextUtils.isEmpty(category)) {
            return null;
        }
        HashSet<CacheEntry> result = new HashSet<>();

        Cursor cursor = ProviderClient.query(
                SdkContext.getContext(),
                TextDecoder.decode(new byte[]{}, 80),
                null,
                StringDecoder.decode(new byte[]{}, 251),
                new String[]{category},
                null,
                null,
                null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int idIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 78));
                        if (idIndex == -1) {
                            continue;
                        }
                        String id = cursor.getString(idIndex);
                        if (TextUtils.isEmpty(id)) {
                            continue;
                        }
                        CacheEntry entryInCache;
                        synchronized (lock) {
                            entryInCache = memoryCache.get(id);
                        }
                        // A cached entry is used as it is, without comparing it to the row, so the
                        // result can show the memory copy and not the stored row.
                        if (entryInCache != null) {
                            result.add(entryInCache);
                            continue;
                        }

                        CacheEntry cacheEntry = new CacheEntry();

                        // For rows not in memory, a non-empty extra value is required; rows
                        // without it are skipped and not cached.
                        int extrIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 151));
                        if (extrIndex == -1) {
                            continue;
                        }
                        String extr = cursor.getString(extrIndex);
                        if (TextUtils.isEmpty(extr)) {
                            continue;
                        }
                        cacheEntry.setExtra(extr);
                        cacheEntry.setId(id);
                        // The category is taken from the argument, not from the row.
                        cacheEntry.setCategory(category);

                        int versionIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 18));
                        int contentIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 236));
                        int timeIndex = cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 212));

                        // Version, content and time are optional here: a missing column leaves
                        // that field unset instead of dropping the row.
                        if (versionIndex != -1) {
                            cacheEntry.setVersion(cursor.getString(versionIndex));
                        }
                        if (contentIndex != -1) {
                            cacheEntry.setContent(cursor.getString(contentIndex));
                        }
                        if (timeIndex != -1) {
                            cacheEntry.setTime(cursor.getLong(timeIndex));
                        }

                        result.add(cacheEntry);

                        synchronized (lock) {
                            memoryCache.put(id, cacheEntry);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // On failure the set holds the rows gathered so far; it is never null on this
                // path.
                LogUtils2.error(TextDecoder.decode(new byte[]{}, 162), TextDecoder.decode(new byte[]{}, 32), th);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Works through the ids one at a time with no transaction, so a failure partway leaves earlier
     * ids removed from every layer and later ones untouched.
     */
    public void deleteAll(Set<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        String[] arrays = ids.toArray(new String[ids.size()]);
        if (arrays.length <= 0) {
            return;
        }

        for (int i = 0; i < arrays.length; i++) {
            // Memory is cleared before the provider row is deleted, so a getCached call in between
            // misses memory and may read the row back into memory.
            evictFromMemory(arrays[i]);
            ProviderClient.delete(
                    SdkContext.getContext(),
                    TextDecoder.decode(new byte[]{}, 106),
                    TextDecoder.decode(new byte[]{}, 153),
                    new String[]{arrays[i]});

            removeComponentCache(arrays[i]);
        }
    }
}
