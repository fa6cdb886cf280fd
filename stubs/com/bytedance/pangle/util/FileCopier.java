// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FileCopier, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class FileCopier {
    public static void copy(java.io.InputStream p0, java.io.ByteArrayOutputStream p1) {  }
    public static void copyFile(java.lang.String p0, java.lang.String p1) {
        try {
            java.nio.file.Files.copy(new java.io.File(p0).toPath(), new java.io.File(p1).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    public static String readFileToString(java.io.File p0) { return null; }
    public static boolean writeText(java.lang.String p0, java.io.File p1, java.lang.StringBuilder p2) { return false; }
}
