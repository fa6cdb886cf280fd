/*
 * Persists CacheEntry objects to a SQLite table through DbFacade, passing the host's Context and
 * the host itself on every call. insert and update turn the entry's JSON value into a compressed
 * string and mark the row with a flag of 1. queryAll reads every row back and decompresses only
 * rows whose flag is above zero. delete and update select rows by the entry key, passed as a
 * selection argument, and each table and column name is resolved at run time through the string
 * decoders.
 */
package com.bytedance.sdk.component.cache.sqlite;

import guard.runtime.text.codec.impl.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.ei.database.DbFacade;
import com.guard.strings.table.StringResolver;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class SqliteCacheStore implements CacheStore {

    private Context context;
    private CacheHost host;

    /**
     * The Context is read from host once here, so host must not be null.
     */
    public SqliteCacheStore(CacheHost host) {
        this.context = host.getContext();
        this.host = host;
    }

    public static String tableName() {
        return (StringResolver.decode(new byte[]{}, 12));
    }

    public static String primaryKeyColumn() {
        return (StringResolver.decode(new byte[]{}, 29));
    }

    public static String createTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 52));
        return sb.toString();
    }

    @Override
    public void delete(CacheEntry entry) {
        // The key is passed separately in the selection-argument array rather than joined into the
        // where-clause text.
        DbFacade.delete(context, StringResolver.decode(new byte[]{}, 137), StringResolver.decode(new byte[]{}, 159), new String[]{entry.getKey()}, host);
    }

    @Override
    public void insert(CacheEntry entry) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(new byte[]{}, 114), entry.getKey());
        cv.put(StringDecoder.decode(new byte[]{}, 131), entry.getTag());
        // Booleans are stored as 1 or 0; queryAll reads any value above zero as true.
        cv.put(StringResolver.decode(new byte[]{}, 228), entry.isDir() ? 1 : 0);
        cv.put(StringResolver.decode(new byte[]{}, 216), entry.getType());

        //固定使用压缩方式存储
        JSONObject vfJson = entry.getValue();
        String str = vfJson.toString();
        String value = com.bytedance.sdk.component.utils.CompressUtils.compress(str);
        cv.put(StringResolver.decode(new byte[]{}, 29), value);
        // This flag tells queryAll to decompress the value; insert and update both always write 1,
        // so every row written by this class is read back through decompress.
        cv.put(StringDecoder.decode(new byte[]{}, 28), 1);
        DbFacade.insert(context, StringDecoder.decode(new byte[]{}, 118), cv, host);
    }

    @Override
    public void update(CacheEntry entry) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(new byte[]{}, 181), entry.getKey());
        cv.put(StringResolver.decode(new byte[]{}, 253), entry.getTag());
        cv.put(StringDecoder.decode(new byte[]{}, 42), entry.isDir() ? 1 : 0);
        cv.put(StringDecoder.decode(new byte[]{}, 193), entry.getType());
        //使用压缩方式存储
        JSONObject vfJson = entry.getValue();
        String str = vfJson.toString();
        String value = com.bytedance.sdk.component.utils.CompressUtils.compress(str);
        cv.put(StringDecoder.decode(new byte[]{}, 171), value);
        cv.put(StringDecoder.decode(new byte[]{}, 104), 1);
        // All six columns are rewritten, including the key itself, for the rows selected by the
        // entry key.
        DbFacade.update(context, StringDecoder.decode(new byte[]{}, 41), cv, StringDecoder.decode(new byte[]{}, 143), new String[]{entry.getKey()}, host);
    }

    @Override
    public List<CacheEntry> queryAll() {
        List<CacheEntry> result = new LinkedList<>();
        Cursor cursor = DbFacade.query(context, StringDecoder.decode(new byte[]{}, 187), null, null, null, null, null, null, host);
        // A null cursor yields an empty, non-null list.
        if (cursor == null) {
            return result;
        }
        // Any error while reading stops the loop but keeps the entries already collected. The
        // finally block closes the cursor in every case.
        try {
            while (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 187)));
                String tag = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 36)));
                boolean isDir = cursor.getInt(cursor.getColumnIndex(StringResolver.decode(new byte[]{}, 179))) > 0;
                int type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 193)));
                String value = cursor.getString(cursor.getColumnIndex(StringResolver.decode(new byte[]{}, 133)));
                int isZip = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 122)));
                JSONObject valueJson = null;
                String originStr = value;
                // Rows whose flag is 0 or less are parsed as plain JSON text.
                if (isZip > 0) {
                    originStr = com.bytedance.sdk.component.utils.CompressUtils.decompress(value);
                }
                // A value that is not valid JSON leaves valueJson null, and the row is still added
                // with a null value instead of being dropped.
                try {
                    valueJson = new JSONObject(originStr);
                } catch (Exception ignored) {
                }
                result.add(new CacheEntry(key, tag, isDir, type, valueJson, isZip));
            }
        } catch (Throwable ignored) {
        } finally {
            cursor.close();
        }
        return result;
    }
}
