/*
 * Stores cache results as rows reached through ProviderClient with the SDK context, so every read
 * and write goes through a provider client and not a database opened here. save keeps the row
 * count per key in check by deleting one row before inserting. find and findExcluding both read
 * through the shared queryCursor helper and turn the first acceptable row into a CacheResult. The
 * remaining methods delete or update rows selected by key, group, type or current time, and no
 * state is held between calls.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import protect.strings.codec.core.impl.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderClient;
import com.guard.text.codec.TextDecoder;

import java.util.List;

public class CursorCacheStore implements CacheStore {

    /**
     * Inserts one row for key, built from cacheResult, the group of cacheQuery, flag and the time
     * argument. A max count of zero or less returns before any query, so nothing is stored in that
     * case.
     */
    @Override
    public void save(String key, CacheBackend.CacheResult cacheResult, boolean flag, long time, CacheBackend.CacheQuery cacheQuery) {
        if (cacheQuery.getMaxCount() <= 0) {
            return;
        }
        // Looks up the existing rows for key, with key as the only selection argument, so they can
        // be counted against the limit.
        Cursor query = ProviderClient.query(
                SdkContext.getContext(),
                TextDecoder.decode(new byte[]{}, 176),
                null,
                StringDecoder.decode(new byte[]{}, 160),
                new String[]{key},
                null, null,
                StringDecoder.decode(new byte[]{}, 164)
        );
        // If the query yields no cursor, the eviction step is skipped but the insert below still
        // runs.
        if (query != null) {
            // When the limit is reached, drop the first row of the result before inserting
            if (cacheQuery.getMaxCount() > 0 && query.getCount() >= cacheQuery.getMaxCount()) {
                query.moveToFirst();
                String firstValue = query.getString(query.getColumnIndex(
                        TextDecoder.decode(new byte[]{}, 38)));
                // The delete receives both key and the value read from the first row as its
                // selection arguments.
                ProviderClient.delete(SdkContext.getContext(),
                        StringDecoder.decode(new byte[]{}, 184),
                        TextDecoder.decode(new byte[]{}, 209),
                        new String[]{key, firstValue}
                );
            }
            // The cursor is closed before the insert, whether or not a row was evicted.
            query.close();
        }

        // The values copy the data, time, tag, status and duration fields of cacheResult plus the
        // group taken from cacheQuery.
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, 1), key);
        contentValues.put(StringDecoder.decode(new byte[]{}, 160), cacheResult.data);
        contentValues.put(TextDecoder.decode(new byte[]{}, 53), Long.valueOf(cacheResult.time));
        contentValues.put(TextDecoder.decode(new byte[]{}, 167), cacheResult.tag);
        contentValues.put(TextDecoder.decode(new byte[]{}, 66), Integer.valueOf(cacheResult.status));
        contentValues.put(TextDecoder.decode(new byte[]{}, 201), Long.valueOf(cacheResult.duration));
        contentValues.put(TextDecoder.decode(new byte[]{}, 44), cacheQuery.getGroup());
        // The boolean is stored as an integer, 1 for true and 0 for false.
        contentValues.put(TextDecoder.decode(new byte[]{}, 40), Integer.valueOf(flag ? 1 : 0));
        contentValues.put(StringDecoder.decode(new byte[]{}, 102), Long.valueOf(time));
        // The insert runs even when the eviction step deleted nothing.
        ProviderClient.insert(
                SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, 52),
                contentValues
        );
    }

    /**
     * Returns the first row, in queryCursor's order, whose stored time is at or after threshold,
     * and a threshold of zero or less accepts the first row. For example, with threshold 1000 and
     * rows timed 900 then 1200, the 1200 row is returned. Null means there was no cursor or no row
     * passed the test.
     */
    @Override
    public CacheBackend.CacheResult find(String key, CacheBackend.CacheQuery cacheQuery, long threshold) {
        Cursor queryCursor = queryCursor(cacheQuery, key);
        if (queryCursor != null) {
            try {
                while (queryCursor.moveToNext()) {
                    String data = queryCursor.getString(queryCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 118)));
                    long time = queryCursor.getLong(queryCursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 115)));
                    long duration = queryCursor.getLong(queryCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 84)));
                    if (threshold <= 0 || time >= threshold) {
                        // The tag is read only for the row being returned.
                        String tag = queryCursor.getString(queryCursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 131)));
                        return new CacheBackend.CacheResult(data, time, duration, tag);
                    }
                }
            } finally {
                // Closing in finally covers both the early return inside the loop and the loop
                // running out.
                queryCursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the first row, in queryCursor's order, whose tag is not in list, and a null tag or a
     * null list accepts the row. With list [a, b] and tags a, null, c in that order, the null-tag
     * row is returned. Null is returned when no row qualifies.
     */
    @Override
    public CacheBackend.CacheResult findExcluding(String key, CacheBackend.CacheQuery cacheQuery, long threshold, List<String> list) {
        Cursor queryCursor = queryCursor(cacheQuery, key);
        if (queryCursor != null) {
            try {
                while (queryCursor.moveToNext()) {
                    String tag = queryCursor.getString(queryCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 55)));
                    if (tag == null || list == null || !list.contains(tag)) {
                        // The other columns are read only once a row is accepted, so skipped rows
                        // cost just the tag lookup.
                        String data = queryCursor.getString(queryCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 238)));
                        long time = queryCursor.getLong(queryCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 44)));
                        long duration = queryCursor.getLong(queryCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 212)));
                        return new CacheBackend.CacheResult(data, time, duration, tag);
                    }
                }
            } finally {
                queryCursor.close();
            }
        }
        return null;
    }

    /**
     * Deletes the rows selected with key as the sole selection argument.
     */
    @Override
    public void remove(String key) {
        ProviderClient.delete(
                SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, 201),
                TextDecoder.decode(new byte[]{}, 70),
                new String[]{key}
        );

    }

    /**
     * Deletes the rows selected by the group of cacheQuery, which is the same group value that
     * save writes.
     */
    @Override
    public void removeByGroup(CacheBackend.CacheQuery cacheQuery) {
        ProviderClient.delete(
                SdkContext.getContext(),
                TextDecoder.decode(new byte[]{}, 40),
                StringDecoder.decode(new byte[]{}, 176),
                new String[]{cacheQuery.getGroup()}
        );

    }

    /**
     * Deletes rows for key using the current time, written as a decimal string, as a selection
     * argument. The global form adds a fixed string between key and time, so its selection takes
     * three arguments instead of two.
     */
    @Override
    public void removeExpired(String key, CacheBackend.CacheQuery cacheQuery) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cacheQuery.isGlobal()) {
            ProviderClient.delete(
                    SdkContext.getContext(),
                    StringDecoder.decode(new byte[]{}, 64),
                    TextDecoder.decode(new byte[]{}, 56),
                    new String[]{key, TextDecoder.decode(new byte[]{}, 246), String.valueOf(currentTimeMillis)}
            );

        } else {
            ProviderClient.delete(
                    SdkContext.getContext(),
                    TextDecoder.decode(new byte[]{}, 39),
                    TextDecoder.decode(new byte[]{}, 131),
                    new String[]{key, String.valueOf(currentTimeMillis)}
            );

        }
    }

    /**
     * Opens the cursor that find and findExcluding read. Global queries pass no selection
     * arguments, so key and time go unused there. The other queries pass the current time and then
     * key, and that order must match the placeholders in their selection. The default branch gives
     * no ordering, so the row order there is whatever the provider returns. The cursor may be
     * null, and callers check for that and close it.
     */
    private Cursor queryCursor(CacheBackend.CacheQuery cacheQuery, String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Cursor query;
        // The sort type picks the table, selection and ordering of the query
        switch (cacheQuery.getSortType()) {
            case ASC:
                if (cacheQuery.isGlobal()) {
                    query = ProviderClient.query(
                            SdkContext.getContext(),
                            TextDecoder.decode(new byte[]{}, 31),
                            null,
                            StringDecoder.decode(new byte[]{}, 202),
                            new String[0],
                            null,
                            null,
                            TextDecoder.decode(new byte[]{}, 234)
                    );
                } else {
                    query = ProviderClient.query(
                            SdkContext.getContext(),
                            StringDecoder.decode(new byte[]{}, 112),
                            null,
                            TextDecoder.decode(new byte[]{}, 200),
                            new String[]{String.valueOf(currentTimeMillis), key},
                            null,
                            null,
                            TextDecoder.decode(new byte[]{}, 113)
                    );
                }
                break;
            case DESC:
                if (cacheQuery.isGlobal()) {
                    query = ProviderClient.query(
                            SdkContext.getContext(),
                            TextDecoder.decode(new byte[]{}, 75),
                            null,
                            TextDecoder.decode(new byte[]{}, 56),
                            new String[0],
                            null,
                            null,
                            TextDecoder.decode(new byte[]{}, 23)
                    );
                } else {
                    query = ProviderClient.query(
                            SdkContext.getContext(),
                            StringDecoder.decode(new byte[]{}, 127),
                            null,
                            StringDecoder.decode(new byte[]{}, 252),
                            new String[]{String.valueOf(currentTimeMillis), key},
                            null,
                            null,
                            TextDecoder.decode(new byte[]{}, 4)
                    );
                }
                break;
            default:
                if (cacheQuery.isGlobal()) {
                    query = ProviderClient.query(
                            SdkContext.getContext(),
                            TextDecoder.decode(new byte[]{}, 120),
                            null,
                            StringDecoder.decode(new byte[]{}, 36),
                            new String[0],
                            null,
                            null,
                            null
                    );
                } else {
                    query = ProviderClient.query(
                            SdkContext.getContext(),
                            TextDecoder.decode(new byte[]{}, 154),
                            null,
                            TextDecoder.decode(new byte[]{}, 93),
                            new String[]{String.valueOf(currentTimeMillis), key},
                            null,
                            null,
                            null
                    );
                }
                break;
        }
        return query;
    }

    /**
     * Deletes the rows selected by key and type, passed in that order.
     */
    @Override
    public void removeByKeyAndType(String key, String type) {
        ProviderClient.delete(
                SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, 93),
                TextDecoder.decode(new byte[]{}, 217), new
                String[]{key, type}
        );
    }

    /**
     * Sets a flag on the rows matching key and type. Here the value goes in as a Boolean, while
     * save writes its flag as an Integer.
     */
    @Override
    public void updateFlag(String key, String type, boolean flag) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TextDecoder.decode(new byte[]{}, 125), Boolean.valueOf(flag));
        ProviderClient.update(
                SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, 171),
                contentValues,
                StringDecoder.decode(new byte[]{}, 121),
                new String[]{key, type}
        );
    }

    /**
     * Writes 0 into one column of every row selected by key alone, with no type filter, unlike
     * updateFlag.
     */
    @Override
    public void resetFlag(String key) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(TextDecoder.decode(new byte[]{}, 18), 0);
        ProviderClient.update(
                SdkContext.getContext(),
                StringDecoder.decode(new byte[]{}, 71),
                contentValues, TextDecoder.decode(new byte[]{}, 187),
                new String[]{key}
        );

    }
}
