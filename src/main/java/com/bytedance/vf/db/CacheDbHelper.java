/*
 * Opens a version-1 SQLite database whose schema is the record table, created on first open
 * through RecordTable.createTable. onUpgrade does nothing, so raising the version number keeps
 * existing tables and rows unchanged.
 */
package com.bytedance.vf.db;

import shield.runtime.text.codec.impl.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.bytedance.vf.db.table.RecordTable;

public class CacheDbHelper extends SQLiteOpenHelper {
    public CacheDbHelper(@Nullable Context context) {
        super(new com.bytedance.sdk.openadsdk.api.plugin.vf_2(context), StringDecoder.decode(new byte[]{}, 59), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new RecordTable().createTable(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
