// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.cy, which the first commit lacks: a plain class with only the members its callers use.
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
}
