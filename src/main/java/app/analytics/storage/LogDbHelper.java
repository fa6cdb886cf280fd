/*
 * Wraps SQLiteOpenHelper for one database and passes each constructor's arguments straight to the
 * superclass. onCreate builds the schema the first time the file is opened, and onUpgrade is the
 * hook the framework calls when the requested version is above the stored one.
 */
package app.analytics.storage;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.codec.StringDecoder;

public class LogDbHelper extends SQLiteOpenHelper {

    public LogDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Creates the schema with a single statement decoded by StringDecoder.decode; execSQL
        // accepts only one statement, so a decoded text holding several would not all run.
        sqLiteDatabase.execSQL(StringDecoder.decode(new byte[]{},72));
    }

    /**
     * The empty body means raising the version keeps the old tables and data; the framework still
     * records the new version afterwards.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public LogDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * From API 28, OpenParams carries the open flags and other settings in place of the factory
     * and error handler arguments.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public LogDbHelper(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }
}
