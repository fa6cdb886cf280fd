// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.x, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class x {
    /** Deletes the file (a folder with what it holds). */
    public static void m(java.io.File file) {
        if (file == null || !file.exists()) {
            return;
        }
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                m(child);
            }
        }
        file.delete();
    }
}
