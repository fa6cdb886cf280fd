/*
 * Routes content-provider style calls to the shared database from DbManager, choosing the
 * operation and the table from segments of the URI path. Delete, insert, query and update each
 * split the path on a decoded separator and need at least four segments: segment 2 must equal that
 * method's keyword and segment 3 names the table. getType acts as a signal channel, not a type
 * lookup: segments 2 and 4 pick a database action (notifyType, refreshAll, refreshConfig or
 * resetState), and it always returns null. Each call fetches the database again through DbManager,
 * using the injected context or, if none was injected, the SDK-wide one.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider2;

import app.codec.text.decode.impl.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.DbManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.logging.ProviderFactory.ProviderDelegate;

public class MultiProcessDbProvider implements ProviderDelegate {

    /**
     * Set by injectContext; while it is null, getContext falls back to SdkContext.getContext().
     */
    private Context context;

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        // A null URI or an empty path reports 0 rows deleted instead of throwing.
        if (isInvalidUri(uri)) {
            return 0;
        }
        String[] splits = uri.getPath().split(StringDecoder.decode(new byte[]{}, 58));
        // Paths with fewer than four segments, or with a non-matching keyword in segment 2, fall
        // through and delete nothing.
        if (splits != null && splits.length >= 4) {
            String operate = splits[2];
            String tableName = splits[3];
            if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 79).equals(operate)) {
                // The caller's where clause and arguments go to the database unchanged, and its
                // row count is returned.
                return DbManager.getInstance(getContext()).getDatabase().delete(tableName, s, strings);
            }
        }
        return 0;
    }

    @Override
    public String getTableName() {
        return StringDecoder.decode(new byte[]{}, 28);
    }

    @Override
    public String getType(Uri uri) {

        if (isInvalidUri(uri)) {
            return null;
        }
        // getType needs five segments: segment 2 picks the action group and segment 4 the action;
        // segment 3 is never read.
        String[] splits = uri.getPath().split(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 156));
        if (splits != null && splits.length >= 5) {
            String type = splits[2];
            String operate = splits[4];
            if (StringDecoder.decode(new byte[]{}, 248).equals(type)) {
                if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 113).equals(operate)) {
                    // For this action the table name comes from a query parameter and is passed
                    // through Uri.decode; a missing or empty value triggers nothing.
                    String tableName = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 186));
                    if (!TextUtils.isEmpty(tableName)) {
                        DbManager.getInstance(getContext()).getDatabase().notifyType(Uri.decode(tableName));
                    }
                } else if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 119).equals(operate)) {
                    DbManager.getInstance(getContext()).getDatabase().refreshAll();
                } else if (StringDecoder.decode(new byte[]{}, 188).equals(operate)) {
                    DbManager.getInstance(getContext()).getDatabase().refreshConfig();
                } else if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 208).equals(operate)) {
                    DbManager.getInstance(getContext()).getDatabase().resetState();
                }

            }
        }
        // Always null, so callers must not rely on getType for a MIME type; the call exists only
        // for the side effects above.
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void injectContext(Context context) {
        this.context = context;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {

        if (isInvalidUri(uri)) {
            return null;
        }
        // Same layout as delete: segment 2 is the keyword and segment 3 the table.
        String[] splits = uri.getPath().split(StringDecoder.decode(new byte[]{}, 7));
        if (splits != null && splits.length >= 4) {
            String operate = splits[2];
            String tableName = splits[3];
            if (StringDecoder.decode(new byte[]{}, 224).equals(operate)) {
                DbManager.getInstance(getContext()).getDatabase().insert(tableName, null, contentValues);
            }
        }
        // Returns null even after a successful insert, so callers never receive a row URI.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        if (isInvalidUri(uri)) {
            return null;
        }
        String[] splits = uri.getPath().split(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 203));
        if (splits != null && splits.length >= 4) {
            String operate = splits[2];
            String tableName = splits[3];
            if (StringDecoder.decode(new byte[]{}, 67).equals(operate)) {
                // groupBy and having are always null here; the last caller argument is used as the
                // sort order.
                return DbManager.getInstance(getContext()).getDatabase().query(tableName, strings, s, strings1, null, null, s1);
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        if (isInvalidUri(uri)) {
            return 0;
        }
        String[] splits = uri.getPath().split(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 5));
        if (splits != null && splits.length >= 4) {
            String operate = splits[2];
            String tableName = splits[3];
            if (StringDecoder.decode(new byte[]{}, 190).equals(operate)) {
                // Returns the number of rows the database reports as updated; any mismatch returns
                // 0.
                return DbManager.getInstance(getContext()).getDatabase().update(tableName, contentValues, s, strings);
            }
        }
        return 0;
    }

    private Context getContext() {
        if (context == null) {
            return SdkContext.getContext();
        }
        return context;
    }

    private boolean isInvalidUri(Uri uri) {
        // The path must be non-empty, because every operation above splits it.
        return uri == null || TextUtils.isEmpty(uri.getPath());
    }
}
