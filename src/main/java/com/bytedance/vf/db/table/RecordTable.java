/*
 * Stores RecordEntry rows in a single table. insert first asks exists whether a row with the same
 * id is present and skips duplicates, then lets the base class write the row, then runs one
 * further SQL statement built around the table name. The column map defines four columns, while
 * toValues fills only two, from the entry's id and timestamp.
 */
package com.bytedance.vf.db.table;

import shield.runtime.text.codec.impl.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.diagnostics.core.db.model.RecordEntry;
import com.bytedance.diagnostics.util.DebugLog;
import com.guard.strings.codec.TextDecoder;

import java.util.HashMap;

public class RecordTable extends BaseTable<RecordEntry> {
    public RecordTable() {
        super(TextDecoder.decode(new byte[]{}, 123));
    }

    @Override
    public void insert(SQLiteDatabase db, RecordEntry record) {
        // A null record, or one whose id already has a row, is ignored, so repeated inserts of the
        // same entry store it once.
        if (record == null || exists(db, record.id)) {
            return;
        }
        // The statement below still runs when this insert failed, because BaseTable logs and
        // swallows that failure.
        super.insert(db, record);
        try {
            db.execSQL(new StringBuilder(StringDecoder.decode(new byte[]{}, 210)).append(tableName).append(TextDecoder.decode(new byte[]{}, 215)).append(tableName).append(StringDecoder.decode(new byte[]{}, 74)).toString());
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    public boolean exists(SQLiteDatabase db, String id) {
        // A null database or an empty id counts as not found, so insert does not treat such a
        // record as a duplicate.
        if (db == null || TextUtils.isEmpty(id)) {
            return false;
        }
        int count = 0;
        try {
            Cursor cursor = db.query(tableName, null, StringDecoder.decode(new byte[]{}, 246), new String[]{id}, null, null, null);
            // Any query error leaves count at 0, so a failed lookup reads as absent.
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return count > 0;
    }

    @Override
    public HashMap<String, String> getColumns() {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 12));
        map.put(TextDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 197));
        map.put(TextDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 97));
        map.put(TextDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 60));
        return map;
    }

    @Override
    public ContentValues toValues(RecordEntry info) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, 228), info.id);
        // The timestamp is boxed to Long so ContentValues stores it as an integer value.
        values.put(StringDecoder.decode(new byte[]{}, 44), Long.valueOf(info.timestamp));
        return values;
    }
}
