/*
 * Keeps one process-wide DbManager that owns one DbOperator, and every read and write on the event
 * cache goes through that operator. DbOperator keeps no database of its own: each call asks the
 * CacheHost's database provider for a SQLiteDatabase and runs one SQLite operation. Errors are
 * logged through LogUtils2 and then swallowed, unless the database is inside a transaction, in
 * which case they are rethrown so the enclosing transaction unwinds. The list insert writes all
 * events in one transaction and stamps fixed column values on each row. EmptyCursor stands in for
 * a failed query.
 */
package com.bytedance.sdk.component.ei.database;

import app.codec.text.core.impl.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.runtime.codec.text.RuntimeStringDecoder;

import java.util.List;

import org.json.JSONObject;

public class DbManager {
    /**
     * The static instance keeps only the application context, taken in the constructor, rather
     * than the context the caller passed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile DbManager instance;
    private Context appContext;
    private DbOperator helper;

    /**
     * If getApplicationContext throws, helper stays null. getHelper then returns null, and
     * DbFacade's catch turns the resulting error into its default result.
     */
    private DbManager(Context context) {
        try {
            this.appContext = context.getApplicationContext();
            if (helper == null) {
                helper = new DbOperator();
            }
        } catch (Throwable ignored) {
        }
    }

    private Context getContext() {
        return appContext;
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads. The context matters only on the first call; later calls ignore it.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    public DbOperator getHelper() {
        return helper;
    }

    /**
     * Non-static inner class, so each operator is tied to its enclosing DbManager.
     */
    public class DbOperator {

        /**
         * Returns the provider's database only when it is non-null and open. Otherwise it returns
         * null, and the calling operation does nothing and returns its default value.
         */
        private SQLiteDatabase openDatabase(CacheHost host) {
            try {
                SQLiteDatabase db = host.getDatabaseProvider().getDatabase(host.getContext());
                if (db != null && db.isOpen()) {
                    db.setLockingEnabled(false);
                    return db;
                }
            } catch (Throwable e) {
                LogUtils2.logError(e);
                if (isInTransaction(host)) {
                    throw e;
                }
            }
            return null;
        }

        // Errors are only propagated while a transaction is open on the database.
        private boolean isInTransaction(CacheHost host) {
            SQLiteDatabase db = openDatabase(host);
            if (db != null && db.inTransaction()) {
                return true;
            }
            return false;
        }

        /**
         * Returns the number of rows deleted. It returns 0 when no database is open or when the
         * delete fails outside a transaction.
         */
        public int delete(CacheHost host, String table, String whereClause, String[] whereArgs) {
            int ret = 0;
            try {
                SQLiteDatabase db = openDatabase(host);
                if (db != null) {
                    ret = db.delete(table, whereClause, whereArgs);
                }
            } catch (Exception e) {
                LogUtils2.logError(e);
                if (isInTransaction(host)) {
                    throw e;
                }
            }
            return ret;
        }

        /**
         * Returns the new row id. It returns -1 when no database is open or the insert fails, and
         * SQLiteDatabase.insert also reports its own SQL errors as -1.
         */
        public long insert(CacheHost host, String table, String nullColumnHack, ContentValues values) {
            long ret = -1;
            try {
                SQLiteDatabase db = openDatabase(host);
                if (db != null) {
                    ret = db.insert(table, nullColumnHack, values);
                }
            } catch (Exception e) {
                LogUtils2.logError(e);
                if (isInTransaction(host)) {
                    throw e;
                }
            }
            return ret;
        }

        /**
         * Returns null when no database is open. It returns an EmptyCursor when the query fails
         * outside a transaction.
         */
        public Cursor query(CacheHost host, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = openDatabase(host);
                if (db != null) {
                    cursor = db.query(table, columns, selection, selectionArgs, groupBy, having,
                            orderBy);
                }
            } catch (Throwable t) {
                LogUtils2.logError(t);
                // Assigned before the transaction check, so a failure outside a transaction still
                // returns a usable zero-row cursor.
                cursor = new EmptyCursor();
                if (isInTransaction(host)) {
                    throw t;
                }
            }
            return cursor;
        }

        /**
         * Returns the number of rows updated. It returns 0 when no database is open or the update
         * fails outside a transaction.
         */
        public int update(CacheHost host, String table, ContentValues values, String whereClause, String[] whereArgs) {
            int ret = 0;
            try {
                SQLiteDatabase db = openDatabase(host);
                if (db != null) {
                    ret = db.update(table, values, whereClause, whereArgs);
                }
            } catch (Exception e) {
                LogUtils2.logError(e);
                if (isInTransaction(host)) {
                    throw e;
                }
            }
            return ret;
        }

        /**
         * Synchronized so that two batch writes through this operator never interleave their
         * transactions. Each non-null event with a JSON payload becomes one row holding its key,
         * the host-encoded JSON, the current time in milliseconds and two integer columns set to 0
         * and 1. For example, a list of three events with one null writes two rows.
         */
        public synchronized void insert(CacheHost host, String table, String nullColumnHack, List<CacheEvent> event) {
            SQLiteDatabase db = null;
            try {
                db = openDatabase(host);
                if (db != null) {
                    db.beginTransaction();
                    // One ContentValues is reused for every row. The clear at the end of the loop
                    // stops one event's columns from carrying into the next row.
                    ContentValues values = new ContentValues();
                    CacheEvent cacheEvent;
                    for (int i = 0; i < event.size(); i++) {
                        cacheEvent = event.get(i);
                        if (cacheEvent == null) {
                            continue;
                        }
                        JSONObject jsonObject = cacheEvent.getJson();
                        if (jsonObject == null) {
                            continue;
                        }
                        values.put(StringDecoder.decode(new byte[]{}, 56), cacheEvent.getKey());
                        String encodedJson = host.getDataCoder().encode(jsonObject.toString());
                        // Rows whose payload cannot be encoded are skipped
                        if (!TextUtils.isEmpty(encodedJson)) {
                            values.put(RuntimeStringDecoder.decode(new byte[]{}, 21), encodedJson);
                            // The timestamp is taken per row, so rows in one batch can differ by a
                            // few milliseconds.
                            values.put(StringDecoder.decode(new byte[]{}, 156), Long.valueOf(System.currentTimeMillis()));
                            values.put(RuntimeStringDecoder.decode(new byte[]{}, 86), Integer.valueOf(0));
                            values.put(RuntimeStringDecoder.decode(new byte[]{}, 53), Integer.valueOf(1));
                            db.insert(table, nullColumnHack, values);
                        }
                        values.clear();
                    }
                    // Reached only after the loop finishes. If anything throws first,
                    // endTransaction in the finally block rolls back the whole batch. Because
                    // db.insert reports its own SQL errors as -1, a single bad row does not abort
                    // the batch.
                    db.setTransactionSuccessful();
                    // The logged count is the size of the list, not the number of rows actually
                    // written.
                    AppLog.info(RuntimeStringDecoder.decode(new byte[]{}, 137), table + RuntimeStringDecoder.decode(new byte[]{}, 136) + event.size(), host);
                }
            } catch (Exception e) {
                AppLog.info(RuntimeStringDecoder.decode(new byte[]{}, 232), table + RuntimeStringDecoder.decode(new byte[]{}, 88) + event.size(), host);
                LogUtils2.logError(e);
                if (isInTransaction(host)) {
                    throw e;
                }
            } finally {
                // endTransaction commits when setTransactionSuccessful has run and rolls back
                // otherwise.
                if (db != null) {
                    db.endTransaction();
                }
            }
        }

        /**
         * Runs one raw statement and returns nothing. Errors are swallowed outside a transaction,
         * so the declared SQLException escapes only when it is rethrown inside one.
         */
        public void execute(CacheHost host, String statement) throws SQLException {
            try {
                SQLiteDatabase db = openDatabase(host);
                if (db != null) {
                    db.execSQL(statement);
                }
            } catch (Throwable t) {
                if (isInTransaction(host)) {
                    throw t;
                }
            }
        }
    }

    /**
     * A cursor with no rows and no columns. Each typed getter returns null or 0, and isNull
     * reports true.
     */
    public class EmptyCursor extends AbstractCursor {

        /**
         * Private, so only DbManager code creates one, as the fallback when a query fails.
         */
        private EmptyCursor() {
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }

        @Override
        public String getString(int column) {
            return null;
        }

        @Override
        public short getShort(int column) {
            return 0;
        }

        @Override
        public int getInt(int column) {
            return 0;
        }

        @Override
        public long getLong(int column) {
            return 0;
        }

        @Override
        public float getFloat(int column) {
            return 0;
        }

        @Override
        public double getDouble(int column) {
            return 0;
        }

        @Override
        public boolean isNull(int column) {
            return true;
        }
    }
}
