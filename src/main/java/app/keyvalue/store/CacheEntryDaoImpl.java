/*
 * Implements KvDao on a Room database, so Room database access for KvEntry rows goes through this
 * class. Each write runs inside a transaction on the shared database: it either hands the entity
 * to one of three Room adapters or calls the parent class's upsert logic. Reads bind the key or no
 * argument to a pooled RoomSQLiteQuery, then copy the first cursor row into a new KvEntry or a
 * count. SQL text and column names come from StringDecoder calls, and the bind positions and
 * column lookups below must stay in step with them.
 */
package app.keyvalue.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.text.codec.StringDecoder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CacheEntryDaoImpl extends KvDao {
  /**
   * This single database is passed to all three adapters and used by every method, so all their
   * transactions and queries run on one connection source.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KvEntry> __insertionAdapterOfKvEntry;

  private final EntityDeletionOrUpdateAdapter<KvEntry> __deletionAdapterOfKvEntry;

  private final EntityDeletionOrUpdateAdapter<KvEntry> __updateAdapterOfKvEntry;

  public CacheEntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds key and text as nullable strings, where null becomes bindNull. The four numeric fields
    // go in as longs at positions 1–6, and that order must match the placeholders in the statement
    // from createQuery.
    this.__insertionAdapterOfKvEntry = new EntityInsertionAdapter<KvEntry>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(new byte[]{},11);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KvEntry value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getText());
        }
        // The int value is widened to long by bindLong, so a stored 7 reads back through getInt as
        // 7.
        statement.bindLong(3, value.getIntValue());
        statement.bindLong(4, value.getLongValue());
        statement.bindLong(5, value.getCreatedAt());
        statement.bindLong(6, value.getUpdatedAt());
      }
    };
    // Binds only the key at position 1, so a delete matches rows by key and ignores every other
    // field of the entry.
    this.__deletionAdapterOfKvEntry = new EntityDeletionOrUpdateAdapter<KvEntry>(__db) {
      @Override
      public String createQuery() {
        return app.codec.StringDecoder.decode(new byte[]{},7);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KvEntry value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfKvEntry = new EntityDeletionOrUpdateAdapter<KvEntry>(__db) {
      @Override
      public String createQuery() {
        return app.codec.StringDecoder.decode(new byte[]{},6);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KvEntry value) {
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        if (value.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getText());
        }
        statement.bindLong(3, value.getIntValue());
        statement.bindLong(4, value.getLongValue());
        statement.bindLong(5, value.getCreatedAt());
        statement.bindLong(6, value.getUpdatedAt());
        // The key is bound a second time at position 7, after all six column values, so the update
        // statement needs seven placeholders in this order. Only this last binding selects which
        // row changes.
        if (value.getKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getKey());
        }
      }
    };
  }

  /**
   * The DAO needs no type converters, because every KvEntry field binds directly as a string or a
   * long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int delete(final KvEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfKvEntry.handle(entry);
      // The transaction is marked successful before the finally block ends it. If handle throws,
      // endTransaction runs without that mark and the change is rolled back. The return value is
      // the affected-row count: 1 when the key exists and 0 when it does not.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final KvEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKvEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<KvEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple adds up the rows changed for each entry, so an update of three entries
      // where only two keys exist returns 2. Every entry commits or rolls back together.
      _total += __updateAdapterOfKvEntry.handleMultiple(entries);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KvEntry upsert(final KvEntry entry) {
    __db.beginTransaction();
    try {
      // The parent's upsert logic runs inside this transaction, so whatever reads and writes it
      // performs commit together or roll back together if it throws.
      final KvEntry _result = super.upsert(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<KvEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so an exception partway through the
      // list rolls back the entries already written.
      __insertionAdapterOfKvEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final KvEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKvEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KvEntry findByKey(final String key) {
    final String _sql = app.codec.StringDecoder.decode(new byte[]{},69);
    // The query is acquired with one argument slot. A null key is bound as NULL instead of a
    // string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(app.codec.StringDecoder.decode(new byte[]{},23), 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, app.codec.StringDecoder.decode(new byte[]{},121));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, app.codec.StringDecoder.decode(new byte[]{},7));
      final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},141));
      final int _cursorIndexOfLongField = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},189));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},167));
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},10));
      final KvEntry _result;
      // Only the first row is read; any further rows are ignored. With no matching row the method
      // returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpIntValue;
        _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
        final long _tmpLongField;
        _tmpLongField = _cursor.getLong(_cursorIndexOfLongField);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new KvEntry(_tmpKey,_tmpText,_tmpIntValue,_tmpLongField,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's query pool. This
      // happens even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = app.codec.StringDecoder.decode(new byte[]{},252);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{},192), 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count is read from column 0 of the first row. If the cursor has no row, the result
        // falls back to 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KvEntry> upsertAll(final List<KvEntry> entries) {
    __db.beginTransaction();
    try {
      // The parent's batch upsert runs inside one transaction, so a failure on any entry undoes
      // the whole list and the returned list is produced only after a successful run.
      final List<KvEntry> _result = super.upsertAll(entries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
