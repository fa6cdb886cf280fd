/*
 * Stores cache entries (URL, length, MIME type) in a SQLite database opened through
 * SQLiteOpenHelper, with rows looked up by URL. put first calls get for the URL and then updates
 * the existing row when one is found, or inserts a new one otherwise. get queries by URL and turns
 * the first matching row into a CacheEntry with readEntry, while toContentValues does the reverse
 * mapping for writes. The schema is created in onCreate at database version 1, and onUpgrade
 * throws on any version change.
 */
package com.kwad.sdk.core.videocache.db;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.CheckUtils;
import com.ooo.ooOo.O.OO;

public final class CacheDbHelper extends SQLiteOpenHelper implements CacheEntryStorage {

    /**
     * Column list passed to the query in get.
     */
    private static final String[] projection = {};

    public CacheDbHelper(Context context) {
        // Version 1 is the only version this helper builds; an existing database with another
        // version is routed to onUpgrade.
        super(context, OO.ooO0O0OO(new byte[]{}, 209), null, 1);
        CheckUtils.checkNotNull(context);
    }

    /**
     * The cursor must already be on a row, and getColumnIndexOrThrow throws if a column is absent;
     * the three values are read as string, long and string, in the constructor's argument order.
     */
    private static CacheEntry readEntry(Cursor cursor) {
        return new CacheEntry(
                cursor.getString(cursor.getColumnIndexOrThrow(OO.ooO0O0OO(new byte[]{}, 220))),
                cursor.getLong(cursor.getColumnIndexOrThrow(ooO0O0OO.ooO0O0OO(new byte[]{}, 42))),
                cursor.getString(cursor.getColumnIndexOrThrow(ooO0O0OO.ooO0O0OO(new byte[]{}, 8))));
    }

    /**
     * Writes the entry's url, length and mime fields to three columns; length is boxed because
     * ContentValues.put takes object values.
     */
    private static ContentValues toContentValues(CacheEntry cacheEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(OO.ooO0O0OO(new byte[]{}, 143), cacheEntry.url);
        contentValues.put(ooO0O0OO.ooO0O0OO(new byte[]{}, 224), Long.valueOf(cacheEntry.length));
        contentValues.put(OO.ooO0O0OO(new byte[]{}, 121), cacheEntry.mime);
        return contentValues;
    }

    @Override
    public final void put(String url, CacheEntry cacheEntry) {
        String whereClause;
        String[] whereArgs;
        // The existence check and the update's where argument use the url parameter, while the
        // stored url column comes from cacheEntry.url.
        CheckUtils.checkAllNotNull(url, cacheEntry);
        // get runs a separate read query; a non-null result selects the update path with url as
        // the only where argument, and otherwise both stay null.
        if (get(url) != null) {
            whereClause = OO.ooO0O0OO(new byte[]{}, 91);
            whereArgs = new String[] {url};
        } else {
            whereClause = null;
            whereArgs = null;
        }
        ContentValues values = toContentValues(cacheEntry);
        // A null whereClause marks the insert branch.
        if (whereClause == null) {
            getWritableDatabase().insert(OO.ooO0O0OO(new byte[]{}, 250), null, values);
        } else {
            getWritableDatabase().update(OO.ooO0O0OO(new byte[]{}, 175), values, whereClause, whereArgs);
        }
    }

    @Override
    public final CacheEntry get(String url) {
        Cursor cursor = null;
        // The URL must be non-empty; it is bound as the only selection argument, so it is never
        // spliced into the SQL text.
        CheckUtils.checkNotEmpty(url);
        try {
            cursor = getReadableDatabase().query(OO.ooO0O0OO(new byte[]{}, 215), projection,
                    OO.ooO0O0OO(new byte[]{}, 218), new String[]{url}, null, null, null);
            // An empty result makes moveToFirst false, so a missing URL yields null rather than an
            // exception; the finally block closes the cursor on both paths.
            return cursor != null && cursor.moveToFirst() ? readEntry(cursor) : null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        CheckUtils.checkNotNull(database);
        // Runs once, when the database file is first created.
        database.execSQL(ooO0O0OO.ooO0O0OO(new byte[]{}, 110));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Because the constructor always passes version 1, this runs only for an existing database
        // with a different version, and it throws instead of migrating.
        throw new IllegalStateException(ooO0O0OO.ooO0O0OO(new byte[]{}, 26));
    }
}
