// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.intercept.zip.FileCacheUtils, which this repository lacks: saves a
// stream as a file in a folder, reads a file's bytes and deletes a folder (only the members its callers use).
package com.bytedance.sdk.openadsdk.intercept.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileCacheUtils {
    public static boolean saveStream(java.io.ByteArrayInputStream p0, String p1, String p2, int p3) { return saveStream((InputStream) p0, p1, p2, (long) p3); }
    public static byte[] readFile(String p0) {
        try {
            return p0 == null ? null : Files.readAllBytes(new File(p0).toPath());
        } catch (IOException e) {
            return null;
        }
    }
    public static void deleteDirectory(String p0) { if (p0 != null) delete(new File(p0)); }
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
    // Writes the stream to the file [p2] in the folder [p1]; the last argument (an expected size) is not checked here.
    public static boolean saveStream(java.io.InputStream p0, String p1, String p2, long p3) {
        if (p0 == null || p1 == null || p2 == null) return false;
        File dir = new File(p1);
        if (!dir.isDirectory() && !dir.mkdirs()) return false;
        try (OutputStream out = new FileOutputStream(new File(dir, p2))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = p0.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
