/*
 * Room DAO implementation backed by one RoomDatabase. Inserts run through an
 * EntityInsertionAdapter inside a transaction. The two read methods acquire a pooled query, look
 * up three columns by name, map each row into a WorkRecord field by field, and release the cursor
 * and statement afterwards.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.strings.guard.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkLogDaoImpl implements WorkLogDao {
    /**
     * Shared by all methods for transaction control and query execution.
     */
    private final RoomDatabase database;
    /**
     * Built once per DAO and reused for every insert; it compiles its statement from createQuery.
     */
    private final EntityInsertionAdapter<WorkRecord> insertionAdapter;

    public WorkLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WorkRecord>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[0], 147);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkRecord value) {
                // Binding positions follow a fixed order: 1 is wid, 2 is name and 3 is time, so
                // the placeholders in createQuery must follow that same order.
                statement.bindLong(1, value.getWid());
                // A null name or time is bound as SQL NULL, because bindString does not accept
                // null.
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTime());
                }
            }
        };
    }

    /**
     * The entity needs no type converters, so Room gets an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(WorkRecord record) {
        // Fails fast when called from inside a suspending transaction, where a blocking call would
        // conflict with Room's coroutine transaction handling.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is never reached, so endTransaction
            // rolls the insert back.
            this.database.endTransaction();
        }
    }

    @Override
    public List<WorkRecord> getRecent(int limit) {
        StringDecoder.decode(new byte[0], 107);
        // The second argument is the number of bind arguments, so exactly one placeholder, index
        // 1, is bound on the next line.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.util.text.codec.StringCodec.decode(new byte[0], 62), 1);
        _statement.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        // The cursor is not copied and no cancellation signal is given, so it must be closed in
        // the finally block below.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result set lacks that column; the
            // three indices map to wid, name and time.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0], 88));
            int _cursorIndexOfFirstText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0], 106));
            int _cursorIndexOfSecondText = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.StringCodec.decode(new byte[0], 23));
            // Presizes the list to the row count, so a limit of 3 on a table of 10 rows allocates
            // room for 3.
            List<WorkRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                WorkRecord _item = new WorkRecord();
                _item.setWid(_cursor.getInt(_cursorIndexOfId));
                String str = null;
                // Null columns are stored as null, so WorkRecord fields can be null after a read,
                // just as they can be on insert.
                _item.setName(_cursor.isNull(_cursorIndexOfFirstText) ? null : _cursor.getString(_cursorIndexOfFirstText));
                if (!_cursor.isNull(_cursorIndexOfSecondText)) {
                    str = _cursor.getString(_cursorIndexOfSecondText);
                }
                _item.setTime(str);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both success and failure, so the cursor is closed and the statement goes
            // back to Room's pool even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WorkRecord getLatest() {
        StringDecoder.decode(new byte[0], 201);
        // Zero bind arguments, because this query takes no parameters.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[0], 158), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0], 208));
            int _cursorIndexOfFirstText = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.StringCodec.decode(new byte[0], 148));
            int _cursorIndexOfSecondText = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.StringCodec.decode(new byte[0], 133));
            WorkRecord _result = null;
            // On an empty table moveToFirst returns false and the method returns null, so callers
            // must check for null before use.
            if (_cursor.moveToFirst()) {
                WorkRecord _entity = new WorkRecord();
                _entity.setWid(_cursor.getInt(_cursorIndexOfId));
                String str = null;
                _entity.setName(_cursor.isNull(_cursorIndexOfFirstText) ? null : _cursor.getString(_cursorIndexOfFirstText));
                if (!_cursor.isNull(_cursorIndexOfSecondText)) {
                    str = _cursor.getString(_cursorIndexOfSecondText);
                }
                _entity.setTime(str);
                _result = _entity;
            }
            return _result;
        } finally {
            // Same cleanup as getRecent: close first, then release the pooled statement.
            _cursor.close();
            _statement.release();
        }
    }
}
