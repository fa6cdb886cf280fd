/*
 * Checks that DbFacade.query carries its ordering argument through to the database: a table of
 * three unsorted integers must come back in ascending order. The CacheHost stub gives DbFacade an
 * in-memory SQLite database and the table name, and null for every other name it asks for.
 */
package com.bytedance.sdk.component.ei.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.track.api.DatabaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DbFacadeTest {

    @Test
    public void queryKeepsTheSortOrder() {
        // SQLiteDatabase.create(null) opens a memory-backed database, so nothing is written to
        // disk and each run starts from an empty schema.
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (v INTEGER)");
        // Rows go in as 2, 3, 1, so reading back "123" can only come from sorting on v and not
        // from insertion order.
        db.execSQL("INSERT INTO t VALUES (2), (3), (1)");
        CacheHost host = new CacheHost() {
            @Override
            public DatabaseConfig getDatabaseProvider() {
                return new DatabaseConfig() {
                    @Override public SQLiteDatabase getDatabase(Context context) { return db; }
                    @Override public String getTableName() { return "t"; }
                    @Override public String getViewName() { return null; }
                    @Override public String getIndexName() { return null; }
                    @Override public String getTriggerName() { return null; }
                    @Override public String getExtraName() { return null; }
                    @Override public String getOptionalName() { return null; }
                };
            }
        };

        // Apart from the context, the table and the host, "v" is the only non-null argument, so
        // the ascending order has to come from it.
        Cursor cursor = DbFacade.query(RuntimeEnvironment.getApplication(), "t", null, null, null, "v", null, null, host);

        StringBuilder order = new StringBuilder();
        // The values are concatenated in cursor order, so any other ordering shows up as a
        // different string such as "231".
        while (cursor.moveToNext()) {
            order.append(cursor.getInt(0));
        }
        cursor.close();
        assertEquals("123", order.toString());
    }
}
