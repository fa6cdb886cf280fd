// Stand-in for the SDK class com.kwad.sdk.utils.HashUtils, which this repository lacks: hashes text to an MD5 hex string.
package com.kwad.sdk.utils;

import java.security.MessageDigest;

public class HashUtils {
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
