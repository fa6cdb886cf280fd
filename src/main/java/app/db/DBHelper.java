package app.db;

import android.content.Context;
import android.util.Log;

/** Debug helper: lists the app's databases with their paths in the log. */
public final class DBHelper {
    private DBHelper() {
    }

    public static void openDB(Context context) {
        for (String name : context.databaseList()) {
            Log.d("DBHelper", name + " " + context.getDatabasePath(name));
        }
    }
}
