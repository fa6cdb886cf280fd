// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.ei_2 (its database helper type m), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.database.sqlite.SQLiteDatabase;

public class ei_2 {
    public static class m {
        private SQLiteDatabase database;

        /** Opens the database (in memory here). */
        public synchronized void vf() {
            if (database == null) {
                database = SQLiteDatabase.create(null);
            }
        }

        public synchronized SQLiteDatabase s() {
            return database;
        }
    }
}
