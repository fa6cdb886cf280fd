/*
 * Base for SQLite tables: a subclass supplies the table name, a column map and a row mapping, and
 * this class turns them into a create-table statement and row inserts. Exceptions in either
 * operation are caught and logged, so callers never receive SQL errors from them.
 */
package com.bytedance.vf.db.table;

import shield.runtime.text.codec.impl.StringDecoder;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.diagnostics.util.DebugLog;
import com.bytedance.sdk.component.utils.n;
import com.guard.strings.codec.TextDecoder;

import java.util.HashMap;

public abstract class BaseTable<T> {
    public final String keyColumn = TextDecoder.decode(new byte[]{}, 100);
    public final String tableName;

    public BaseTable(String name) {
        this.tableName = name;
    }

    /**
     * A null database or item makes the insert a silent no-op.
     */
    public void insert(SQLiteDatabase db, T item) {
        if (db != null && item != null) {
            try {
                db.insert(tableName, null, toValues(item));
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
    }
    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(TextDecoder.decode(new byte[]{}, 39));
            builder.append(tableName);
            builder.append(StringDecoder.decode(new byte[]{}, 232));
            // HashMap key order is unspecified, so the column order in the created table need not
            // match the order in which getColumns added entries.
            HashMap<String, String> columns = getColumns();
            // A null column map skips the statement entirely, so no table is created.
            if (columns != null) {
                for (String columnName : columns.keySet()) {
                    builder.append(columnName);
                    builder.append(TextDecoder.decode(new byte[]{}, 240));
                    builder.append(columns.get(columnName));
                    builder.append(TextDecoder.decode(new byte[]{}, 145));
                }
                // Drop the separator after the last column definition
                builder.delete(builder.length() - 1, builder.length());
                builder.append(TextDecoder.decode(new byte[]{}, 105));
                db.execSQL(builder.toString());
            }
        } catch (Exception e) {
            n.vf(e);
        }
    }
    /**
     * Maps each column name to its SQL type text.
     */
    public abstract HashMap<String, String> getColumns();
    /**
     * Maps one item to the column values that insert passes to SQLiteDatabase.insert.
     */
    public abstract ContentValues toValues(T item);
}
