/*
 * Turns an encoded byte array into text: decode passes the bytes and an integer key to the native
 * method a, then reads the returned bytes as UTF-8.
 */
package com.alvotec.text.jni;

import java.nio.charset.StandardCharsets;

public class StringDecoder {

    static {
        System.loadLibrary("");
    }

    public static String decode(byte[] cipher, int key) {
        byte[] plain = a(cipher, key);
        return new String(plain, StandardCharsets.UTF_8);
    }

    // Implemented in the native library loaded above.
    public static native byte[] a(byte[] cipher, int key);
}
