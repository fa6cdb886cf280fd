/*
 * Static client helpers that send database operations and signals through Android's
 * ContentResolver to a provider addressed by MultiProcessConfig.BASE_URI, so the work runs
 * wherever that provider lives. Each call builds the URI as the base, a decoded suffix and the
 * table or encoded type name. Invalid input and every Throwable, including a missing provider or
 * null context, are swallowed: the caller gets 0, null or nothing. notifyType fires a getType call
 * and ignores its answer, matching the provider's use of getType as a signal.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider2;

import app.util3.AppUtils;
import app.codec.text.decode.impl.StringDecoder;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;

public class ProviderClient {

    public static int delete(Context context, String tableName, String where, String[] whereArgs) {

        // An empty table name returns 0 without touching the resolver.
        if(TextUtils.isEmpty(tableName)) {
            return 0;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                // Any failure, including an unreachable provider, is caught and reported as 0
                // rows.
                return contentResolver.delete(Uri.parse(getBaseUri() + tableName), where, whereArgs);
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    public static void insert(Context context, String tableName, ContentValues contentValues) {

        // Null values are rejected as well as an empty table name, so nothing is sent.
        if(contentValues == null || TextUtils.isEmpty(tableName)) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                contentResolver.insert(Uri.parse(getBaseUri() + tableName), contentValues);
            }
        } catch (Throwable e) {
        }
    }

    public static Cursor query(Context context, String tableName, String[] projection,
                               String selection, String[] selectionArgs, String groupBy,
                               String having, String sortOrder) {
        if(TextUtils.isEmpty(tableName)) {
            return null;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                // groupBy and having are accepted but dropped, because ContentResolver.query has
                // no such parameters; a non-null cursor must be closed by the caller.
                return contentResolver.query(Uri.parse(getBaseUri() + tableName), projection, selection, selectionArgs, sortOrder);
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public static int update(Context context, String tableName, ContentValues contentValues, String where, String[] whereArgs) {

        if(contentValues == null || TextUtils.isEmpty(tableName)) {
            return 0;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                return contentResolver.update(Uri.parse(getBaseUri() + tableName), contentValues, where, whereArgs);
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    private static ContentResolver getResolver(Context context) {
        try {
            // With a null context the SDK context is used; if that is null too, the
            // NullPointerException is caught and null is returned.
            if(context == null) {
                context = SdkContext.getContext();
            }
            return context.getContentResolver();
        } catch (Throwable e) {
        }
        return null;
    }

    private static String getBaseUri() {
        StringBuilder builder = new StringBuilder().append(MultiProcessConfig.BASE_URI);
        // Yields BASE_URI followed by a decoded suffix; callers append the table name directly
        // after it.
        return AppUtils.buildDecodedText(new byte[]{}, 250, builder);
    }

    public static void notifyType(Context context, String typeName) {
        if(TextUtils.isEmpty(typeName)) {
            return;
        }
        try {
            ContentResolver contentResolver = getResolver(context);
            if (contentResolver != null) {
                // Uri.encode keeps characters such as '/' in typeName from adding path segments;
                // the returned type is discarded.
                contentResolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode(new byte[]{}, 28) + Uri.encode(typeName)));
            }
        } catch (Throwable e) {
        }
    }

}
