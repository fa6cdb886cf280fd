// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.IoUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class IoUtils {
    public static void closeQuietly(java.io.BufferedReader p0) {  }
    // Deletes a file, or a folder with all it holds.
    public static void deleteFile(String path) {
        if (path == null) return;
        java.io.File file = new java.io.File(path);
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) deleteFile(child.getAbsolutePath());
        }
        file.delete();
    }
    public static void closeQuietly(java.util.zip.ZipFile p0) {  }
    public static void copy(java.io.RandomAccessFile p0, java.io.RandomAccessFile p1, long p2, long p3, java.lang.String p4) {  }
    public static void copy(java.io.InputStream p0, java.io.FileOutputStream p1) {  }
}
