// Stand-in for the ad SDK class com.bytedance.sdk.component.utils.FileNameUtils, which this repository does not hold: file-name and digest helpers (MD5 as lower-case hex).
package com.bytedance.sdk.component.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class FileNameUtils {
    public static String encode(byte[] a0) { return null; }
    public static String getFileName(String p0) { return toSafeFileName(p0); }
    public static String getFileNameFromUrl(String p0) { return null; }
    public static String hash(String p0) { return getMd5(p0); }
    public static String toFileName(String p0) { return null; }

    public static String encodeKey(String key) { return getMd5(key); }
    public static String toSafeFileName(String name) { return getMd5(name); }

    public static String getMd5(String text) {
        if (text == null) return null;
        return hex(digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getMd5(File file) { return fileMd5(file); }
    public static String fileDigest(File file) { return fileMd5(file); }

    public static String fileMd5(File file) {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static String hex(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        return sb.toString();
    }
    public static String md5(String text) { return getMd5(text); }
}
