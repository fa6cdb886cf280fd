/*
 * Opens a SQLite database through SQLiteOpenHelper and forwards each constructor unchanged to the
 * matching superclass constructor, adding no state of its own. The framework calls onCreate once,
 * when the database file is first created, and calls onUpgrade when the version passed in is
 * higher than the stored one.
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

import com.strings.codec.runtime.EncodedStrings;

public class CacheDbHelper extends SQLiteOpenHelper {

    public CacheDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The whole schema is set up by one execSQL call on text from EncodedStrings.decode;
        // execSQL runs a single statement, and if it throws, the open fails.
        sqLiteDatabase.execSQL(EncodedStrings.decode(new byte[]{},128));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        return;
    }

    /**
     * From API 11 this constructor also takes a DatabaseErrorHandler, which the framework calls
     * when it finds the database file corrupt.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public CacheDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public CacheDbHelper(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }
}
