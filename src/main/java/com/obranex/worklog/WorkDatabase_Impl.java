/*
 * Implements a Room database with one table served by a single DAO. createOpenHelper gives Room an
 * open-helper callback whose delegate creates, drops, validates and opens that table for schema
 * version 1. The same callback forwards each lifecycle event to any registered RoomDatabase
 * callbacks. clearAllTables empties the data inside a transaction, createInvalidationTracker
 * watches the table, and workDao lazily builds one DAO that all callers share. All SQL text and
 * all table and column names come from StringDecoder calls.
 */
package com.obranex.worklog;

import app.work.db.WorkLogDao;
import app.work.db.WorkLogDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvotec.strings.runtime.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkDatabase_Impl extends WorkDatabase {
   /**
    * Volatile so that the double-checked locking in workDao only ever sees a fully constructed
    * DAO; the field stays null until the first workDao call.
    */
   private volatile WorkLogDao _workLogDao;

   @Override
   public void clearAllTables() {
      // Room fails fast here on the main thread unless main-thread queries were allowed in the
      // configuration, so this bulk write cannot block the UI.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL(StringDecoder.decode(new byte[]{}, 239 ));
         super.setTransactionSuccessful();
      } catch (Throwable e) {
         super.endTransaction();
         _db.query(StringDecoder.decode(new byte[]{}, 48 )).close();
         // Runs only when the connection is no longer inside a transaction, so it is skipped while
         // an outer transaction is still open.
         if (!_db.inTransaction()) {
            _db.execSQL(StringDecoder.decode(new byte[]{}, 178 ));
         }
         throw e;
      }
      // Reached only after the statement succeeded, so ending the transaction here commits it; the
      // same follow-up steps as on the failure path then run.
      super.endTransaction();
      _db.query(StringDecoder.decode(new byte[]{}, 115 )).close();
      if (!_db.inTransaction()) {
         _db.execSQL(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 74 ));
      }

   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // Both maps are empty, so the tracker has no shadow tables or views to resolve and observes
      // only the table named by the last argument.
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap<String, Set<String>> _viewTables = new HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 118 ));
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 1 is the schema version that RoomOpenHelper compares with the stored one to choose
      // between create, migrate or destructive drop; the two strings after the delegate are the
      // schema identity hashes it checks.
      SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // These three statements run in this order only when the database is first created,
            // before onCreate notifies callbacks.
            _db.execSQL(StringDecoder.decode(new byte[]{}, 241 ));
            _db.execSQL(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 7 ));
            _db.execSQL(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 45 ));
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL(StringDecoder.decode(new byte[]{}, 198 ));
            // Callbacks hear of the destructive migration only after the drop has run; the list
            // may be null when no callbacks were registered.
            if (WorkDatabase_Impl.this.mCallbacks != null) {
               int _size = WorkDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)WorkDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            if (WorkDatabase_Impl.this.mCallbacks != null) {
               int _size = WorkDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)WorkDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the tracker is initialised and before the callbacks run, so
            // both already see the open connection.
            WorkDatabase_Impl.this.mDatabase = _db;
            WorkDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (WorkDatabase_Impl.this.mCallbacks != null) {
               int _size = WorkDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)WorkDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes full-text-search sync triggers before a migration alters any tables.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The expected schema has three NOT NULL columns with no defaults. The first is
            // primary-key position 1 and the others are 0, and each is flagged as created from the
            // entity (last argument 1).
            HashMap<String, TableInfo.Column> _columnsWorkLog = new HashMap(3);
            _columnsWorkLog.put(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 244 ), new TableInfo.Column(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 20 ), app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 107 ), true, 1, (String)null, 1));
            _columnsWorkLog.put(StringDecoder.decode(new byte[]{}, 85 ), new TableInfo.Column(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 27 ), StringDecoder.decode(new byte[]{}, 10 ), true, 0, (String)null, 1));
            _columnsWorkLog.put(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 115 ), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 64 ), app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 90 ), true, 0, (String)null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysWorkLog = new HashSet(0);
            HashSet<TableInfo.Index> _indicesWorkLog = new HashSet(0);
            TableInfo _infoWorkLog = new TableInfo(app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 73 ), _columnsWorkLog, _foreignKeysWorkLog, _indicesWorkLog);
            TableInfo _existingWorkLog = TableInfo.read(_db, app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 1 ));
            // TableInfo equality compares columns, foreign keys and indices. Any difference, such
            // as a missing column, fails validation with the expected and found descriptions, and
            // RoomOpenHelper then throws instead of opening the database.
            if (!_infoWorkLog.equals(_existingWorkLog)) {
               return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 8 ) + _infoWorkLog + app.codec.text.core.impl.strings.StringDecoder.decode(new byte[]{}, 46 ) + _existingWorkLog);
            } else {
               return new RoomOpenHelper.ValidationResult(true, (String)null);
            }
         }
      }, StringDecoder.decode(new byte[]{}, 89 ), StringDecoder.decode(new byte[]{}, 243 ));
      // Built from the caller's context and file name with the Room callback above, through the
      // factory the configuration supplies.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
      // Maps the DAO interface to the converter classes its implementation requires, so Room can
      // check when building the database that they were provided.
      _typeConvertersMap.put(WorkLogDao.class, WorkLogDaoImpl.getRequiredConverters());
      return _typeConvertersMap;
   }

   @Override
   public WorkLogDao workDao() {
      // Fast path without locking once the DAO exists. The null check is repeated inside the lock
      // so that two racing threads still create only one WorkLogDaoImpl.
      if (this._workLogDao != null) {
         return this._workLogDao;
      } else {
         synchronized(this) {
            if (this._workLogDao == null) {
               this._workLogDao = new WorkLogDaoImpl(this);
            }

            return this._workLogDao;
         }
      }
   }
}
