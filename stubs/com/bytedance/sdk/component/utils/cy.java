// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.cy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class cy {
    /** MD5 of the text as lower-case hex, or "" when it can't be made. */
    public static String s(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the file's bytes as lower-case hex, or "" when it can't be read. */
    public static String vf(java.io.File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
