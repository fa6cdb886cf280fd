// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.k0, which this repository lacks: closes a cursor quietly.
package com.bytedance.bdtracker;

public class k0 {
    public static void a(android.database.Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
