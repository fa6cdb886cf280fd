/*
 * Exposes static entry points that check their table name or statement, hand the work to the
 * single DbOperator owned by the DbManager singleton, and turn any thrown error into a neutral
 * result. Callers get 0 for counts, null for cursors and nothing for inserts, so a failure shows
 * only in the return value. The CacheHost is passed through unchanged and decides which database
 * the operator opens.
 */
package com.bytedance.sdk.component.ei.database;

import app.codec.text.core.impl.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;

import java.util.List;

public class DbFacade {

    /**
     * Returns the number of rows removed. An empty or null table name returns 0 before the
     * singleton is touched. Any Throwable from the helper also yields 0, including one rethrown
     * inside an open transaction.
     */
    public static int delete(Context context, String table, String selection, String[] selectionArgs, CacheHost host) {
        if (TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            return DbManager.getInstance(context).getHelper().delete(host, table, selection, selectionArgs);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * A null values object or an empty table is ignored. The row id returned by the helper is
     * discarded, so the caller cannot tell whether a row was written.
     */
    public static void insert(Context context, String table, ContentValues values, CacheHost host) {
        if (values != null && !TextUtils.isEmpty(table)) {
            try {
                DbManager.getInstance(context).getHelper().insert(host, table, null, values);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The facade takes sortOrder before groupBy and having, but the helper expects groupBy,
     * having, orderBy, so the call reorders them. The method returns null for an empty table or a
     * thrown error. The helper itself may hand back an EmptyCursor.
     */
    public static Cursor query(Context context, String table, String[] projection, String selection, String[] selectionArgs, String sortOrder, String groupBy, String having, CacheHost host) {
        if (TextUtils.isEmpty(table)) {
            return null;
        }
        try {
            return DbManager.getInstance(context).getHelper().query(host, table, projection, selection, selectionArgs, groupBy, having, sortOrder);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the number of rows changed. It returns 0 for null values, an empty table name or any
     * thrown error.
     */
    public static int update(Context context, String table, ContentValues values, String selection, String[] selectionArgs, CacheHost host) {
        if (values != null && !TextUtils.isEmpty(table)) {
            try {
                return DbManager.getInstance(context).getHelper().update(host, table, values, selection, selectionArgs);
            } catch (Throwable e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The statement arrives URI-encoded, so Uri.decode turns sequences such as "%20" back into
     * spaces before execution. The method returns one of three fixed strings: one for empty input,
     * one whenever the helper call returns, and one followed by the exception message when an
     * error escapes.
     */
    public static String executeEncoded(Context context, String encodedStatement, CacheHost host) {
        if (TextUtils.isEmpty(encodedStatement)) {
            return StringDecoder.decode(new byte[]{}, 80);
        }
        try {
            DbManager.getInstance(context).getHelper().execute(host, Uri.decode(encodedStatement));
            return StringDecoder.decode(new byte[]{}, 125);
        } catch (Throwable e) {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 65)).append(e.getMessage()).toString();
        }
    }

    /**
     * Batch variant in which the helper writes the whole list inside one transaction. A null list
     * or empty table is ignored, and errors are swallowed.
     */
    public static void insert(Context context, String table, List<CacheEvent> events, CacheHost host) {
        if (events != null && !TextUtils.isEmpty(table)) {
            try {
                DbManager.getInstance(context).getHelper().insert(host, table, null, events);
            } catch (Throwable ignored) {
            }
        }
    }
}
