// Stand-in for the SDK class com.kwad.library.solder.lib.util.Md5Helper, which this repository lacks: the MD5 of a text, in hex.
package com.kwad.library.solder.lib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Md5Helper {
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
