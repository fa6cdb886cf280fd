/*
 * Keeps cache configs per ad position and cached ad results in a local SQLite database, with a
 * concurrent in-memory map in front of the config table. The singleton opens the writable database
 * once. saveEntry updates the map at once and writes the row later on the worker pool, while
 * getEntry and loadAll fill the map from the table. insertBatch runs all inserts in one
 * transaction with replace-on-conflict. queryRecent both reads results and trims rows beyond the
 * requested count.
 */
package com.kwad.components.core.cache;

import app.runtime.codec.strings.StringDecoder;
import app.util3.AppUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面广告缓存数据库
 */
public class PageCacheStore {

    /**
     * 页面广告缓存内存表 key:posId，value:广告缓存配置
     */
    private ConcurrentHashMap<String, AdCacheConfig> entryCache = new ConcurrentHashMap<>();
    /**
     * Opened writable in the constructor and shared by every method for the life of the singleton.
     */
    private final SQLiteDatabase db;

    private static volatile PageCacheStore instance;

    private PageCacheStore(Context context) {
        this.db = new DatabaseHelper(context).getWritableDatabase();
    }

    /**
     * Returns null when opening the database throws SQLiteException. instance stays null, so the
     * next call tries again.
     */
    @Nullable
    public static PageCacheStore getInstance() {
        if (instance == null) {
            synchronized (PageCacheStore.class) {
                if (instance == null) {
                    try {
                        instance = new PageCacheStore(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        Logger2.printStackTraceOnly(e);
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    /**
     * The map is written first, so getEntry sees the new config before the asynchronous database
     * insert finishes. If that insert fails, the entry exists only in memory.
     */
    public final void saveEntry(final AdCacheConfig adCacheConfig) {
        // 直接插入内存表
        entryCache.put(adCacheConfig.getPosId(), adCacheConfig);
        // 异步插入数据库
        GlobalThreadPools.getWorkerPool().execute(new Runnable() {
            @Override
            public void run() {
                insertBatch(Collections.singletonList(adCacheConfig),
                        StringDecoder.decode(new byte[]{}, 239)
                );
            }
        });
    }

    /**
     * Checks the map first. On a miss it queries the table by posId, caches the first row returned
     * and returns it. Returns null when no row matches or the query throws.
     */
    @WorkerThread
    public final AdCacheConfig getEntry(String posId) {
        AdCacheConfig cacheEntry = null;
        if (entryCache != null) {
            cacheEntry = entryCache.get(posId);
        }
        if (cacheEntry != null) {
            AppUtils.appendAndLog(new StringBuilder(TextDecoder.decode(new byte[]{}, 98)),
                    posId,
                    StringDecoder.decode(new byte[]{}, 235));
            return cacheEntry;
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(StringDecoder.decode(new byte[]{}, 251),
                    new String[]{posId});

            List<AdCacheConfig> adCacheConfigs = AdCacheConfig.listFromCursor(cursor);
            if (adCacheConfigs != null && adCacheConfigs.size() > 0) {
                cacheEntry = adCacheConfigs.get(0);
                entryCache.put(posId, cacheEntry);
                return cacheEntry;
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Fills the map from every stored config. Rows that share a posId overwrite one another in
     * cursor order, so the last row wins. An empty result leaves the map unchanged.
     */
    @WorkerThread
    public final void loadAll() {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    TextDecoder.decode(new byte[]{}, 9)
                    , null);
            List<AdCacheConfig> cacheEntries = AdCacheConfig.listFromCursor(cursor);
            if (cacheEntries == null || cacheEntries.isEmpty()) {
                return;
            }
            for (AdCacheConfig entry : cacheEntries) {
                Logger2.d(TextDecoder.decode(new byte[]{}, 36),
                        new StringBuilder(TextDecoder.decode(new byte[]{}, 57)).append(entry.getPosId()).toString()
                );
                entryCache.put(entry.getPosId(), entry);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // The current time in whole seconds is the only bound argument; for example, 12,345 ms
            // becomes 12.
            final long now = System.currentTimeMillis() / 1000;
            db.delete(StringDecoder.decode(new byte[]{}, 166)
                    , TextDecoder.decode(new byte[]{}, 5),
                    new String[]{String.valueOf(now)});
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Deletes rows matching the where clause, with the given number bound as its only argument,
     * and logs how many rows were removed.
     */
    @WorkerThread
    public final void deleteOlderThan(long posId) {
        try {
            int deleted = db.delete(TextDecoder.decode(new byte[]{}, 177),
                    TextDecoder.decode(new byte[]{}, 47),
                    new String[]{String.valueOf(posId)});
            Logger2.d(StringDecoder.decode(new byte[]{}, 31),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 125)).append(deleted).toString());
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Uses the same transactional replace-on-conflict path as saveEntry, but runs synchronously on
     * the caller's thread.
     */
    @WorkerThread
    public final void insertRecords(List<CachedAdResult> cacheRecords) {
        String tableName = TextDecoder.decode(new byte[]{}, 60);
        insertBatch(cacheRecords, tableName);
    }

    /**
     * Reads results for posId in cursor order. Of the first count rows, it returns only those
     * whose expire time is at or after now. Every row past count is deleted by ad id. Returns null
     * if no list comes back or anything throws. An empty list means every kept row had expired.
     */
    @WorkerThread
    @Nullable
    public final List<CachedAdResult> queryRecent(String posId, long now, int count) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    StringDecoder.decode(new byte[]{}, 214)
                    , new String[]{posId});
            List<CachedAdResult> cachedAdResults = CachedAdResult.listFromCursor(cursor);
            if (cachedAdResults == null) {
                return null;
            }

            final String tag = new StringBuilder(TextDecoder.decode(new byte[]{}, 122)).append(posId)
                    .append(StringDecoder.decode(new byte[]{}, 47)).toString();
            // The delete clause starts with the posId tag. Each surplus ad id goes after a prefix,
            // with a separator between ids and a closing piece after the last.
            StringBuilder deleteIdsClause = new StringBuilder(tag);
            int i = 0;
            List<CachedAdResult> result = new ArrayList<>();
            for (CachedAdResult record : cachedAdResults) {
                i++;
                // Example with count 2 and four rows: rows 1 and 2 are checked for expiry, and
                // expired ones are dropped but not deleted here. Rows 3 and 4 go into the delete
                // clause.
                if (i <= count) {
                    if (record.getExpireTime() >= now) {
                        result.add(record);
                    }
                } else {
                    deleteIdsClause.append(TextDecoder.decode(new byte[]{}, 134));
                    deleteIdsClause.append(record.getAdId());
                    // Surplus rows run to the end of the list, so the last row always closes the
                    // clause.
                    if (i == cachedAdResults.size()) {
                        deleteIdsClause.append(StringDecoder.decode(new byte[]{}, 235));
                    } else {
                        deleteIdsClause.append(TextDecoder.decode(new byte[]{}, 210));
                    }
                }
            }

            // The delete runs only when at least one row lay past count. With count 0, every row
            // is deleted and an empty list is returned.
            if (i > count) {
                final String deleteExtraSql = deleteIdsClause.toString();
                db.delete(
                        StringDecoder.decode(new byte[]{}, 131),
                        deleteExtraSql,
                        new String[0]);
            }
            return result;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * CONFLICT_REPLACE means a row with a clashing key replaces the stored row instead of failing.
     */
    private <T extends DbEntity> void insertBatch(List<T> entities, String tableName) {
        try {
            db.beginTransaction();
            for (T entity : entities) {
                ContentValues values = entity.toContentValues();
                // A failing row is logged and skipped, so the remaining rows still commit.
                try {
                    long id = db.insertWithOnConflict(tableName,
                            null,
                            values,
                            SQLiteDatabase.CONFLICT_REPLACE);
                    Logger2.d(StringDecoder.decode(new byte[]{}, 108), new StringBuilder(StringDecoder.decode(new byte[]{}, 2))
                            .append(tableName)
                            .append(StringDecoder.decode(new byte[]{}, 29))
                            .append(id).toString());
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
            // Without this mark, endTransaction rolls the whole batch back, and that is what
            // happens when anything outside the per-row try throws.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
        }
    }

    /**
     * 广告数据缓存数据库管理帮助类
     */
    public static final class DatabaseHelper extends SQLiteOpenHelper {

        private String createEntrySql = TextDecoder.decode(new byte[]{}, 255);
        private String createRecordSql = StringDecoder.decode(new byte[]{}, 129);

        /**
         * onUpgrade is empty, so raising this number changes no existing schema.
         */
        private static int version = 1;


        public DatabaseHelper(@Nullable Context context) {
            super(context, StringDecoder.decode(new byte[]{}, 116), null, version);
        }

        /**
         * Runs when the database file is first created and executes both create statements.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createEntrySql);
            db.execSQL(createRecordSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

}
