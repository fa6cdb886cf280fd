/*
 * Singleton DatabaseConfig that supplies the table, view, index and trigger names used to build
 * the schema, and opens one shared writable database on first request through SqliteHelper.
 */
package com.bytedance.sdk.component.ei.storage.sqlite;

import app.codec.text.runtime.core.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.track.api.DatabaseConfig;

public class SqliteDatabaseProvider implements DatabaseConfig{
    public static final SqliteDatabaseProvider INSTANCE = new SqliteDatabaseProvider();
    /**
     * volatile so that the double-checked lock in getDatabase publishes a fully assigned reference
     * to other threads.
     */
    private volatile SQLiteDatabase database;

    @Override
    public String getTableName() {
        return StringDecoder.decode(new byte[]{}, 119);
    }

    @Override
    public SQLiteDatabase getDatabase(Context context){
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    database = new SqliteHelper(context, this).getWritableDatabase();
                }
            }
        }
        return database;
    }

    @Override
    public String getViewName() {
        return StringDecoder.decode(new byte[]{}, 246);
    }

    @Override
    public String getIndexName() {
        return com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 165);
    }

    @Override
    public String getTriggerName() {
        return com.strings.codec.runtime.StringDecoder.decode(new byte[]{}, 133);
    }

    @Override
    public String getExtraName() {
        return null;
    }

    @Override
    public String getOptionalName() {
        return null;
    }
}
