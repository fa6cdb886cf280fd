// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.DbManager (the SDK's own database), which this repository does not hold: only the members its callers use. The tables live in an in-memory SQLite database.
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The context is ignored, and one shared instance is created lazily with double-checked locking.
 * It owns a Database whose SQLite handle is an in-memory database made on first use, so tables and
 * rows last only as long as that handle stays open in the process.
 */
public class DbManager {
    private static volatile DbManager instance;
    private final Database database = new Database();

    public static DbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public Database getDatabase() {
        return database;
    }

    public static class Database {
        private SQLiteDatabase db;

        private synchronized SQLiteDatabase db() {
            if (db == null) {
                db = SQLiteDatabase.create(null);
            }
            return db;
        }

        public int delete(String table, String where, String[] args) { return db().delete(table, where, args); }
        public long insert(String table, String nullColumnHack, ContentValues values) { return db().insert(table, nullColumnHack, values); }
        public int update(String table, ContentValues values, String where, String[] args) { return db().update(table, values, where, args); }
        public Cursor query(String table, String[] columns, String selection, String[] args, String groupBy, String having, String orderBy) {
            return db().query(table, columns, selection, args, groupBy, having, orderBy);
        }
        public void notifyType(String type) { }
        public void refreshAll() { }
        public void refreshConfig() { }
        public void resetState() { }
    }
}
