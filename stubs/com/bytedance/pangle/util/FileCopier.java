// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FileCopier, which this repository lacks: copies streams and files and
// reads and writes text files (UTF-8); only the members its callers use.
package com.bytedance.pangle.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileCopier {
    public static void copy(java.io.InputStream p0, java.io.ByteArrayOutputStream p1) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = p0.read(buffer)) > 0; ) p1.write(buffer, 0, n);
    }
    public static void copyFile(java.lang.String p0, java.lang.String p1) {
        try {
            java.nio.file.Files.copy(new java.io.File(p0).toPath(), new java.io.File(p1).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    public static String readFileToString(java.io.File p0) throws IOException {
        return new String(Files.readAllBytes(p0.toPath()), StandardCharsets.UTF_8);
    }
    // Writes the text to the file; on failure tells why in the builder and answers false.
    public static boolean writeText(java.lang.String p0, java.io.File p1, java.lang.StringBuilder p2) {
        try {
            Files.write(p1.toPath(), p0.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            if (p2 != null) p2.append(e.getMessage());
            return false;
        }
    }
}
