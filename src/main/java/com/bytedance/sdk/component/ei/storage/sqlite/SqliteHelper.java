/*
 * Opens the database at schema version 1 and builds its schema from SQL statements made by several
 * store classes, using names taken from a DatabaseConfig. Creation and upgrade both run the same
 * create sequence; before a downgrade-style upgrade, the existing tables are dropped first.
 */
package com.bytedance.sdk.component.ei.storage.sqlite;

import app.codec.text.runtime.core.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.cache.sqlite.SqliteCacheStore;
import com.bytedance.sdk.component.cache.storage.DefaultCacheStore;
import com.bytedance.sdk.component.cache.storage.EventStore;
import com.bytedance.sdk.component.cache.storage.TableCacheStorage;
import com.bytedance.sdk.component.cache.storage.CacheStorage;
import com.bytedance.sdk.component.track.api.DatabaseConfig;
import com.bytedance.sdk.openadsdk.api.plugin.AnimationConfig;

import java.util.ArrayList;

public class SqliteHelper extends SQLiteOpenHelper {

    public final Context context;
    private DatabaseConfig config;

    public SqliteHelper(Context context, DatabaseConfig config) {
        // Wraps the context in AnimationConfig before handing it to SQLiteOpenHelper, with no
        // cursor factory and version 1.
        super(new AnimationConfig(context), StringDecoder.decode(new byte[]{}, 146), null, 1);
        this.context = context;
        this.config = config;
    }

    /**
     * Collects the first column of each row the query returns and skips two fixed names. Errors
     * are swallowed and the names gathered so far are returned; the cursor is closed only when the
     * loop finishes.
     */
    private ArrayList<String> queryTableNames(SQLiteDatabase database) {
        ArrayList<String> names = new ArrayList<>();
        try {
            String s = com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 69);
            Cursor cursor = database.rawQuery(s, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    if (name.equals(StringDecoder.decode(new byte[]{}, 100))
                            || name.equals(com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 42))) {
                        continue;
                    }
                    names.add(name);
                }
                cursor.close();
            }
        } catch (Exception e) {
            // do nothing
        }
        return names;
    }

    private void dropTables(SQLiteDatabase database) {
        // Applies the format string once per table name; an exception here reaches onUpgrade,
        // which swallows it.
        ArrayList<String> tableNames = queryTableNames(database);
        if (tableNames != null && tableNames.size() > 0) {
            String sql = com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 138);
            for (String tableName : tableNames) {
                database.execSQL(String.format(sql, tableName));
            }
        }
    }

    private void createTables(SQLiteDatabase database) {
        // Runs the statements in a fixed order: the table, trigger, index and view built from
        // config names, then the cache-store table. A failing statement stops all that follow.
        database.execSQL(EventStore.wrapColumn(config.getTableName()));
        database.execSQL(DefaultCacheStore.formatDetail(config.getTriggerName()));
        database.execSQL(CacheStorage.buildValueClause(config.getIndexName()));
        database.execSQL(TableCacheStorage.buildLimitClause(config.getViewName()));
        database.execSQL(SqliteCacheStore.createTableSql());
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            createTables(database);
        } catch (Throwable e) {
            // do nothing
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            if (oldVersion > newVersion) {
                dropTables(database);
                createTables(database);
            } else {
                createTables(database);
            }
        } catch (Throwable e) {
            // do nothing
        }
    }
}
