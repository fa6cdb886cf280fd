// Stand-in for the SDK class com.kwad.sdk.utils.FileUtils, which this repository lacks: file checks, copies and deletes (only the members its callers use).
package com.kwad.sdk.utils;

public class FileUtils {
    public static java.lang.String getDirPath(android.content.Context p0, java.lang.String p1) { return null; }
    public FileUtils() {
    }
    public static void copyFile(android.content.Context p0, java.lang.String p1, java.io.File p2) { }
    public static void copyFile(java.io.File p0, java.io.File p1) {
        try {
            java.nio.file.Files.copy(p0.toPath(), p1.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    public static void delete(java.io.File p0) { deleteFile(p0); }
    public static void delete(java.lang.String path) { if (path != null) { new java.io.File(path).delete(); } }
    public static void deleteFile(java.io.File p0) { if (p0 != null) { java.io.File[] children = p0.listFiles(); if (children != null) { for (java.io.File child : children) { deleteFile(child); } } p0.delete(); } }
    public static void ensureDir(java.io.File p0) { if (p0 != null && !p0.isDirectory()) p0.mkdirs(); }
    public static boolean exists(java.io.File p0) { return p0 != null && p0.exists(); }
    public static boolean fileExists(java.lang.String p0) { return isFileExists(p0); }
    public static boolean isFileExists(java.io.File p0) { return p0 != null && p0.exists(); }
    public static boolean isFileExists(java.lang.String p0) { return p0 != null && new java.io.File(p0).exists(); }
    public static boolean isFileValid(java.lang.String p0) { return p0 != null && isValidFile(new java.io.File(p0)); }
    // A file that exists and is not empty.
    public static boolean isValidFile(java.io.File p0) { return p0 != null && p0.isFile() && p0.length() > 0; }
}
